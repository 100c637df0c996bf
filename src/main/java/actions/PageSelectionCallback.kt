/*
 * Writes the title of the home tab that becomes shown into the activity's navigationTag; a
 * position at or past the title list's size has no title and leaves the tag as it was.
 */
package actions

import androidx.viewpager2.widget.ViewPager2
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome

/**
 * Page listener of the home tabs; kind 3 records the shown tab's title as the activity's
 * navigationTag, which the toolbar menu and the sort dialog read.
 */
class PageSelectionCallback(val home: FragmentHome, val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            else -> if (position < home.tabAdapter.titleList.size) {
                home.mainActivity().navigationTag = home.tabAdapter.getPageTitle(position)
            }
        }
    }
}
