package app.home.ui

import android.content.Context
import app.adapters.HomePagerAdapter
import app.review.ReviewManagerImpl
import app.ui.dialogs.PlaylistSuggestionDialog
import com.google.android.play.core.review.b_2
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome

class HomeLazyFactory(
    private val home: FragmentHome,private val flag:Int,
) : () -> Any {
    /**
     * Flag 0 returns Unit after its side effect; the other flags build a dialog, review wrapper or
     * pager adapter.
     */
    override fun invoke():Any=
when(flag){
    0->{
        if (home.isAdded) {
            home.showExitDialog()
        }
        Unit
    }
    1->{

        PlaylistSuggestionDialog( home.mainActivity)
    }
    2->{
        val context: Context = home.requireActivity()
        // The application context is used when present, with the activity itself as fallback.
        val applicationContext: Context? = context.applicationContext
        b_2(ReviewManagerImpl(applicationContext ?: context))
    }
    else->{
        HomePagerAdapter(home.parentFragmentManager, home.lifecycle)
    }
}
    }
