/*
 * Follows each screen's permission request from start to finish. The screen starts
 * PermissionsActivity, and answer builds that activity from the recorded intent, checks it asked
 * for exactly photos and camera, and plays back the user's choice. Each test then checks what the
 * screen did with the result.
 */
package drawtrace.sketchdrawing.traceanything

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import drawtrace.sketchdrawing.traceanything.permissions.PermissionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    private val photosAndCamera = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)

    /** Shows the system's question that screen led to and answers it as the user would. */
    private fun answer(screen: Activity, grant: Boolean) {
        // The asker is built from the intent the screen just started, so it receives the same
        // permission list Permissions.check found missing.
        val asker = Robolectric.buildActivity(PermissionsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val request = shadowOf(asker).lastRequestedPermission
        shadowOf(asker).nextStartedActivity // the system's permission dialog
        assertEquals(photosAndCamera, request.requestedPermissions.toList())
        // PermissionsActivity rereads checkSelfPermission instead of trusting grantResults.
        // Granting must therefore change the app's actual permission state, not only the result
        // array.
        if (grant) shadowOf(Phone.app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // IntArray(2) gives one result for each of the two permissions asked, all granted or all
        // denied.
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { result })
        assertTrue(asker.isFinishing)
    }

    @Test
    fun dashboardAsksForPhotosAndCamera() {
        val dashboard = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        answer(dashboard, grant = true)
    }

    @Test
    fun galleryTileOpensTheGalleryOnlyOnceGranted() {
        // The denied round runs first, each round on a fresh screen. The granted round therefore
        // starts with its own list of started activities and with nothing granted beforehand.
        for (grant in listOf(false, true)) {
            val categories = Robolectric.buildActivity(main_activty::class.java).setup().get()
            val page = (categories.findViewById<ViewPager>(R.id.viewpager).adapter as vp_adapter).getItem(0)
            page.requireView().findViewById<RecyclerView>(R.id.mRecyclerview)
                .findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            answer(categories, grant)

            // After a denial the gallery tile starts nothing further, so nextStartedActivity is
            // null.
            val next: Intent? = shadowOf(categories).nextStartedActivity
            if (grant) assertEquals(gallery_view::class.java.name, next!!.component!!.className) else assertNull(next)
        }
    }

    @Test
    fun traceScreenClosesWhenDenied() {
        val intent = Intent(Phone.app, main_cam_view_activty::class.java).putExtra("ImagePath", "fun/fun_1.png")
        try {
            val screen = Phone.openTraceScreen(main_cam_view_activty::class.java, intent).get()

            // A denial makes the trace screen finish itself.
            answer(screen, grant = false)

            assertTrue(screen.isFinishing)
        } finally {
            Phone.shutDownCamera()
        }
    }
}
