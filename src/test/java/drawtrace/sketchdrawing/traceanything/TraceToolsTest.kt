/*
 * Robolectric tests of the two trace screens. main_cam_view_activty is given an asset path in its
 * intent, while main_cam_view_activty_p takes its bitmap from main_activty.photo. onBothScreens
 * opens each one on the fake back camera from Phone and runs the same check on it. The touch
 * helpers dispatch raw MotionEvents to the picture and read back its image matrix. The @After hook
 * shuts CameraX down after every test.
 */
package drawtrace.sketchdrawing.traceanything

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.camera.core.Camera
import androidx.camera.core.TorchState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TraceToolsTest {
    @After
    fun closeCamera() = Phone.shutDownCamera()

    /** Runs the check on main_cam_view_activty with an asset picture, then on main_cam_view_activty_p. */
    private fun onBothScreens(check: (Activity) -> Unit) {
        val asset = Intent(Phone.app, main_cam_view_activty::class.java).putExtra("ImagePath", "animals/animals_1.png")
        // The p screen's intent carries no picture path, so this static is set before the loop; a
        // null bitmap fails here at !!.
        main_activty.photo = data.getBitmapFromAsset(Phone.app, "kids/kids_2.png")!!
        val photo = Intent(Phone.app, main_cam_view_activty_p::class.java).putExtra("pp", 1)
        for ((screen, intent) in listOf(main_cam_view_activty::class.java to asset, main_cam_view_activty_p::class.java to photo)) {
            val controller = Phone.openTraceScreen(screen, intent)
            check(controller.get())
            // The screen is paused, stopped and destroyed before the next one opens on the same
            // registered camera.
            controller.pause().stop().destroy()
        }
    }

    private fun Activity.image() = findViewById<ImageView>(R.id.main_image)

    /**
     * Copies the 3x3 image matrix into nine floats, indexed by constants such as Matrix.MTRANS_X
     * and MSCALE_X.
     */
    private fun ImageView.matrixValues() = FloatArray(9).also { imageMatrix.getValues(it) }

    private fun ImageView.touch(action: Int, vararg points: Pair<Float, Float>) {
        // Pointer ids are the point indexes 0, 1 and so on, so a finger keeps its id from one
        // event to the next.
        val properties = points.indices.map { MotionEvent.PointerProperties().apply { id = it } }.toTypedArray()
        val coords = points.map { MotionEvent.PointerCoords().apply { x = it.first; y = it.second } }.toTypedArray()
        val now = SystemClock.uptimeMillis()
        // The event goes straight to the view, so the coordinates are view pixels; down time and
        // event time are both now.
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /**
     * Always starts at (100,100), so drag(30f, 50f) ends at (130,150).
     */
    private fun ImageView.drag(dx: Float, dy: Float) {
        touch(MotionEvent.ACTION_DOWN, 100f to 100f)
        touch(MotionEvent.ACTION_MOVE, 100f + dx to 100f + dy)
        touch(MotionEvent.ACTION_UP, 100f + dx to 100f + dy)
    }

    private fun Activity.clickText(text: String) {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // single() throws unless exactly one view shows the text, so a duplicated label fails the
        // test.
        found.single().performClick()
    }

    /**
     * Gives the resource id Robolectric recorded for the drawable, so icons can be compared by id.
     */
    private fun Activity.iconOf(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun oneFingerDragsThePictureAndTwoFingersZoomIt() = onBothScreens { screen ->
        val image = screen.image()
        val start = image.matrixValues()

        image.drag(30f, 50f)
        val dragged = image.matrixValues()
        // Moving one finger by (30,50) must shift MTRANS_X by 30 and MTRANS_Y by 50, within 0.01.
        assertEquals(start[Matrix.MTRANS_X] + 30f, dragged[Matrix.MTRANS_X], 0.01f)
        assertEquals(start[Matrix.MTRANS_Y] + 50f, dragged[Matrix.MTRANS_Y], 0.01f)

        image.touch(MotionEvent.ACTION_DOWN, 100f to 100f)
        // The pointer index 1, shifted into the action, adds a second finger at (200,100), 100
        // pixels from the first.
        image.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f to 100f, 200f to 100f)
        // The fingers move to 50 and 250, which puts them 200 apart, so the spread doubles and the
        // scale must double, for example from 1.0 to 2.0.
        image.touch(MotionEvent.ACTION_MOVE, 50f to 100f, 250f to 100f)
        assertEquals(dragged[Matrix.MSCALE_X] * 2, image.matrixValues()[Matrix.MSCALE_X], 0.01f)
    }

    @Test
    fun opacityPanelSetsThePicturesAlpha() = onBothScreens { screen ->
        val panel = screen.findViewById<View>(R.id.rel_opacity_layout)
        // Opens the panel through its label, which must be unique on the screen.
        screen.clickText("Opacity")
        assertEquals(View.VISIBLE, panel.visibility)

        screen.findViewById<SeekBar>(R.id.seek).progress = 3
        // Progress 3 must give alpha 0.7.
        assertEquals(0.7f, screen.image().alpha, 0.001f)

        screen.findViewById<View>(R.id.ic_opacity).performClick()
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun lockFreezesThePictureAndUnlockFreesItWhereItIs() = onBothScreens { screen ->
        val image = screen.image()
        // Moves the picture first so that the frozen position is different from the starting one.
        image.drag(20f, 0f)
        val placed = image.matrixValues()

        screen.findViewById<View>(R.id.lock).performClick()
        // The clicked view is lock, but the icon is read from lock1.
        assertEquals(R.drawable.locks, screen.iconOf(R.id.lock1))
        image.drag(40f, 0f)
        // All nine matrix values must stay the same, not just the translation.
        assertEquals(placed.toList(), image.matrixValues().toList())

        screen.findViewById<View>(R.id.lock).performClick()
        assertEquals(R.drawable.unlocks, screen.iconOf(R.id.lock1))
        image.drag(40f, 0f)
        // An unlocked drag adds to the position where the picture was frozen, not to where it
        // started.
        assertEquals(placed[Matrix.MTRANS_X] + 40f, image.matrixValues()[Matrix.MTRANS_X], 0.01f)
    }

    @Test
    fun flashTurnsTheTorchOnAndOff() = onBothScreens { screen ->
        val camera = screen.javaClass.getMethod("getCamera").invoke(screen) as Camera
        // The first click must turn the torch ON and show the flash-on icon, the second must turn
        // it OFF and show flash-off, so the torch is expected to start off.
        for ((state, icon) in listOf(TorchState.ON to R.drawable.ic_baseline_flash_on_24, TorchState.OFF to R.drawable.ic_baseline_flash_off_24)) {
            screen.findViewById<View>(R.id.flash).performClick()
            assertEquals(icon, screen.iconOf(R.id.flash1))
            // The torch state changes off the main thread, so the loop polls for up to 10 seconds,
            // sleeping 20 ms and draining the main looper each round; the assert that follows
            // reports a timeout.
            val deadline = SystemClock.uptimeMillis() + 10_000
            while (camera.cameraInfo.torchState.value != state && SystemClock.uptimeMillis() < deadline) {
                Thread.sleep(20)
                Phone.idle()
            }
            assertEquals(state, camera.cameraInfo.torchState.value)
        }
    }

    @Test
    fun backAsksFirstAndLeaveCloses() = onBothScreens { screen ->
        screen.onBackPressed()
        val stay = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("Stay", stay.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        stay.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(screen.isFinishing)

        // The on-screen Back label opens a dialog whose positive button, Leave, must finish the
        // activity.
        screen.clickText("Back")
        val leave = (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Leave", leave.text)
        leave.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun outlineMakesOnlyExactWhiteTransparent() {
        // A 2x1 bitmap: pixel 0 is pure white, pixel 1 is one step below white in each channel.
        val source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        source.setPixel(0, 0, Color.WHITE)
        source.setPixel(1, 0, Color.rgb(254, 254, 254))
        val outlines = listOf(
            Robolectric.buildActivity(main_cam_view_activty::class.java).get()::getBitmapWithTransparentBG,
            Robolectric.buildActivity(main_cam_view_activty_p::class.java).get()::getBitmapWithTransparentBG)
        for (outline in outlines) {
            // Only exact white becomes transparent, (254,254,254) is kept, and the source keeps
            // its white, so the result must be a separate bitmap.
            val result = outline(source, Color.WHITE)
            assertEquals(Color.TRANSPARENT, result.getPixel(0, 0))
            assertEquals(Color.rgb(254, 254, 254), result.getPixel(1, 0))
            assertEquals(Color.WHITE, source.getPixel(0, 0))
        }
    }

    @Test
    fun outlineOfAPictureThatCannotBeReadLeavesTheScreenAsItWas() {
        // Reports an OpenGL ES version to the ActivityManager before any screen opens.
        val gpu = ConfigurationInfo().apply { reqGlEsVersion = 0x20000 }
        shadowOf(Phone.app.getSystemService(ActivityManager::class.java)).setDeviceConfigurationInfo(gpu)
        for (screen in listOf(main_cam_view_activty::class.java, main_cam_view_activty_p::class.java)) {
            // A path the test treats as a picture that cannot be read.
            val controller = Phone.openTraceScreen(screen, Intent(Phone.app, screen).putExtra("ImagePath", "animals/missing.png"))
            // A snapshot of the live threads, so the threads the filter click starts can be told
            // apart and each joined for up to 10 seconds.
            val running = Thread.getAllStackTraces().keys
            controller.get().findViewById<View>(R.id.filter).performClick()
            (Thread.getAllStackTraces().keys - running).forEach { it.join(10_000) }
            // idle then runs anything those threads posted back to the main looper before the
            // drawable is checked.
            Phone.idle()
            assertNull(controller.get().image().drawable)
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aPictureThatCannotBeReadIsReported() {
        val intent = Intent(Phone.app, main_cam_view_activty::class.java).putExtra("ImagePath", "animals/missing.png")
        // This controller is never torn down; the @After hook still shuts CameraX down.
        Phone.openTraceScreen(main_cam_view_activty::class.java, intent)

        // The text must match exactly, case and punctuation included, and it must have been raised
        // while the screen was opening.
        assertEquals("Some issue with this image try another one.", ShadowToast.getTextOfLatestToast())
    }
}
