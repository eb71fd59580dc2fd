/*
 * Loading starts in the constructor, and each network's success callback builds the ad's views and
 * puts them in a container. AdMob's ad is bound to an inflated NativeAdView. Facebook's is filled
 * through the shared fillFacebook for either of its two layouts. AppLovin's is rendered by its
 * loader into a MaxNativeAdView built from a view binder. Every show step empties its container
 * first, so only the latest ad stays on screen, and each instance asks for one ad only, from init.
 */
package drawtrace.sketchdrawing.traceanything

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import drawtrace.sketchdrawing.traceanything.databinding.AdmobNativeWmediaBinding
import drawtrace.sketchdrawing.traceanything.databinding.FbNativeMediaBinding
import drawtrace.sketchdrawing.traceanything.databinding.FbNativeWmediaBinding

/**
 * Asks the named network ("Admob", "Facebook" or "Applovin"; any other name, none) for one native
 * ad and shows it in the screen's container: frameLayout for AdMob and AppLovin, nativeAdLayout for
 * Facebook. media picks the layout with a media view. A failed load leaves the containers empty.
 */
class Native_adsclass(
    val activity: Activity,
    val frameLayout: FrameLayout,
    val nativeAdLayout: NativeAdLayout,
    network: String,
    val media: Boolean,
    admobId: String,
    fbId: String,
    lovinId: String
) {
    /**
     * The when has no else branch, so an unknown network string sends no request and both
     * containers keep whatever they already held.
     */
    init {
        when (network) {
            "Admob" -> AdLoader.Builder(activity, admobId)
                .forNativeAd { showAdmob(it) }
                .build()
                .loadAd(AdRequest.Builder().build())
            "Facebook" -> loadFacebook(fbId)
            "Applovin" -> loadApplovin(lovinId)
        }
    }

    private fun showAdmob(ad: NativeAd) {
        val binding = AdmobNativeWmediaBinding.inflate(activity.layoutInflater)
        binding.adHeadline.text = ad.headline
        binding.adBody.text = ad.body
        binding.adAdvertiser.text = ad.advertiser
        binding.adCallToAction.text = ad.callToAction
        // Registering the headline and call-to-action views lets the SDK count taps on them as ad
        // clicks. setNativeAd comes last, after the text and views are in place.
        binding.nativeAdView.setHeadlineView(binding.adHeadline)
        binding.nativeAdView.setCallToActionView(binding.adCallToAction)
        binding.nativeAdView.setNativeAd(ad)
        // A FrameLayout stacks its children, so the old content is removed first to keep only this
        // ad visible.
        frameLayout.removeAllViews()
        frameLayout.addView(binding.root)
    }

    private fun loadFacebook(placementId: String) {
        val nativeAd = com.facebook.ads.NativeAd(activity, placementId)
        // The listener captures nativeAd, and onAdLoaded passes that object rather than the
        // callback's Ad, because only com.facebook.ads.NativeAd carries the text fields and
        // registerViewForInteraction. onError does nothing, so a failure leaves nativeAdLayout as
        // it was.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
            override fun onAdLoaded(ad: Ad) = showFacebook(nativeAd)
            override fun onMediaDownloaded(ad: Ad) {}
            override fun onError(ad: Ad, adError: AdError) {}
            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        }).build())
    }

    private fun showFacebook(ad: com.facebook.ads.NativeAd) {
        val inflater = activity.layoutInflater
        // Both bindings expose the same view names, so one fillFacebook call serves either layout.
        // Inflating with attachToRoot false keeps the old ad in place until removeAllViews swaps
        // in the new one.
        val root = if (media) {
            FbNativeMediaBinding.inflate(inflater, nativeAdLayout, false).run {
                fillFacebook(ad, root, nativeAdTitle, nativeAdBody, nativeAdCallToAction, nativeAdMedia, nativeAdIcon)
            }
        } else {
            FbNativeWmediaBinding.inflate(inflater, nativeAdLayout, false).run {
                fillFacebook(ad, root, nativeAdTitle, nativeAdBody, nativeAdCallToAction, nativeAdMedia, nativeAdIcon)
            }
        }
        nativeAdLayout.removeAllViews()
        nativeAdLayout.addView(root)
    }

    private fun fillFacebook(
        ad: com.facebook.ads.NativeAd, root: View, title: TextView, body: TextView,
        callToAction: Button, media: MediaView, icon: MediaView
    ): View {
        title.text = ad.advertiserName
        body.text = ad.adBodyText
        callToAction.text = ad.adCallToAction
        // Only the title and call-to-action are registered as clickable; the body text is not. The
        // SDK fills the media and icon views from this call.
        ad.registerViewForInteraction(root, media, icon, listOf(title, callToAction))
        return root
    }

    private fun loadApplovin(unitId: String) {
        // Both AppLovin layouts are read through the same ids, so media only decides which layout
        // the binder inflates.
        val binder = MaxNativeAdViewBinder.Builder(if (media) R.layout.lovin_native_media else R.layout.lovin_native_wmedia)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        val loader = MaxNativeAdLoader(unitId, activity)
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            // The loader fills the view before this callback, so here it is only swapped into
            // frameLayout.
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                frameLayout.removeAllViews()
                frameLayout.addView(nativeAdView)
            }
        })
        // The empty MaxNativeAdView built from the binder goes with the request so the loader can
        // render into that layout. The listener is set before this call so it hears the result.
        loader.loadAd(MaxNativeAdView(binder, activity))
    }
}
