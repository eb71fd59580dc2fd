/*
 * Runs the home screen. onCreate locks the screen to portrait, may show an interstitial, fills the
 * native ad containers, asks for storage and camera permissions up front and wires four buttons.
 * Two buttons open other screens directly, and the other two call rate and share. rate opens the
 * app's store listing in a market app and falls back to the store's web page; share sends a
 * plain-text recommendation through a chooser. Lovin_NativeAd is a separate AppLovin native-ad
 * loader for framelayout; it keeps the last loaded ad in nativeAd so that ad can be destroyed when
 * a new one arrives.
 */
package drawtrace.sketchdrawing.traceanything

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.nativead.NativeAd

import drawtrace.sketchdrawing.traceanything.permissions.PermissionHandler
import drawtrace.sketchdrawing.traceanything.permissions.Permissions

class MainActivity : AppCompatActivity() {
    /**
     * The set for Android 13 and later; cam_per1 holds the legacy storage permissions requested
     * below that.
     */
    var cam_per = arrayOf( Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    var cam_per1 = arrayOf( Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    lateinit var frameLayout: FrameLayout
    lateinit var nativeAdLayout: NativeAdLayout
    lateinit var adView: ConstraintLayout

    private lateinit var nativeAdLoader: MaxNativeAdLoader
    private var nativeAd: MaxAd? = null
    private var currentNativeAd: NativeAd? = null
    var ll_start: ConstraintLayout? = null
    var gallerybtn: ConstraintLayout? = null
    var rateus: ConstraintLayout? = null
    var share: ConstraintLayout? = null

    lateinit var fbnativeAd: com.facebook.ads.NativeAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        this@MainActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        frameLayout = findViewById(R.id.framelayout)
        nativeAdLayout = findViewById(R.id.framelayout2)

        // The interstitial is attempted only when the splash setting names one of these three
        // networks. Any exception from showing it is swallowed, so onCreate goes on.
        if (splash.splash_appopen == "Admob"
            || splash.splash_appopen == "Facebook"
            || splash.splash_appopen == "Applovin"
        ) {
            try {
                splash.inter.Show(this)
            } catch (e: Exception) {
            }
        }

        // Receives both ad containers, splash.dashboard_native, and AdMob, Facebook and AppLovin
        // native unit ids in that order.
        Native_adsclass(
            this,
            frameLayout,
            nativeAdLayout,
            splash.dashboard_native,
            false,
            resources.getString(R.string.dashboard_native_id), // admob native
            resources.getString(R.string.fb_native), // fb native
            resources.getString(R.string.lovin_dbnative) // applovin native
        )

        // Permissions are requested at launch with an empty granted callback, so granting them
        // changes nothing on this screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        {
            Permissions.check(this, cam_per1,null,null, object : PermissionHandler() {

                override fun onGranted() {
                }})
        }else{

            Permissions.check(this, cam_per, null,null, object : PermissionHandler() {

                override fun onGranted() {
                }})
        }


        ll_start = findViewById(R.id.btn_creation)
        gallerybtn = findViewById(R.id.gallery_card)

        rateus = findViewById(R.id.btn_rateus)
        share = findViewById(R.id.btn_rate_share)


        // The start button opens main_activty and the gallery card opens gallery_view, with no
        // permission check on this screen.
        ll_start!!.setOnClickListener() {
            val intent = Intent(this,main_activty::class.java)
            startActivity(intent)
        }

        gallerybtn!!.setOnClickListener()
        {
            val intent = Intent(this,gallery_view::class.java)
            startActivity(intent)
        }

        rateus!!.setOnClickListener {
            rate(it)
        }

        share!!.setOnClickListener {
            share(it)
        }

    }




    /**
     * Each call builds a new loader and replaces nativeAdLoader, while nativeAd survives from one
     * call to the next.
     */
    fun Lovin_NativeAd() {
        val nativeAdContainer = findViewById<FrameLayout>(R.id.framelayout)
        nativeAdLoader = MaxNativeAdLoader(getString(R.string.lovin_splashnative), this)
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd)
                }

                // Save ad for cleanup.
                nativeAd = ad

                // Add ad view to view.
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(nativeAdView)
            }

            // A failed load leaves the container as it was.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                // Optional click callback
            }
        })
        nativeAdLoader.loadAd()
    }

    fun settings(view: View) {
    }

    /**
     * Any exception while building or launching the chooser is ignored.
     */
    fun share(view: View) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // trimIndent drops the blank first and last lines of the literal, and $packageName
            // puts this app's id into the store address.
            val body = "\n                \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=$packageName\n                \n                \n                ".trimIndent()
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
            shareIntent.putExtra(Intent.EXTRA_TEXT, body)
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: java.lang.Exception) {
        }
    }

    fun rate(view: View) {
        // The market scheme targets an installed store app; the catch below handles the case with
        // no such app.
        val uri: Uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)

        // Falls back to the Play Store web page when no market app is installed.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

}
