/*
 * Stand-in for AppLovin MAX's banners and interstitials: no ad server, so every load fails.
 */
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.NoFill

class MaxAdView(private val adUnitId: String, context: Context) : FrameLayout(context) {
    private var listener: MaxAdViewAdListener? = null

    fun setListener(listener: MaxAdViewAdListener) {
        this.listener = listener
    }

    /**
     * Fails at once, inside the call; AppLovin's loadAd fetches an ad and reports back later.
     */
    fun loadAd() {
        listener?.onAdLoadFailed(adUnitId, NoFill)
    }
}

class MaxInterstitialAd(private val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        listener?.onAdLoadFailed(adUnitId, NoFill)
    }

    fun isReady() = false

    fun showAd() {}
}
