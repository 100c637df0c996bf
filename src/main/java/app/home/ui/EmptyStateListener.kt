/*
 * Shows or hides the home screen's second icon from a list-valued update: an empty list hides it,
 * otherwise it takes the visibility given at construction.
 */
package app.home.ui

import android.view.View
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome

class EmptyStateListener(private val home: FragmentHome,private val visibility: Int) : (Any?) -> Unit {

    override fun invoke(t: Any?) {

        val recentVideos = t as List<*>


        if(recentVideos.isEmpty()){
            home.binding.secondIcon.visibility = View.GONE
        }else{
            home.binding.secondIcon.visibility = visibility
        }
    }



}
