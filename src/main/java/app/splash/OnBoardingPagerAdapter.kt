/*
 * Feeds the onboarding ViewPager2 from the fragment's pages list. The pages list must be set
 * before the pager asks for items, or the !! throws, and each entry must be a Fragment.
 */
package app.splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoarding

class OnBoardingPagerAdapter(
    val boarding: FragmentOnBoarding,
    activity: FragmentActivity
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    override fun createFragment(position: Int): Fragment = boarding.pages!![position] as Fragment

    override fun getItemCount(): Int = boarding.pages!!.size
}
