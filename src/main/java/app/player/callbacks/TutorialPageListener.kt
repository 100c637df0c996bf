/*
 * Keeps a tutorial pager's text and button in step with the page the user lands on. Each selection
 * first redraws the fragment's dots, then stores the page number in the fragment, and then sets
 * that page's subtitle, HTML-formatted title and button visibility. Pages are numbered from zero,
 * while their string resources are numbered from one.
 */
package app.player.callbacks

import android.os.Build
import android.text.Html
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.FragmentTutorial

/**
 * All UI writes go through this fragment's binding and getString, so the fragment must be attached
 * whenever a page is selected.
 */
class TutorialPageListener(@JvmField val tutorialFragment: FragmentTutorial) : ViewPager.OnPageChangeListener {

    /**
     * Scroll state and scroll progress are ignored; only a settled selection in onPageSelected
     * changes anything.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Dots and currentPage are updated before the when, so they change for any position; a
     * position outside 0 to 5 leaves the title, subtitle and button as they were.
     */
    override fun onPageSelected(position: Int) {
        //add dots
        tutorialFragment.addDots(position)
        //set current page
        tutorialFragment.currentPage = position
        //set text
        when (position) {
            // Page 0 uses resource set 1, and pages 1 to 4 follow the same pattern: each uses the
            // resource number one above its position and keeps the button hidden.
            0 -> {
                //desc
                tutorialFragment.binding.subtitleView.text = tutorialFragment.getString(R.string.tutorial_page_subtitle_1)
                //button
                tutorialFragment.binding.button.visibility = View.INVISIBLE


                //title
                tutorialFragment.binding.titleView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24 fromHtml takes a mode flag, and legacy mode matches the parsing
                    // done by the one-argument call below.
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_1), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    // Older devices only have the one-argument overload, which was deprecated
                    // later, so the warning is suppressed.
                    @Suppress("deprecation")
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_1))
                }
            }
            1 -> {
                //desc
                tutorialFragment.binding.subtitleView.text = tutorialFragment.getString(R.string.tutorial_page_subtitle_2)
                //button
                tutorialFragment.binding.button.visibility = View.INVISIBLE


                //title
                tutorialFragment.binding.titleView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_2), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("deprecation")
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_2))
                }
            }
            2 -> {
                //desc
                tutorialFragment.binding.subtitleView.text = tutorialFragment.getString(R.string.tutorial_page_subtitle_3)
                //button
                tutorialFragment.binding.button.visibility = View.INVISIBLE


                //title
                tutorialFragment.binding.titleView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_3), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("deprecation")
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_3))
                }
            }
            3 -> {
                //desc
                tutorialFragment.binding.subtitleView.text = tutorialFragment.getString(R.string.tutorial_page_subtitle_4)
                //button
                tutorialFragment.binding.button.visibility = View.INVISIBLE


                //title
                tutorialFragment.binding.titleView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_4), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("deprecation")
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_4))
                }
            }
            4 -> {
                //desc
                tutorialFragment.binding.subtitleView.text = tutorialFragment.getString(R.string.tutorial_page_subtitle_5)
                //button
                tutorialFragment.binding.button.visibility = View.INVISIBLE


                //title
                tutorialFragment.binding.titleView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_5), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("deprecation")
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_5))
                }
            }
            // Position 5 is the only case that shows the button; swiping from page 5 back to 4
            // hides it again, because case 4 sets it to INVISIBLE.
            5 -> {
                //desc
                tutorialFragment.binding.subtitleView.text = tutorialFragment.getString(R.string.tutorial_page_subtitle_6)
                //button
                tutorialFragment.binding.button.visibility = View.VISIBLE


                //title
                tutorialFragment.binding.titleView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_6), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("deprecation")
                    Html.fromHtml(tutorialFragment.getString(R.string.tutorial_page_title_6))
                }
            }
        }
    }
}
