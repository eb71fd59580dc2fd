/*
 * Shows a splash screen that first gathers ad consent, then starts the Google Mobile Ads SDK and
 * loads ad network choices from Firebase Remote Config into companion fields that other screens
 * read. onCreate starts the consent request and a ten-second countdown at the same time. Once
 * consent allows ads, initializeMobileAdsSdk runs at most once and triggers the remote fetch,
 * which sets up the shared interstitial helper and a native ad for the splash. When the countdown
 * ends the go button appears, and pressing it may show an app-open ad before MainActivity opens
 * and the splash finishes.
 */
package drawtrace.sketchdrawing.traceanything

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.concurrent.atomic.AtomicBoolean

class splash : AppCompatActivity() {

    private var go: Button?=null

    var myCountDownTimer: MyCountDownTimer? = null
    private var progressBar: ProgressBar? = null
    /**
     * requestconsentform can reach initializeMobileAdsSdk twice, once right away and once from the
     * consent callback, so this flag lets only the first call through.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var consentInformation: ConsentInformation
    lateinit var frameLayout: FrameLayout
    lateinit var nativeAdLayout: NativeAdLayout
    lateinit var adView: ConstraintLayout
    lateinit var fbnativeAd: com.facebook.ads.NativeAd

    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAd: MaxAd? = null
    private var currentNativeAd: NativeAd? = null

    /**
     * These values are static and shared by every screen, and they keep the "Facebook" defaults
     * until a remote fetch succeeds; reading inter before getFirebasevalue assigns it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var inter: GoogleAds
        var splash_appopen:String = "Facebook"
        var splash_native:String = "Facebook"
        var dashboard_native:String = "Facebook"
        var gallery_banner:String = "Facebook"
        var camera_native:String = "Facebook"
        var camera_inter:String = "Facebook"
    }
    val list: MutableList<Users> = arrayListOf<Users>()
    lateinit var firestore: FirebaseFirestore
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        FirebaseApp.initializeApp(this@splash)
        firestore =FirebaseFirestore.getInstance()
        frameLayout=findViewById(R.id.framelayout)
        nativeAdLayout=findViewById(R.id.framelayout2)

        val configSettings = remoteConfigSettings {
            // A six-second minimum interval lets fetchAndActivate in getFirebasevalue pull fresh
            // values on almost every launch instead of reusing a cached result.
            minimumFetchIntervalInSeconds = 6
        }
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)

        requestconsentform()
        progressBar=findViewById(R.id.progressBar)
        go=findViewById(R.id.go)

        progressBar!!.visibility = View.VISIBLE
        // 10000 ms with 1000 ms ticks gives about ten onTick calls before onFinish shows the go
        // button.
        myCountDownTimer = MyCountDownTimer(10000, 1000)
        myCountDownTimer!!.start()


        go!!.setOnClickListener()
        {
                goToNext()
        }


    }




    private fun getFirebasevalue() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Defaults from the XML resource fill any key the fetch does not supply.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, OnCompleteListener<Boolean?> { task ->
                if (task.isSuccessful) {
                    splash_appopen=remoteConfig.getString("splash_appopen")
                    splash_native=remoteConfig.getString("splash_native")
                    dashboard_native=remoteConfig.getString("Dashboard_native")
                    gallery_banner=remoteConfig.getString("Gallery_banner")
                    camera_native=remoteConfig.getString("Camera_native")
                    camera_inter=remoteConfig.getString("Camera_inter")

                        // Any other value, such as "Appopen", falls through every branch and
                        // leaves inter unassigned.
                        if(splash_appopen== "Admob")
                        {
                            inter= GoogleAds(this, "Admob", getString(R.string.inter))

                        }
                        else if(splash_appopen== "Facebook")
                        {
                            inter=GoogleAds(this, "Facebook", getString(R.string.inter))

                        }
                        else if(splash_appopen== "Applovin")
                        {
                            inter=GoogleAds(this, "Applovin", getString(R.string.inter))

                        }

                }
                // This runs whether or not the fetch succeeded, so after a failure the splash
                // native ad still loads with the current splash_native value, "Facebook" by
                // default.
                Native_adsclass(this,frameLayout,nativeAdLayout, splash_native, true, resources.getString(R.string.splash_native), resources.getString(R.string.fb_native), resources.getString(R.string.lovin_splashnative))
            })
            .addOnFailureListener {
                Log.d("jsonException", "FailedRemoteConfig: " + it.message.toString())
            }

    }
    private fun goToNext() {

        // Only the value "Appopen" sends the user through MyApplication's app-open ad, and
        // startMainActivity waits for that ad's completion callback; every other value goes
        // straight on.
        if(splash_appopen.equals("Appopen"))
        {

            val application = application
            if (application is MyApplication) {

                application.showAdIfAvailable(this@splash, object : MyApplication.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                       startMainActivity()
                    }
                })
            } else {


                startMainActivity()
            }
        }
        else{

            startMainActivity()
        }



    }

    /**
     * Calling finish removes the splash from the back stack, so Back from MainActivity does not
     * return here.
     */
    fun startMainActivity()
    {
        startActivity(Intent(this,MainActivity::class.java))
        finish()

    }

    inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {


            // The views are checked because the timer can fire independently of the view lookups
            // in onCreate.
            if (progressBar != null)
                progressBar!!.setVisibility(View.INVISIBLE)
            if (go != null) go!!.visibility = View.VISIBLE

        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division turns the remaining milliseconds into whole seconds, so 7400 ms
            // gives 7, and with a max of 10 the bar would show 3.
            val progress = (millisUntilFinished / 1000).toInt()
            if (progressBar != null) progressBar!!.setProgress(progressBar!!.max - progress)


        }

    }
    fun requestconsentform()
    {

        val debugSettings = ConsentDebugSettings.Builder(this)
            .build()

        val params = ConsentRequestParameters.Builder()
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)



        // On success the form is shown only if consent is required, and its callback then starts
        // the SDK whenever canRequestAds is true, even after a form error.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this@splash
                ) { loadAndShowError ->
                    // Consent gathering failed.
                    if (loadAndShowError != null) {
                        Log.w(
                            ContentValues.TAG, String.format(
                                "%s: %s",
                                loadAndShowError.errorCode,
                                loadAndShowError.message
                            )
                        )
                    }

                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            { requestConsentError ->
                Log.w(
                    ContentValues.TAG, String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
            })
        // This check uses the consent status stored from an earlier session, so ads can start
        // without waiting for the update; the AtomicBoolean stops the callback path from
        // initializing a second time.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }

    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so the first call sees false and continues, and
        // every later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this);
        // Load the remote ad configuration once the ads SDK is set up.
        getFirebasevalue()
    }



}
