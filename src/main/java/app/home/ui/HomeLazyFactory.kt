/*
 * Produces a value for the fragment's holders or delayed tasks by flag: 0 loads a native ad only
 * while the fragment is added and returns Unit, 1 builds a suggestion dialog, 2 a review manager,
 * any other a tab pager adapter.
 */
package app.home.ui

import android.content.Context
import pager.TabPagerAdapter
import app.ui.dialogs.PlaylistSuggestionDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome

class HomeLazyFactory(
    private val home: FragmentHome,private val flag:Int,
) : () -> Any {
    override fun invoke():Any=
when(flag){
    0->{
        if (home.isAdded) {
            home.loadNativeAd()
        }
        Unit
    }
    1->{

        PlaylistSuggestionDialog( home.mainActivity)
    }
    2->{
        val context: Context = home.requireActivity()
        // Falls back to the activity itself when no application context is available.
        val applicationContext: Context? = context.applicationContext
        ReviewManagerFactory.create(applicationContext ?: context)
    }
    else->{
        TabPagerAdapter(home.parentFragmentManager, home.lifecycle)
    }
}
    }
