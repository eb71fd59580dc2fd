/*
 * Backs a ViewPager with fragments and titles that addFragment adds in pairs, which keeps the two
 * lists index-aligned so position n yields the nth fragment and its title.
 */
package drawtrace.sketchdrawing.traceanything

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null manager throws NullPointerException here.
 */
class vp_adapter(fm: FragmentManager?) :
    FragmentPagerAdapter(fm!!) {
    private val mFragmentList: MutableList<Fragment?> = ArrayList()
    private val mFragmentTitleList: MutableList<String?> = ArrayList()
    override fun getItem(position: Int): Fragment {
        // The !! throws if a null fragment was added at this position.
        return mFragmentList[position]!!
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    fun addFragment(fragment: Fragment?, title: String?) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)

    }

    override fun getPageTitle(position: Int): CharSequence? {

        return mFragmentTitleList[position]

    }

    /**
     * This defers to the PagerAdapter default, POSITION_UNCHANGED, so existing pages are not
     * recreated after notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }
}
