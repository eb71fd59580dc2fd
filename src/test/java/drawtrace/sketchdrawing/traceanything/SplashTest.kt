/*
 * Robolectric tests of the splash activity. Each test builds the activity through setup and drains
 * the main looper. It then moves the looper clock forward to drive the progress countdown, or
 * reads the static fields in which splash keeps the ad network chosen for each slot. All the ad
 * SDKs here are the stub networks, so every ad load fails.
 */
package drawtrace.sketchdrawing.traceanything

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * setup runs create through resume; idle then runs whatever start-up posted to the main
     * looper.
     */
    private fun startSplash() = Robolectric.buildActivity(splash::class.java).setup().get().also { Phone.idle() }

    @Test
    fun progressCountsDownThenGoShows() {
        val activity = startSplash()
        val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
        val go = activity.findViewById<Button>(R.id.go)

        val start = progressBar.progress
        // idleFor moves the looper clock forward and runs the timed posts that fall due; the
        // expected rise of 3 in 3 seconds is one progress step per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(start + 3, progressBar.progress)
        assertEquals(View.INVISIBLE, go.visibility)

        // Eleven seconds in all, which this test expects to be enough for the countdown to end and
        // Go to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(View.VISIBLE, go.visibility)
        assertEquals(View.INVISIBLE, progressBar.visibility)
    }

    @Test
    fun consentLetsAdsStartAndRemoteConfigPicksEachSlotsNetwork() {
        startSplash()

        // The config fetch brings nothing new, so these names are the values from the defaults XML
        // that the remote config read.
        assertEquals(listOf("Admob", "Admob", "Facebook", "Applovin", "Admob", "Facebook"), listOf(
            splash.splash_appopen, splash.splash_native, splash.dashboard_native,
            splash.gallery_banner, splash.camera_native, splash.camera_inter))
        // splash_appopen names AdMob, so the interstitial was prepared; its failed load fell back.
        assertNotNull(splash.inter)
        assertNotNull(GoogleAds.fb_interstitialAd)
    }

    @Test
    fun goOpensTheDashboardDirectlyOrThroughTheAppOpenAd() {
        // Each pass builds a fresh splash, and the static splash_appopen is overwritten for that
        // pass.
        for (appOpen in listOf("Admob", "Appopen")) {
            val activity = startSplash()
            // Set after start-up but before the timer runs out, so the Go click sees this value.
            splash.splash_appopen = appOpen
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))

            activity.findViewById<Button>(R.id.go).performClick()

            // nextStartedActivity takes the first intent the screen started; with either value it
            // must name MainActivity.
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertTrue(activity.isFinishing)
        }
    }
}
