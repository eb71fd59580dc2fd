/*
 * Stand-in for AppLovin MAX (com.applovin.mediation), which needs native libraries that do not run
 * here. It is a network with no ad server: every load reports a failure to the listener it was
 * given, and nothing is ever loaded, ready or shown. Only the members the app calls.
 */
package com.applovin.mediation

interface MaxAd

/**
 * AppLovin's MaxError gives a code and a message; this one has neither.
 */
interface MaxError

internal object NoFill : MaxError

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}
