/*
 * Lists favourite videos in a three-column grid or a linear list and plays a tapped row from the
 * favourites list. The favourites LiveData drives the adapter and the empty group, and layout
 * changes from the main activity go through FavoriteActions. Every row callback, tap and sheet
 * play action leads to setFavoritesMode, which sets the playlist editor's position, flag and list
 * name before opening the player. A collapsible banner is loaded on each resume and destroyed on
 * pause and on view destruction.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import adapters.VideoAdapter
import com.zenlavex.hdvideoplayer.allformat.R
import config.AdConfig
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlavex.hdvideoplayer.allformat.adsconfig.BannerAdLoader
import base.BaseFragment
import com.google.android.gms.ads.AdSize
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.CollapsiblePositionType
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import app.ui.binding.VideoGroupListBinding
import app.ui.dialogs.RemoveVideoDialog
import app.videofolders.FavoriteActions
import equalizer.SelectionHandler
import app.ui.dialogs.VideoActionsDialog
import extensions.logEvent
import extensions.logException

class FragmentFavorite : BaseFragment<VideoGroupListBinding>(R.layout.fragment_favorite) {

    private var bottomSheet: BottomSheetVideoMore? = null
    private var removeDialog: RemoveVideoDialog? = null
    var renameDialog: VideoActionsDialog? = null
    var deleteDialog: RemoveVideoDialog? = null

    private val videoList = ArrayList<VideoItem>()

    /**
     * Created on the first .value access and then shared by resume, pause and view destruction.
     */
    private val adsLazy = lazy { BannerAdLoader() }

    private val adapter by lazy { VideoAdapter(onSelect, onPlay, onMore) }

    /**
     * Any result, whether OK or not, only redraws all rows.
     */
    private var launcher: ActivityResultLauncher<*>? = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        adapter.notifyDataSetChanged()
    }

    /** Rename access (API 30+): granted, the rename sheet opens. */
    var writeRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == android.app.Activity.RESULT_OK) renameDialog?.show(childFragmentManager, "rename favorite")
        }

    /**
     * Select, play and more all play the row at the given index from favourites.
     */
    private val onSelect: (Int) -> Unit = {
        setFavoritesMode(it)
    }

    private val onPlay: (Int) -> Unit = {
        setFavoritesMode(it)
    }

    private val onMore: (Int) -> Unit = {
        setFavoritesMode(it)
    }

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {

        "home_favourite".logEvent()
        // Subscribing before setupRecycler works because the lazy adapter is created on first
        // access and is attached to the recycler right after.
        initModelView()

        setupRecycler(viewModel.preferences.layoutType())
        adapter.setViewType(viewModel.preferences.layoutType())
        (activity as MainActivity).layoutMode.observe(viewLifecycleOwner, Observer { FavoriteActions(this, 0)(it) })
    }

    private fun initModelView() {
        try {
            // Both branches hide the spinner and pass the list, null included, to the adapter;
            // only the empty group differs. Example: an empty list shows the group, while three
            // favourites hide it.
            viewModel.mediaViewModel.favorites.observe(viewLifecycleOwner) {
                if (it.isNullOrEmpty()) {
                    binding!!.groupView.visibility = View.VISIBLE
                    binding!!.progressBar.visibility = View.GONE
                    adapter.setList(it)
                } else {
                    binding!!.groupView.visibility = View.GONE
                    binding!!.progressBar.visibility = View.GONE
                    adapter.setList(it)
                }
            }
        } catch (e: Exception) {
            "initViewModel".logException(e)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The launcher is dropped and the banner destroyed along with the view; reading
        // adsLazy.value here creates a loader if none existed yet.
        launcher = null
        adsLazy.value.destroy()
    }

    override fun onPause() {
        // The banner is destroyed on every pause. onResume loads a new collapsible banner, so each
        // visible period gets a fresh one.
        adsLazy.value.destroy()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            // The banner goes into contentContainer with a TOP collapsible position and the
            // standard banner size; its completion lambda does nothing.
            adsLazy.value.loadCollapsibleBanner(
                activity,
                binding!!.contentContainer,
                AdConfig.bannerHomeId,
                AdConfig.bannerHome,
                viewModel.preferences.isPremium(),
                viewModel.connectivity.isConnected(),
                CollapsiblePositionType.TOP,
                AdSize.BANNER
            ) { }
        }
    }

    private fun setupRecycler(viewType: Int) {
        // Three columns here, against two in all videos and recent, when viewType is 0; any other
        // value gives a linear list.
        val layoutManager = if (viewType == 0) GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == adapter.itemCount) 3 else 1
                }
            }
        } else {
            LinearLayoutManager(context)
        }
        binding!!.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@FragmentFavorite.adapter
        }
        adapter.onItemClick = { position -> setFavoritesMode(position) }
        adapter.onMenu = { position, item -> showMoreSheet(position, item) }
    }

    /** The row's more sheet; here its favourite row removes the favourite. */
    private fun showMoreSheet(position: Int, item: VideoItem) {
        // The rename and remove dialogs are rebuilt for each opened row. writeRequestLauncher
        // shows this renameDialog once access is granted, so it must be set before that request is
        // sent.
        renameDialog = VideoActionsDialog(position, item, requireContext())
        deleteDialog = RemoveVideoDialog(2, item, adapter)
        bottomSheet = BottomSheetVideoMore(
            item, position, adapter, SelectionHandler(this, 4), FavoriteActions(this, 2),
            { setFavoritesMode(it) }, 2
        )
        bottomSheet?.show(childFragmentManager, "bottomSheetMore Favorite")
    }

    fun videoAdapter(): VideoAdapter = adapter

    fun applyViewType(viewType: Int) = setupRecycler(viewType)

    fun onVideoClicked(position: Int) = setFavoritesMode(position)

    /**
     * The position is a row index in the favourites adapter; it is paired with flag true and the
     * list name favoriteList.
     */
    private fun setFavoritesMode(position: Int) {
        viewModel.playlistEditor.position = position
        viewModel.playlistEditor.flag = true
        viewModel.playlistEditor.listName = "favoriteList"
        mainActivity.openPlayer()
    }
}
