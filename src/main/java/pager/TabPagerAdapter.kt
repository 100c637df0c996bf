/*
 * Supplies the home tab pages to a ViewPager2 and their titles to the tab strip.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of the home tabs, each with its tab title. */
class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * fragmentList and titleList are only grown together in addFragment, so a page's index is also
     * its title's index.
     */
    val fragmentList = ArrayList<Fragment>()
    val titleList = ArrayList<String>()

    /**
     * Does not notify the adapter, so pages added after the pager is set up appear only once the
     * adapter is notified.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }

    /**
     * An index outside the added pages throws IndexOutOfBoundsException.
     */
    fun getPageTitle(position: Int): String = titleList[position]

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
