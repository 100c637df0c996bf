package app.home.ui

import android.view.View
import com.google.android.play.core.review.ReviewManager
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome

/**
 * Flag 0 expects a Boolean (all permissions granted), any other flag a List; another type throws
 * ClassCastException.
 */
class HomeResultHandler(private val home: FragmentHome, private val flag:Int) : (Any?) -> Unit {

    override fun invoke(t: Any?) {

when(flag){
0->{


    val allGranted = t as Boolean

    // The pager stays hidden behind the toolbar only while the review request is issued, and is
    // shown again further down.
    home.binding.viewPager.visibility = View.GONE


    home.binding.toolbar.container.visibility = View.VISIBLE

    if (allGranted) {
        home.setupTabs()

        val task = (home.reviewManagerHolder.value as ReviewManager).requestReviewFlow()
        val reviewFlowListener = ReviewFlowListener(home)
        task.addOnCompleteListener(reviewFlowListener)




        home.binding.viewPager.visibility = View.VISIBLE
        home.binding.toolbar.container.visibility = View.GONE
        // After 500 ms, flag 0 of the factory loads the native ad if the fragment is still
        // added.
        home.runDelayed(500L, HomeLazyFactory(home, 0))
    }

}
else->{
    val recentVideos = t as List<*>

    // An empty list hides the second icon; one or more items show it.
    if(recentVideos.isEmpty()){
         home.binding.secondIcon.visibility = View.GONE
     }else{
         home.binding.secondIcon.visibility = View.VISIBLE
     }
}
}
    }



}
