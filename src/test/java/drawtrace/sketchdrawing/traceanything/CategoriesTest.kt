/*
 * Drives the category screen main_activty under Robolectric. Each test builds a fresh, fully
 * set-up screen and reaches a page's grid through the pager's vp_adapter. The tests check the tab
 * titles, the grid contents, the intent that a picture tap starts and the back arrow.
 */
package drawtrace.sketchdrawing.traceanything

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    private val categories = Robolectric.buildActivity(main_activty::class.java).setup().get()

    private fun page(index: Int): RecyclerView {
        val pager = categories.findViewById<ViewPager>(R.id.viewpager)
        pager.currentItem = index
        // Idling lets the pager create the selected page's fragment and lay out its grid, so
        // requireView and findViewHolderForAdapterPosition have something to find.
        Phone.idle()
        return (pager.adapter as vp_adapter).getItem(index).requireView().findViewById(R.id.mRecyclerview)
    }

    @Test
    fun eightTitledPagesEachListGalleryThenTheirFoldersPictures() {
        val tabs = categories.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("landscapes", "Animal", "Sports", "Fun", "Festival", "trees", "sports", "Cartoons"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Folders pair with tabs by index. The third tab, "Sports", lists the kids folder, and the
        // seventh, "sports", lists the sports folder. Each grid is Gallery followed by that
        // folder's assets in assets.list order.
        val folders = listOf("landscapes", "animals", "kids", "fun", "festival", "trees", "sports", "cartoons")
        folders.forEachIndexed { index, folder ->
            val grid = page(index)
            val pictures = categories.assets.list(folder)!!.map { "$folder/$it" }
            assertEquals(listOf("Gallery") + pictures, (grid.adapter as images_adapter).list)
            val galleryTile = grid.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Gallery", galleryTile.findViewById<TextView>(R.id.textView).text.toString())
        }
    }

    @Test
    fun tappingAPictureTracesItOverTheCamera() {
        // Page 3 is the fun folder. Adapter position 2 is the second asset after the Gallery tile,
        // which the test expects to be fun/fun_2.png.
        page(3).findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val intent = shadowOf(categories).nextStartedActivity
        assertEquals(main_cam_view_activty::class.java.name, intent.component!!.className)
        assertEquals("fun/fun_2.png", intent.getStringExtra("ImagePath"))
        try {
            val screen = Phone.openTraceScreen(main_cam_view_activty::class.java, intent).get()
            val shown = (screen.findViewById<android.widget.ImageView>(R.id.main_image).drawable as BitmapDrawable).bitmap
            // Widths are compared because the shown Bitmap is a separate decode of the same asset,
            // not the same object.
            assertEquals(data.getBitmapFromAsset(screen, "fun/fun_2.png")!!.width, shown.width)
        } finally {
            // The camera is shut down even when an assertion fails, so the next test starts
            // without it running.
            Phone.shutDownCamera()
        }
    }

    @Test
    fun backArrowLeaves() {
        categories.findViewById<View>(R.id.img_back).performClick()

        assertTrue(categories.isFinishing)
    }
}
