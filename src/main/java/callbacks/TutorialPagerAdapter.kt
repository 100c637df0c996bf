/*
 * Feeds a ViewPager one inflated page per layout id in the fragment's layouts list. Each view is
 * added on creation and removed on destruction. The page view itself serves as the key object.
 */
package callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.FragmentTutorial

/**
 * The tutorial pages: one inflated layout per entry of the fragment's layouts. [pageListener]
 * leaves the tutorial; the pages (earbud_tut_*) have no view that offers it.
 */
class TutorialPagerAdapter(
    private val fragment: FragmentTutorial,
    private val pageListener: () -> Unit
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching, then added by hand, so the same view can be returned as the
        // page key.
        val view = LayoutInflater.from(container.context).inflate(fragment.layouts[position], container, false)
        container.addView(view)
        return view
    }

    override fun getCount(): Int = fragment.layouts.size

    /**
     * instantiateItem returns the view as its key, so a reference match is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
