/*
 * Stand-in for Google Mobile Ads' native ads: a native ad is never loaded here, and NativeAdView is
 * a plain view so that the layouts holding it inflate.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val advertiser: String?
    abstract val callToAction: String?

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * These setters ignore their arguments; Google's view registers them with the ad.
     */
    fun setHeadlineView(view: View) {}
    fun setCallToActionView(view: View) {}
    fun setNativeAd(ad: NativeAd) {}
}
