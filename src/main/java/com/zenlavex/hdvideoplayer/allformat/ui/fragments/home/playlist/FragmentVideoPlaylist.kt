/*
 * Lists the videos of the playlist chosen in the media view model, in a two-column grid or a
 * linear list depending on the stored layout type. onFirstViewCreated sets the toolbar title, lays
 * out the list and follows the activity's layoutMode. onResume subscribes to playlistVideosData
 * again each time. playVideo writes position, flag and list name into the shared view model before
 * handing off to the main activity. writeRequestLauncher is set in onViewReady and cleared in
 * onDestroyView.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist

import adapters.VideoGridListAdapter
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.splash.ClickActionListener
import app.ui.binding.FragmentPlayerBaseBinding
import app.ui.dialogs.RemoveVideoDialog
import app.ui.dialogs.VideoActionsDialog
import app.ui.playlist.PlaylistProvider
import app.ui.playlist.VideoPlaylistActions
import app.video.listener.MultiTypeListener
import app.videofolders.VideoSpanSizeLookup
import billing.CallbackDispatcher
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import equalizer.SelectionHandler
import logging.ErrorLogger
import observers.LambdaObserver
import ui.permissions.BaseBindingFragment

/**
 * Lists the videos of the current playlist, whose name also becomes the toolbar title.
 */
class FragmentVideoPlaylist : BaseBindingFragment<FragmentPlayerBaseBinding>(R.layout.fragment_video_playlist) {


    lateinit var videoRenameDialog: VideoActionsDialog
    lateinit var removeVideoDialog: RemoveVideoDialog

    /**
     * A single adapter instance lasts for the fragment's lifetime. setupLayout attaches it again
     * whenever the layout changes.
     */
    val adapterLazy = lazy(PlaylistProvider(this, 0))

    /** The write-access request for a video to rename (API 30+); its result shows the rename sheet. */
    var writeRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /** The rename sheet of the video picked in the more sheet. */
    var renameDialog: VideoActionsDialog?
        get() = if (::videoRenameDialog.isInitialized) videoRenameDialog else null
        set(value) {
            // A null value is ignored, so once the dialog is set it cannot be cleared through this
            // property.
            if (value != null) videoRenameDialog = value
        }

    val onRename = SelectionHandler(this, 7)

    val onRemove = VideoPlaylistActions(this, 0)

    val onPlay = VideoPlaylistActions(this, 1)

    val playlistCallback = PlaylistProvider(this, 1)

    lateinit var moreSheet: BottomSheetVideoMore


    override fun onViewReady() {
        // The launcher is registered anew on each onViewReady call. The StartIntentSenderForResult
        // result goes to a CallbackDispatcher on this fragment.
        writeRequestLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), CallbackDispatcher(this, 21))
    }

    override fun onFirstViewCreated() {
        mainActivity.binding.toolbarInclude.toolbar.title =
            appHelper.mediaViewModel().playlistName
        // The same stored layout type chooses the layout manager here and the adapter's view type
        // on the next line, so the two agree.
        setupLayout(appHelper.preferences().layoutType())
        getAdapter().setViewType(appHelper.preferences().layoutType())
        (activity as MainActivity).layoutMode.observe(
            viewLifecycleOwner,
            LambdaObserver(11, VideoPlaylistActions(this, 3))
        )
        binding.cover.setOnClickListener(ClickActionListener(this, 15))
    }

    override fun onResume() {
        super.onResume()
        try {
            // The spinner appears only while the fragment is added.
            if (isAdded) {
                binding.progressBar.setVisibility(View.VISIBLE)
            }
            // The observer of the previous resume goes first, so one observer handles each list.
            appHelper.mediaViewModel().playlistVideosData.removeObservers(viewLifecycleOwner)
            appHelper.mediaViewModel().playlistVideosData.observe(
                viewLifecycleOwner,
                LambdaObserver(11, VideoPlaylistActions(this, 2))
            )
        } catch (e: Exception) {
            // Any exception during subscription is logged under "initViewModel" and swallowed, so
            // onResume completes and the spinner stays as it was set.
            ErrorLogger.logException("initViewModel", e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the launcher together with the view; the next onViewReady sets it again.
        writeRequestLauncher = null
    }

    fun playVideo(position: Int) {
        // The view model gets the tapped position, flag set to true and the list name "playlist".
        appHelper.mediaViewModel().position = position
        appHelper.mediaViewModel().flag = true
        appHelper.mediaViewModel().listName = "playlist"
        Log.d(
            "Posss",
            "playVideo playlist: " + position + "  " + appHelper.mediaViewModel().playlistName
        )
        // Called last, so the view model fields above are already set when the main activity takes
        // over.
        mainActivity.checkFirstTimeTutorial()
    }

    /** Opens the screen reached by [action] from [from] (the add-videos folder picker). */
    fun navigate(from: Int, action: Int) = navigateToWhenCreated(from, action)

    fun getAdapter(): VideoGridListAdapter {
        // An unchecked cast: if the lazy value is not a VideoGridListAdapter, this throws
        // ClassCastException.
        return adapterLazy.value as VideoGridListAdapter
    }

    fun setupLayout(viewType: Int) {
        // A viewType of 0 gives a two-column grid whose span sizes come from VideoSpanSizeLookup.
        // Any other value, such as 1, gives a vertical LinearLayoutManager. GridLayoutManager
        // extends LinearLayoutManager, so both fit the declared type.
        val layoutManager: LinearLayoutManager =
            if (viewType == 0) GridLayoutManager(context, 2).apply {
                setSpanSizeLookup(VideoSpanSizeLookup(this@FragmentVideoPlaylist, 4))
            } else LinearLayoutManager(context)

        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(getAdapter())
        // Set again on every call, so a layout switch keeps the adapter's listener.
        getAdapter().lifecycleOwner = MultiTypeListener(this, 21)
    }


}
