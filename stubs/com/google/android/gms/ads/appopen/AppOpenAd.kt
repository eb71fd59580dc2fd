/*
 * Stand-in for Google Mobile Ads' app-open ads: a network with no ad server, so every load fails.
 */
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.NO_FILL

abstract class AppOpenAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback?)
    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            // Fails at once; the real load requests an ad, then calls back.
            callback.onAdFailedToLoad(NO_FILL)
        }
    }
}
