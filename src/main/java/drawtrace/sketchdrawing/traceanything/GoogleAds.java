/*
 * Loads and shows interstitial and banner ads from Google Mobile Ads, Facebook Audience Network
 * and AppLovin MAX, picking the network from a string given to one of two constructors.
 * Interstitial loading is a fallback chain: an AdMob load failure starts a Facebook load, and a
 * Facebook error starts an AppLovin load. The static loadedAdNetwork records which network last
 * reported a loaded ad, and Show reads it to choose which interstitial to display. The AdMob and
 * Facebook interstitials are static, so a later instance's load replaces an earlier one's ad. The
 * class is its own AppLovin listener for both interstitial and banner events.
 */
package drawtrace.sketchdrawing.traceanything;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class GoogleAds  implements MaxAdListener, MaxAdViewAdListener {


    private FrameLayout mBannerView;
    private Context mcontext;
    private FrameLayout frameLayout;
    AdView adView;
    public static int banner_check = 0;
    public static int inter_check = 0;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admob_interstitialAd = null;
    public static InterstitialAd fb_interstitialAd = null;

    /**
     * Starts as "facebook"; the values set and compared are "admob", "facebook" and "Applovin",
     * matched case-sensitively, so every setter must use the exact casing that Show tests.
     */
    public static String loadedAdNetwork = "facebook";
    com.facebook.ads.AdView fb_adView;

    private MaxAdView applovin_adView;
    private MaxInterstitialAd applovin_interstitialAd;
    private int retryAttempt;
    private Activity acontext;


    /**
     * The network string must equal "Admob", "Facebook" or "Applovin" exactly; any other value,
     * including null, starts no load. For "Admob", loadedAdNetwork is set before the load
     * finishes, so until another network loads, Show looks only at the AdMob ad, even while it is
     * still null.
     */
    public GoogleAds(Activity context, String network, String interID) {

        this.mcontext = context;
        acontext = context;

        if (Objects.equals(network, "Admob")) {
            loadedAdNetwork = "admob";

            AdmobAdsInterstitialAd(interID);


        } else if (Objects.equals(network, "Facebook")) {
            FacebookInterstitialAd();

        } else if (Objects.equals(network, "Applovin")) {
            createInterstitialAd();
        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
     * banner_status uses the same exact strings as the interstitial constructor.
     */
    public GoogleAds(Context context, FrameLayout mBannerView, String banner_status) {

        this.mcontext = context;
        acontext = (Activity) context;
        this.mBannerView = mBannerView;
        if (Objects.equals(banner_status, "Admob")) {

            AdmobBanner();
        } else if (Objects.equals(banner_status, "Facebook")) {

            Show_fb_Banner();
        } else if (Objects.equals(banner_status, "Applovin")) {


            createBannerAd();
        }

    }


    private void ShowBanner(AdSize adsize) {

        adView = new AdView(mcontext);
        adView.setAdUnitId(mcontext.getString(R.string.banner));
        AdListener aListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);


            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container is made visible only when an ad arrives, so a failed load leaves
                // its visibility unchanged.
                mBannerView.setVisibility(View.VISIBLE);


            }
        };

        adView.setAdListener(aListener);
        // Clearing the container first keeps it holding a single banner view when a banner is
        // rebuilt.
        mBannerView.removeAllViews();
        mBannerView.addView(adView);
        loadBanner();
    }

    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The adaptive size from getAdSize is what the AdView gets, and it must be set before
        // loadAd is called.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {

        Display display = ((Activity) mcontext).getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        // Converts the screen width from pixels to dp, as the adaptive size expects; for example
        // 1080 px at density 2.625 gives 411.43, truncated to 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mcontext, adWidth);
    }

    private void Show_fb_Banner() {

        // The Facebook banner has a fixed 50 dp height, and its listener ignores every event, so
        // load errors start no fallback.
        fb_adView = new com.facebook.ads.AdView(mcontext, mcontext.getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        com.facebook.ads.AdListener bListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
            }


            @Override
            public void onAdLoaded(Ad ad) {

            }


            @Override
            public void onAdClicked(Ad ad) {

            }


            @Override
            public void onLoggingImpression(Ad ad) {

            }


        };

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        fb_adView.loadAd(fb_adView.buildLoadAdConfig().withAdListener(bListener).build());

        mBannerView.removeAllViews();
        mBannerView.addView(fb_adView);
    }

    //--------------------------------------------------INTERESTITIAL---------------------------------------------------------------------//
    public void AdmobAdsInterstitialAd(String interstitialID) {

        AdRequest adrequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the ad is only stored once the callback runs, so Show called
        // before then finds nothing to display.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(mcontext, interstitialID, adrequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

                loadedAdNetwork = "admob";
                admob_interstitialAd = interstitialAd;

            }


            @Override
            public void onAdFailedToLoad(LoadAdError interstitialError) {
                // Clearing the stored ad keeps Show from displaying a stale AdMob interstitial,
                // and the Facebook load that follows is the next step of the fallback chain.
                admob_interstitialAd = null;
                FacebookInterstitialAd();
            }

        });


    }

    // by using this method we will show intersitial dynamicaly
    public void Show(Activity activity) {

        // Only the ad of the network named in loadedAdNetwork is shown, and only if it exists and
        // is ready; otherwise nothing happens and no other loaded ad is tried. The AppLovin
        // interstitial is per instance, so Show must be called on the instance that created it.
        if (loadedAdNetwork.equals("admob")) {
            if (admob_interstitialAd != null) {
                if (loadedAdNetwork.equals("admob")) admob_interstitialAd.show(activity);

            }
        } else if (loadedAdNetwork.equals("Applovin")) {
            if (applovin_interstitialAd != null && applovin_interstitialAd.isReady()) {
                if (loadedAdNetwork.equals("Applovin")) applovin_interstitialAd.showAd();
            }
        } else if (loadedAdNetwork.equals("facebook")) {
            if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {
                if (loadedAdNetwork.equals("facebook")) fb_interstitialAd.show();
            }

        }

    }


    public void AdmobBanner() {
        ShowBanner(AdSize.SMART_BANNER);

    }

    public void FacebookInterstitialAd() {

        // Overwrites the shared static Facebook interstitial, replacing any ad loaded by another
        // instance.
        fb_interstitialAd = new InterstitialAd(mcontext, mcontext.getString(R.string.fb_inter));
        InterstitialAdListener interstitialListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {


            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A Facebook error moves the chain on to AppLovin, the last step; onAdLoadFailed
                // below starts no further load.
                createInterstitialAd();

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Marks Facebook as the network Show should use, overriding the "admob" value set
                // when the AdMob path started.
                loadedAdNetwork = "facebook";

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        fb_interstitialAd.loadAd(fb_interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
    }


    void createInterstitialAd() {
        // Needs an Activity, which is why the constructors keep acontext alongside mcontext.
        applovin_interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", acontext);
        applovin_interstitialAd.setListener(this);

        // Load the first ad
        applovin_interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Runs for both the AppLovin interstitial and the AppLovin banner, since both register
        // this object as listener, so either load sets loadedAdNetwork to "Applovin".
        loadedAdNetwork = "Applovin";

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    void createBannerAd() {

        applovin_adView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", mcontext);
        applovin_adView.setListener(this);

        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Banner height from the dimension resource, already in pixels
        int heightPx = acontext.getResources().getDimensionPixelSize(R.dimen.banner_height);

        applovin_adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        // The AppLovin banner is added to the activity's content root rather than to the container
        // passed to the constructor, so that container is left untouched on this path.
        ViewGroup rootView = acontext.findViewById(android.R.id.content);
        rootView.addView(applovin_adView);

        // Load the ad
        applovin_adView.loadAd();
    }
}
