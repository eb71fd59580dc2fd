/*
 * Checks where each dashboard button leads by clicking it and reading the next intent Robolectric
 * recorded. No other screen is actually started, so each test sees only the intent its own click
 * produced.
 */
package drawtrace.sketchdrawing.traceanything

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var dashboard: MainActivity

    @Before
    fun openDashboard() {
        // Both permissions are granted before setup, so the dashboard's permission request is met
        // at once and starts no PermissionsActivity. The next recorded intent is then the click's
        // own.
        shadowOf(Phone.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        dashboard = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun click(id: Int): Intent {
        dashboard.findViewById<View>(id).performClick()
        return shadowOf(dashboard).nextStartedActivity
    }

    @Test
    fun startAndGalleryOpenTheirScreens() {
        assertEquals(main_activty::class.java.name, click(R.id.btn_creation).component!!.className)
        assertEquals(gallery_view::class.java.name, click(R.id.gallery_card).component!!.className)
    }

    @Test
    fun rateOpensTheStoreAppOrElseTheStoreWebPage() {
        // With checkActivities(true), startActivity fails for intents that nothing can handle, so
        // the test controls which Uri the rate button may open by registering handlers.
        shadowOf(Phone.app).checkActivities(true)
        val web = Uri.parse("https://play.google.com/store/apps/details?id=drawtrace.sketchdrawing.traceanything")
        val market = Uri.parse("market://details?id=drawtrace.sketchdrawing.traceanything")
        installAppFor(web)
        // With only the web page handled, the button falls back to it. Once the store scheme also
        // resolves, the store Uri is preferred.
        assertEquals(web, click(R.id.btn_rateus).data)

        installAppFor(market)
        assertEquals(market, click(R.id.btn_rateus).data)
    }

    private fun installAppFor(uri: Uri) {
        // The fake handler's package name is simply the scheme, which is enough for the package
        // manager to resolve the view intent.
        val app = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = uri.scheme; name = "Viewer" } }
        shadowOf(Phone.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, uri), app)
    }

    @Test
    fun shareOffersTheStoreLink() {
        val chooser = click(R.id.btn_rate_share)

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent as its EXTRA_INTENT, so the text is read
        // from that inner intent.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=drawtrace.sketchdrawing.traceanything"))
    }
}
