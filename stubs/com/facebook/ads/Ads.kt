/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), which loads its code from a dex and
 * cannot run here. It is a network with no ad server: every load reports an error to the listener
 * it was given, and nothing is ever loaded or shown. Its views are plain views so that the layouts
 * holding them inflate. Only the members the app calls.
 */
package com.facebook.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

interface Ad

class AdError(val errorCode: Int, val errorMessage: String) {
    companion object {
        @JvmField
        val NO_FILL = AdError(1001, "No fill")
    }
}

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad)
}

/** What buildLoadAdConfig() gives: the listener to tell of the load. */
class LoadAdConfig<L : AdListener> internal constructor() {
    internal var listener: L? = null

    fun withAdListener(listener: L) = apply { this.listener = listener }
    fun build() = this
}

/** Every ad here fails to load: there is no ad server. */
abstract class NoFillAd<L : AdListener> : Ad {
    fun buildLoadAdConfig() = LoadAdConfig<L>()

    fun loadAd(config: LoadAdConfig<L>) {
        // Fails at once with NO_FILL, where Audience Network loads from its server and reports
        // later.
        config.listener?.onError(this, AdError.NO_FILL)
    }
}

object AdSettings {
    /**
     * Empty: Audience Network records this hash so the device is served test ads.
     */
    @JvmStatic
    fun addTestDevice(deviceIdHash: String) {
    }
}

enum class AdSize { BANNER_HEIGHT_50 }

class AdView(context: Context, placementId: String, adSize: AdSize) : FrameLayout(context), Ad {
    fun buildLoadAdConfig() = LoadAdConfig<AdListener>()
    fun loadAd(config: LoadAdConfig<AdListener>) {
        config.listener?.onError(this, AdError.NO_FILL)
    }
}

class InterstitialAd(context: Context, placementId: String) : NoFillAd<InterstitialAdListener>() {
    /**
     * Always false, and show does nothing, unlike a real ad once it has loaded.
     */
    fun isAdLoaded() = false
    fun show() = false
}

class NativeAd(context: Context, placementId: String) : NoFillAd<NativeAdListener>() {
    val advertiserName: String? = null
    val adBodyText: String? = null
    val adCallToAction: String? = null

    fun registerViewForInteraction(view: View, mediaView: MediaView, adIconView: MediaView, clickableViews: List<View>) {}
}

class NativeAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
