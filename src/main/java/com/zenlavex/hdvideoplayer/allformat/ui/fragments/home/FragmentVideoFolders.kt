/*
 * Shows the videos of the folder named in the shared media model as a two-column grid or a list,
 * with a native ad in frameTop and a banner in frameBottom. onViewReady registers the two
 * intent-sender launchers. onFirstViewCreated then loads the top ad, watches the loading flag and
 * sets the toolbar title to the folder name. It also applies the saved layout type to both the
 * layout manager and the adapter, and follows later layout changes from MainActivity. The banner
 * is destroyed in onPause and onDestroyView and loaded again on every resume. saveStateAndNavigate
 * writes position, flag and list name into the shared media model before opening the folder's
 * videos.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdSize
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.CollapsiblePositionType
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import app.ui.binding.RecyclerBaseBinding
import app.callbacks.DefaultInitializer
import app.splash.FragmentActionRunner
import app.splash.ClickActionListener
import app.ads.AdsManager
import adapters.VideoGridListAdapter
import equalizer.SelectionHandler
import app.video.listener.MultiTypeListener
import app.ui.dialogs.VideoActionsDialog
import app.ui.dialogs.VideoOptionsDialog
import app.ui.dialogs.DeleteVideoDialog
import ui.permissions.BaseBindingFragment
import app.videofolders.FolderActionHandler
import app.videofolders.ActivityResultHandler
import app.videofolders.FolderVisibilityObserver
import folders.FolderSpanSizeLookup
import config.AdConfig
import callbacks.AdCallback
import java.util.ArrayList

class FragmentVideoFolders : BaseBindingFragment<RecyclerBaseBinding>(R.layout.fragment_video_folders) {

    /**
     * Made on the first read of folderAdapter, which casts the holder's value; setLayoutMode and
     * applySortMode both read it through that getter, so one adapter instance serves every layout
     * switch.
     */
    val folderAdapterHolder = lazy(FragmentActionRunner(this, 7))
    /**
     * Read through bannerAdManager; the same lazily made instance is destroyed in onPause and
     * onDestroyView and told to load again in onResume.
     */
    val bannerAdManagerHolder = lazy(DefaultInitializer(18))
    var selectionHolder: VideoActionsDialog? = null
    var selectedFolderVideos: ArrayList<VideoItem>? = null
    var bottomSheetMore: BottomSheetVideoMore? = null
    var selectedVideo: VideoItem? = null
    var folderHolder: VideoOptionsDialog? = null
    var deleteVideoDialog: DeleteVideoDialog? = null
    /**
     * Both launchers stay null until onViewReady registers them and are null again after
     * onDestroyView, so any use must allow for null.
     */
    var deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    var writeRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /** The rename sheet of the video whose more sheet was used, and the delete sheet below API 30. */
    var renameDialog: VideoActionsDialog? = null
    var deleteDialog: DeleteVideoDialog? = null

    val folderAdapter: VideoGridListAdapter
        get() = folderAdapterHolder.value as VideoGridListAdapter

    val bannerAdManager: AdsManager
        get() = bannerAdManagerHolder.value as AdsManager

    override fun onViewReady() {
        // The two launchers differ only in the handler's second argument, 0 here and 1 for
        // writeRequestLauncher.
        deleteRequestLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultHandler(this, 0))
        writeRequestLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultHandler(this, 1))
    }

    override fun onFirstViewCreated() {

        // ADs loading and showing and reloading
        if (sharedViewModel().nativeAdLoader.nativeAd != null) {
            if (isAdded) {
                // isAdded guards the activity reference handed to showNativeAd.
                sharedViewModel().nativeAdLoader.showNativeAd(activity, binding.frameTop, NativeType.SMALL)
            }
        } else {
            sharedViewModel().bannerAdLoader.loadAndShowNativeAd(
                activity,
                binding.frameTop,
                AdConfig.nativeAllVideoId,
                AdConfig.nativeAllVideo,
                sharedViewModel().preferences().isPremium(),
                sharedViewModel().connectivity.isConnected(),
                NativeType.SMALL,
                AdCallback(17)
            )
        }

        val mediaViewModel = sharedViewModel().mediaViewModel()
        // The spinner appears only while no playlist names are loaded yet.
        if (mediaViewModel.getPlaylistNames().isEmpty() && isAdded) {
            binding.progressBar.visibility = View.VISIBLE
        }
        // Two observers on the same isLoading data, told apart only by their last argument; each
        // runs on every change while the view lifecycle is active.
        mediaViewModel.isLoading.observe(viewLifecycleOwner, FolderVisibilityObserver(this, mediaViewModel, 0))
        mediaViewModel.isLoading.observe(viewLifecycleOwner, FolderVisibilityObserver(this, mediaViewModel, 1))

        //Set Toolbar title
        mainNavigation().activityBinding().toolbarInclude.toolbar.title =
            sharedViewModel().mediaViewModel().selectedFolder

        // Recyclerview Set layout grid or list
        val layoutMode = sharedViewModel().preferences().layoutType()
        // The layout manager and the adapter's view type take the same saved value, so cells match
        // the manager that lays them out.
        setLayoutMode(layoutMode)
        folderAdapter.setViewType(sharedViewModel().preferences().layoutType())

        (activity as MainActivity).layoutMode.observe(viewLifecycleOwner, FolderActionHandler(this, 0))

        sharedViewModel().mediaViewModel().historyData
            .observe(viewLifecycleOwner, FolderActionHandler(this, 3))

        binding.imageView.setOnClickListener(ClickActionListener(this, 14))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        deleteRequestLauncher = null
        writeRequestLauncher = null
        // The banner instance is destroyed here and in onPause, while onResume loads a fresh
        // banner each time.
        bannerAdManager.destroy()
    }

    override fun onPause() {
        super.onPause()
        bannerAdManager.destroy()
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            // Runs on every resume because onPause destroys the banner, so it is loaded again each
            // time the screen returns.
            bannerAdManager.loadBanner(
                activity,
                binding.frameBottom,
                AdConfig.bannerHomeId,
                AdConfig.bannerHome,
                sharedViewModel().preferences().isPremium(),
                sharedViewModel().connectivity.isConnected(),
                CollapsiblePositionType.TOP,
                AdSize.BANNER,
                AdCallback(16)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        sharedViewModel().preferences().setScreenState(0)
    }

    override fun navigateUp() {
        super.navigateUp()
        Log.d("mainonback","onBackPressed video fragment: ")
    }

    override fun onHomeSelected() {
        Log.d("mainonback","navIconBackPressed video fragment: ")
    }

    val onRename = SelectionHandler(this, 6)

    val onDelete = FolderActionHandler(this, 1)
    val onSortChanged = FolderActionHandler(this, 2)

    /** Nothing to prepare: SelectionHandler builds the rename sheet for each request. */
    fun prepareRename() {}

    /** The sort sheet's layout choice: grid (0) or list. */
    fun applySortMode(mode: Int) {
        setLayoutMode(mode)
        folderAdapter.setViewType(mode)
    }

    // Flags each item that is also in the favorites list
    fun markFavorites(list: List<VideoItem?>) {
        // Items are matched by id only. For example, with favorite ids 4 and 9, items with ids 4
        // and 5 become true and false. When the favorites value is null nothing changes, and null
        // items are skipped; the items themselves are changed in place.
        val favorites = sharedViewModel().mediaViewModel().favorites.value
        list.map { item ->
            if (favorites != null && item != null) {
                item.isFavorite = favorites.any { it.id == item.id }
            }
            item
        }
    }

    // Mode 0 shows a two-column grid, any other mode a list
    fun setLayoutMode(mode: Int) {
        val manager: LinearLayoutManager
        // GridLayoutManager is a LinearLayoutManager subclass, so one variable holds either; mode
        // 0 gives two spans, and modes such as 1 or 2 both give the single-column list.
        if (mode == 0) {
            val gridManager = GridLayoutManager(context, 2)
            manager = gridManager
            // Decides how many of the two spans each position takes.
            gridManager.spanSizeLookup = FolderSpanSizeLookup(this, 3)
        } else {
            manager = LinearLayoutManager(context)
        }
        binding.recyclerView.layoutManager = manager
        // The adapter and its lifecycleOwner are set again on every switch, after the new manager
        // is in place.
        binding.recyclerView.adapter = folderAdapter
        folderAdapter.lifecycleOwner = MultiTypeListener(this, 9)
    }

    // Remembers the selected folder before opening its videos
    fun saveStateAndNavigate(index: Int) {
        val model = sharedViewModel()
        // For example, index 3 stores position 3 before navigation.
        model.mediaViewModel().position = index
        // Index, flag and list name (the folder) are all set before openFolderVideos so the
        // player finds them ready.
        model.mediaViewModel().flag = true
        val state = model.mediaViewModel()
        state.listName = sharedViewModel().mediaViewModel().selectedFolder
        mainNavigation().openFolderVideos()
    }

}
