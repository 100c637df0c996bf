/*
 * Bottom sheet for adding one VideoItem to a playlist. setupViews binds four controls to
 * PlaylistSheetClickListener actions 0 to 3. onResume observes the view model's playlists through
 * ObserverAdapter and PlaylistUpdater, which get this dialog and a list box, and attaches
 * playlistAdapter to the list. playlistSheet supplies the child sheet that
 * PlaylistSheetClickListener casts to PlaylistSuggestionDialog.
 */
package app.ui.dialogs

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ObserverAdapter
import app.playlist.PlaylistUpdater
import app.ui.binding.ProgressListBinding2
import adapters.OptionsAdapter
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment
import kotlin.jvm.internal.Ref

class VideoOptionsDialog(
    val mainActivity: FragmentActivity,
    val videoItem: VideoItem
) : BaseBottomSheetFragment<ProgressListBinding2>(
        R.layout.bottom_sheet_create_playlist
        ){


    val playlistAdapter = OptionsAdapter()
    /**
     * lazy runs PlaylistSheetAction on the first read of value and keeps that one result, so every
     * open uses the same instance.
     */
    val playlistSheet = lazy {
        PlaylistSheetAction(this, 0).invoke()
    }
    override fun setupViews() {

        dialog?.setOnShowListener(app.callbacks.BottomSheetShowListener(4))


        binding.actionButton.setOnClickListener(PlaylistSheetClickListener(this, 0))
        binding.firstButton.setOnClickListener(PlaylistSheetClickListener(this, 1))
        binding.secondButton.setOnClickListener(PlaylistSheetClickListener(this, 2))
        // Action 3 falls to the listener's else branch, which dismisses the sheet.
        binding.image.setOnClickListener(PlaylistSheetClickListener(this, 3))

    }

    override fun onResume() {
        super.onResume()
        // A mutable box for PlaylistUpdater that starts as an empty list on each resume.
        val ref = Ref.ObjectRef<List<VideoItem>>()
        ref.element = emptyList()

        // Bound to viewLifecycleOwner, so updates stop once the sheet's view is destroyed.
        // Registered on each onResume, in place of the previous resume's observer.
        helper.mediaViewModel().playlists.removeObservers(this.viewLifecycleOwner)
        helper.mediaViewModel().playlists.observe(this.viewLifecycleOwner, ObserverAdapter(4,
            PlaylistUpdater(2,this,ref)
        ))
        // The layout manager is created again on every resume, but playlistAdapter stays the same
        // instance.
        binding.list.layoutManager = LinearLayoutManager(mainActivity)
        binding.list.adapter = playlistAdapter
    }

}
