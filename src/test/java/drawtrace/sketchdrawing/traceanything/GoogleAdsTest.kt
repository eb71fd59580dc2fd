/*
 * Tests GoogleAds' interstitial fallback and how Show picks which ad to show. Both go through ad
 * slots kept in its companion, which persist between tests in the same process, so each test
 * resets whatever it relies on.
 */
package drawtrace.sketchdrawing.traceanything

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleAdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun failedAdmobInterstitialFallsBackToFacebookThenApplovin() {
        // Cleared first, so the not-null check below proves that this construction created the
        // Facebook ad.
        GoogleAds.fb_interstitialAd = null

        val ads = GoogleAds(activity, "Admob", "admob-unit")

        assertNull(GoogleAds.admob_interstitialAd)
        assertNotNull(GoogleAds.fb_interstitialAd)
        // The AppLovin ad sits in a private instance field, so reflection reads it.
        val applovin = GoogleAds::class.java.getDeclaredField("applovin_interstitialAd").apply { isAccessible = true }
        assertNotNull(applovin.get(ads))
    }

    @Test
    fun showShowsOnlyTheAdOfTheNetworkThatLoaded() {
        val ads = GoogleAds(activity, "none", "unit")
        var shown = 0
        GoogleAds.admob_interstitialAd = object : InterstitialAd() {
            override fun show(activity: Activity) {
                shown++
            }
        }

        // Show goes by loadedAdNetwork, not by which slots are filled: with "facebook", the filled
        // AdMob slot is not shown.
        GoogleAds.loadedAdNetwork = "facebook"
        ads.Show(activity)
        assertEquals(0, shown)

        GoogleAds.loadedAdNetwork = "admob"
        ads.Show(activity)
        assertEquals(1, shown)
        // Cleared so the fake ad does not leak into other tests through the companion.
        GoogleAds.admob_interstitialAd = null
    }
}
