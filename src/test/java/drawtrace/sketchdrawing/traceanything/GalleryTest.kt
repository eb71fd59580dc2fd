/*
 * Puts pictures into a MediaStore that Phone provides, backed by a temporary folder, and walks the
 * gallery flow: the folder tiles, one folder's pictures and the trace screen they open. The last
 * test replays the back stack by hand, pausing and resuming controllers in the order Android
 * would. This lets gallery_view.checks and Utils.imagepath carry the pick back to the trace screen
 * already open. Every test that opens a trace screen shuts its camera down in finally.
 */
package drawtrace.sketchdrawing.traceanything

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @get:Rule
    val phoneStorage = TemporaryFolder()

    @Before
    fun putPicturesOnThePhone() {
        Phone.provideMediaStore()
        Phone.addPicture(phoneStorage.root, "Camera", "old.png", "trees/trees_1.png", 100)
        Phone.addPicture(phoneStorage.root, "Screenshots", "shot.png", "sports/sports_2.png", 150)
        // The expectations below rank new.png (200) over shot.png (150) over old.png (100). So
        // Camera's newest picture is new.png, and the folder tiles come Camera first, then
        // Screenshots.
        Phone.addPicture(phoneStorage.root, "Camera", "new.png", "trees/trees_2.png", 200)
    }

    /**
     * performItemClick needs a row view, so one is built from the adapter for that position, as a
     * real tap would supply.
     */
    private fun GridView.tap(position: Int) = performItemClick(adapter.getView(position, null, this), position, position.toLong())

    @Test
    fun galleryShowsEachFolderOnceWithItsName() {
        val gallery = Robolectric.buildActivity(gallery_view::class.java).setup().get()
        val grid = gallery.findViewById<GridView>(R.id.gridView)

        val names = (0 until grid.adapter.count).map {
            grid.adapter.getView(it, null, grid).findViewById<TextView>(R.id.textView).text.toString()
        }
        assertEquals(listOf("Camera", "Screenshots"), names)
    }

    @Test
    fun aFolderListsItsPicturesNewestFirstAndTracesTheTappedOne() {
        val gallery = Robolectric.buildActivity(gallery_view::class.java).setup().get()
        gallery.findViewById<GridView>(R.id.gridView).tap(0)
        val folder = shadowOf(gallery).nextStartedActivity
        assertEquals(images_show_p::class.java.name, folder.component!!.className)

        val pictures = Robolectric.buildActivity(images_show_p::class.java, folder).setup().get()
        // data1 holds the folder's full paths, and only the file names are compared because the
        // temporary root changes from run to run.
        assertEquals(listOf("new.png", "old.png"), pictures.data1.map { it.substringAfterLast('/') })
        // Position 1 is old.png, whose content is trees/trees_1.png; that is why the width below
        // is checked against that asset.
        pictures.findViewById<GridView>(R.id.gridView).tap(1)

        val trace = shadowOf(pictures).nextStartedActivity
        assertEquals(main_cam_view_activty_p::class.java.name, trace.component!!.className)
        try {
            val screen = Phone.openTraceScreen(main_cam_view_activty_p::class.java, trace).get()
            val shown = screen.findViewById<ImageView>(R.id.main_image).drawable as BitmapDrawable
            assertEquals(data.getBitmapFromAsset(screen, "trees/trees_1.png")!!.width, shown.bitmap.width)
        } finally {
            Phone.shutDownCamera()
        }
    }

    @Test
    fun aPictureWhoseFileIsGoneOpensTheTraceScreenWithItsMessage() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // a missing file decodes to null, as on a phone
        // Its number, 300, ranks it newest, so it becomes position 0 in Camera. Deleting the
        // returned file removes the picture but leaves it listed.
        Phone.addPicture(phoneStorage.root, "Camera", "gone.png", "trees/trees_1.png", 300).delete()
        val folder = Intent(Phone.app, images_show_p::class.java).putExtra("folder_path", "Camera")
        val pictures = Robolectric.buildActivity(images_show_p::class.java, folder).setup().get()
        pictures.findViewById<GridView>(R.id.gridView).tap(0)
        try {
            // The trace screen still opens for the missing picture, and the message comes from
            // that screen.
            Phone.openTraceScreen(main_cam_view_activty_p::class.java, shadowOf(pictures).nextStartedActivity)
            assertEquals("Some issue with this image try another one.", ShadowToast.getTextOfLatestToast())
        } finally {
            Phone.shutDownCamera()
        }
    }

    @Test
    fun changingThePictureComesBackToTheSameTraceScreen() {
        // Granted up front so neither screen detours through PermissionsActivity and each
        // nextStartedActivity is the screen the test expects.
        shadowOf(Phone.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val start = Intent(Phone.app, main_cam_view_activty::class.java).putExtra("ImagePath", "animals/animals_1.png")
        try {
            val traceController = Phone.openTraceScreen(main_cam_view_activty::class.java, start)
            val trace = traceController.get()
            trace.findViewById<View>(R.id.img).performClick()
            val galleryController = Robolectric.buildActivity(gallery_view::class.java, shadowOf(trace).nextStartedActivity)
            // The screen below is paused before the next one is set up, as Android would do, so
            // that its later resume runs its come-back logic.
            traceController.pause()
            val gallery = galleryController.setup().get()
            // Position 1 is the Screenshots tile, whose only picture is shot.png, holding
            // sports/sports_2.png. Because the trace screen asked, the tap leads to images_show
            // and not images_show_p.
            gallery.findViewById<GridView>(R.id.gridView).tap(1)
            val folderController = Robolectric.buildActivity(images_show::class.java, shadowOf(gallery).nextStartedActivity)
            galleryController.pause()
            val folder = folderController.setup().get()

            folder.findViewById<GridView>(R.id.gridView).tap(0)
            // images_show finishes right after the pick, and it has set gallery_view.checks.
            assertTrue(folder.isFinishing)
            folderController.pause()
            galleryController.resume()
            // gallery_view closes on this resume because checks is set.
            assertTrue(gallery.isFinishing)
            galleryController.pause()
            traceController.resume()

            val shown = trace.findViewById<ImageView>(R.id.main_image).drawable as BitmapDrawable
            // The trace screen now shows shot.png's picture, read back through Utils.imagepath
            // when it resumed.
            assertEquals(data.getBitmapFromAsset(trace, "sports/sports_2.png")!!.width, shown.bitmap.width)
        } finally {
            Phone.shutDownCamera()
        }
    }
}
