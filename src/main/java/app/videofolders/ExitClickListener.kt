/*
 * Handles a click on the exit screen: mode 0 finishes the host activity, which must be a
 * MainActivity or the cast throws, and any other mode navigates to the exit destination.
 */
package app.videofolders

import android.view.View
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentExit

class ExitClickListener(private val fragment: FragmentExit, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                (fragment.activity as MainActivity).finish()
            }
            else -> {
                fragment.navigateTo(R.id.navigationExitFragment)
            }
        }

    }

}
