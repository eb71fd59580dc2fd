/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served in a form that
 * runs here. It is a network with no ad server: every load reports a failure to the listener or
 * callback it was given, and nothing is ever loaded or shown. Only the members the app calls.
 */
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

internal val NO_FILL = LoadAdError(3, "No ad config.")

object MobileAds {
    // Empty, where Google Mobile Ads starts the SDK and its adapters.
    @JvmStatic
    fun initialize(context: Context) {
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val code: Int, val message: String)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val SMART_BANNER = AdSize(-1, -2)

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: AdListener? = null

    fun setAdUnitId(adUnitId: String) {}
    fun setAdSize(adSize: AdSize) {}
    fun setAdListener(listener: AdListener) {
        this.listener = listener
    }

    /**
     * Fails at once, inside the call; the real AdView fetches from its server and reports later.
     */
    fun loadAd(request: AdRequest) {
        listener?.onAdFailedToLoad(NO_FILL)
    }
}

class AdLoader private constructor() {
    /** Nothing loads, and no listener was given to hear of the failure. */
    fun loadAd(request: AdRequest) {}

    class Builder(context: Context, adUnitId: String) {
        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = this
        fun build() = AdLoader()
    }
}
