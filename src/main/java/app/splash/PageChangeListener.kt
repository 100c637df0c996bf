/*
 * ViewPager2 calls this on each page selection; it records the index, redraws the dots, then shows
 * or hides the buttons and ad placeholder together.
 */
package app.splash

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoarding
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash.FragmentOnBoardingFour

/**
 * Keeps the onboarding screen in step with its pager: the page index, the dots, and the buttons
 * and small ad, which give way on the full-screen native page (it has its own close button).
 */
class PageChangeListener(val fragment: FragmentOnBoarding, val mode: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (mode) {
            else -> {
                fragment.currentPage = position
                fragment.updateDots(position)
                // pages must already be set and cover the selected position before any selection
                // fires; a FragmentOnBoardingFour page hides all three views, and every other page
                // shows them.
                val visibility = if (fragment.pages!![position] is FragmentOnBoardingFour) View.GONE else View.VISIBLE
                fragment.binding.positiveButton.visibility = visibility
                fragment.binding.negativeButton.visibility = visibility
                fragment.binding.adsPlaceHolder.visibility = visibility
            }
        }
    }
}
