/*
 * Bottom sheet for creating a playlist by name, with five sample names in a horizontal list.
 * setupViews rebuilds the suggestions and builds an OptionsAdapter that reports picks to
 * SelectionHandler. The adapter's starting highlight comes from
 * AudioEffectsState.selectedPosition. setupViews also binds the three controls to
 * PlaylistCreateClickListener, which reads searchInput and uses mainActivity for its toasts.
 */
package app.ui.dialogs

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchFieldBinding
import adapters.OptionsAdapter
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.ModelPlaylistSuggestion
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment
import equalizer.AudioEffectsState
import equalizer.SelectionHandler

class PlaylistSuggestionDialog(
    val mainActivity: FragmentActivity
) : BaseBottomSheetFragment<SearchFieldBinding>(
        R.layout.bottom_sheet_create_playlist_edit
        ) {


    val suggestions = ArrayList<ModelPlaylistSuggestion>()
    val selectionListener = SelectionHandler(this,2)
    var adapter: OptionsAdapter? = null
    override fun setupViews() {
        // Cleared so that a repeated setupViews call does not list the samples twice.
        suggestions.clear()
        suggestions.add(ModelPlaylistSuggestion().apply {
            sampleName = "Family"
        })
        suggestions.add(ModelPlaylistSuggestion().apply {
            sampleName = "Child"
        })
        suggestions.add(ModelPlaylistSuggestion().apply {
            sampleName = "Love"
        })
        suggestions.add(ModelPlaylistSuggestion().apply {
            sampleName = "Personal"
        })
        suggestions.add(ModelPlaylistSuggestion().apply {
            sampleName = "Travel"
        })

        dialog?.setOnShowListener(app.callbacks.BottomSheetShowListener(7))

        adapter = OptionsAdapter(selectionListener).apply {
            // The first highlighted row comes from the shared AudioEffectsState object, not from
            // this sheet, so it shows whatever position was last stored there.
            selectedPosition = AudioEffectsState.selectedPosition
            Log.d("AdapterPlaylistSuggestion", "Updated selected position: $selectedPosition")
            notifyDataSetChanged()
        }

        binding.resultsList.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false)
        binding.resultsList.adapter = adapter
        // toList() gives the adapter a snapshot of the five suggestions.
        adapter?.submitList(suggestions.toList())


        // cancelButton is bound to action 0, the branch that validates the name and creates the
        // playlist. searchButton and iconImage go to actions 1 and 2, which only dismiss.
        binding.cancelButton.setOnClickListener(PlaylistCreateClickListener(this,0))
        binding.searchButton.setOnClickListener(PlaylistCreateClickListener(this,1))
        binding.iconImage.setOnClickListener(PlaylistCreateClickListener(this,2))

    }
}
