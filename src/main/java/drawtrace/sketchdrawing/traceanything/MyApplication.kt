/*
 * Keeps at most one AdMob app-open ad for the whole process and shows it when asked.
 * showAdIfAvailable shows the held ad; when the ad is dismissed it drops it, calls back and asks
 * for the next one. With no ad held it calls back at once and starts a load. The isLoadingAd flag
 * makes loadAd return early while a request is still pending, so two loads do not overlap.
 */
package drawtrace.sketchdrawing.traceanything

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The application. It holds the app-open ad that splash shows when splash_appopen is "Appopen".
 */
class MyApplication : Application() {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /**
     * Shows the loaded app-open ad and calls back when it is dismissed; with none loaded, calls back
     * at once and asks for one.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        val ad = appOpenAd
        if (ad == null) {
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Cleared before the callback runs, so a call made from inside onShowAdComplete
                // finds no ad and does not show the used one again.
                appOpenAd = null
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }
        })
        ad.show(activity)
    }

    private fun loadAd(context: Context) {
        if (isLoadingAd) return
        isLoadingAd = true
        AppOpenAd.load(context, getString(R.string.app_open), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Only the flag is reset, so appOpenAd stays null and the next
                    // showAdIfAvailable calls back at once and tries another load.
                    isLoadingAd = false
                }
            })
    }
}
