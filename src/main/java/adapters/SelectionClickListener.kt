/*
 * Records a clicked string row of OptionsAdapter as the selection and stores its label through the
 * adapter's AppHelper.
 */
package adapters

import android.view.View
import app.di2.AppHelper

class SelectionClickListener(
    val adapter: OptionsAdapter,
    val position: Int,
    val value: String,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val finalPosition = position

        this.adapter.apply {
            selectedPosition = finalPosition
            (listener as AppHelper).editor().apply {
                selectedPlaylistName = value.toString()
            }

            (listener as AppHelper).editor().apply {
                // The comparison follows the assignment above, so it stores true.
                playlistSelected = selectedPosition == finalPosition
            }

            // Rebinds every row so the previously checked box clears.
            notifyDataSetChanged()
        }
    }

}
