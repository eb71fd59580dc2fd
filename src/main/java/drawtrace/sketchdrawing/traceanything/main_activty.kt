/*
 * Sets up a portrait-only screen of image categories. It has a native ad shown in two container
 * layouts, a ViewPager of eight fragments supplied by a vp_adapter, a TabLayout tied to that
 * pager, and a back button. Everything is wired once in onCreate, and the adapter must be set on
 * the pager before the tabs are linked to it. The companion's photo field is a static slot that
 * other screens use to pass a decoded bitmap without putting it in an intent.
 */
package drawtrace.sketchdrawing.traceanything

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.facebook.ads.NativeAdLayout
import com.google.android.material.tabs.TabLayout

class main_activty : AppCompatActivity() {

    companion object {
        /**
         * Set by images_show_p before main_cam_view_activty_p starts; null when the picked file
         * could not be decoded.
         */
        var photo: Bitmap? = null
    }

    lateinit var frameLayout: FrameLayout
    var img_back: ImageView? = null
    lateinit var nativeAdLayout: NativeAdLayout


    var viewPager: ViewPager? = null

    private var tab_layout: TabLayout? = null
    var tabTitle: Array<String> = arrayOf(
        "Festival",
        "Sports",
        "Vehical",
        "Home",
        "Birds",
        "Animals",
        "Fruits",
        "People",
        "Rangoli"
    )
    var unreadCount = intArrayOf(0, 5, 0)

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main_activty)

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        frameLayout = findViewById(R.id.framelayout)
        nativeAdLayout = findViewById(R.id.framelayout2)
        // Constructed only for its effects and not kept; it receives both containers,
        // splash.gallery_banner and three ad ids read from string resources.
        Native_adsclass(
            this@main_activty,
            frameLayout,
            nativeAdLayout,
            splash.gallery_banner,
            false,
            resources.getString(R.string.splash_native),
            getResources().getString(R.string.fb_native),
            resources.getString(R.string.lovin_splashnative)
        )

        this.viewPager = findViewById(R.id.viewpager)
        // Keeps three pages alive on each side of the current one, so up to seven of the eight
        // fragments can stay in memory.
        this.viewPager!!.setOffscreenPageLimit(3)
        // Tab order follows these addFragment calls; each second argument is the title paired with
        // that fragment, for example "Sports" with bird_frag.
        var vp_adapter: vp_adapter = vp_adapter(getSupportFragmentManager())
        vp_adapter.addFragment(all_frag(), "landscapes")
        vp_adapter.addFragment(animal_frag(), "Animal")
        vp_adapter.addFragment(bird_frag(), "Sports")
        vp_adapter.addFragment( fun_frag(), "Fun")
        vp_adapter.addFragment(fest_fragment(), "Festival")
        vp_adapter.addFragment( fruits_frag(), "trees")
        vp_adapter.addFragment( nature_frag(), "sports")
        vp_adapter.addFragment( cartoons_frag(), "Cartoons")


        this.viewPager!!.setAdapter(vp_adapter)


        this.img_back = findViewById(R.id.img_back)
        this.tab_layout = findViewById(R.id.tab_layout)
        // Called after setAdapter so the tabs can be built from the pager's adapter.
        this.tab_layout!!.setupWithViewPager(this.viewPager)
        this.viewPager!!.addOnPageChangeListener(object : OnPageChangeListener {
            public override fun onPageScrollStateChanged(i: Int) {
            }

            public override fun onPageScrolled(i: Int, f: Float, i2: Int) {
            }

             public override fun onPageSelected(i: Int) {
                // Selects the page that was just chosen again, with smooth scrolling turned off.
                viewPager!!.setCurrentItem(i, false)
            }
        })
        // The on-screen back arrow takes the same path as the system back key.
        img_back!!.setOnClickListener { onBackPressed() }


    }
}
