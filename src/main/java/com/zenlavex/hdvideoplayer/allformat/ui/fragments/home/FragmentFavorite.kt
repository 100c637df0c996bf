package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import adapters.VideoAdapter
import adconfig.AdConfig
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.b0_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import bannerads.BannerAdLoader
import base.BaseFragment
import com.google.android.gms.ads.AdSize
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.CollapsiblePositionType
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.BottomSheetVideoMore
import databinding.FragmentFavoriteBinding
import dialogs.RemoveDialog
import app.ui.dialogs.VideoActionsDialog
import extensions.logEvent
import extensions.logException

/**
 * Home tab for favourites. Every tap opens the player with flag true and the list name
 * "favoriteList".
 */
class FragmentFavorite : BaseFragment<FragmentFavoriteBinding>(2131558505) {

    private var bottomSheet: BottomSheetVideoMore? = null
    private var removeDialog: RemoveDialog? = null
    private var actionsDialog: VideoActionsDialog? = null

    private val videoList = ArrayList<VideoItem>()

    private val adsLazy = lazy { BannerAdLoader() }

    private val adapter by lazy { VideoAdapter(selectionHandler, favoriteActions, favoriteActions2) }

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment starts, as the Activity Result API requires. Any result redraws every row.
     */
    private var launcher: ActivityResultLauncher<*>? = registerForActivityResult(b0_2(3)) {
        adapter.notifyDataSetChanged()
    }

    /**
     * All three adapter callbacks, and onItemClick, open the player at the given position.
     */
    private val selectionHandler: (Int) -> Unit = {
        setFavoritesMode(it)
    }

    private val favoriteActions: (Int) -> Unit = {
        setFavoritesMode(it)
    }

    private val favoriteActions2: (Int) -> Unit = {
        setFavoritesMode(it)
    }

    override fun onViewReady() {
        // Stores 2 in the shared view type. setupRecycler treats any value other than 0 as a
        // single-column list.
        viewModel.preferences.viewType = 2
    }

    override fun onFirstViewCreated() {

        "home_favourite".logEvent()
        initModelView()

        setupRecycler(viewModel.preferences.viewType)
        adapter.setViewType(viewModel.preferences.viewType)
        (activity as MainActivity).mutableLiveData.observe(viewLifecycleOwner) {
            if (it.isRefreshFavourite) {
                binding!!.shimmer.visibility = View.VISIBLE
            }
        }
    }

    private fun initModelView() {
        try {
            // Null or empty favourites show the empty layout and stop the shimmer. Otherwise the
            // list replaces the adapter contents.
            viewModel.mediaViewModel.favorites.observe(viewLifecycleOwner) {
                if (it.isNullOrEmpty()) {
                    binding!!.noDataLayout.visibility = View.VISIBLE
                    binding!!.shimmer.visibility = View.GONE
                } else {
                    binding!!.noDataLayout.visibility = View.GONE
                    adapter.setList(it)
                }
            }
        } catch (e: Exception) {
            "initViewModel".logException(e)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        launcher = null
        // Reading adsLazy.value creates the loader if it has not been used yet, so destroy works
        // even before any banner has loaded.
        adsLazy.value.destroy()
    }

    override fun onPause() {
        // The view type is reset and the banner destroyed on every pause. onResume loads a new
        // collapsible banner, so each visible period gets a fresh one.
        viewModel.preferences.viewType = 0
        adsLazy.value.destroy()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            adsLazy.value.loadCollapsibleBanner(
                activity,
                binding!!.adsBannerPlaceHolder,
                AdConfig.COLLAPSIBLE_BANNER_COMMON_ID,
                AdConfig.COLLAPSIBLE_BANNER_TYPE,
                viewModel.preferences.isPremium(),
                viewModel.remoteConfig.isAdsEnabled(),
                CollapsiblePositionType.TOP,
                AdSize.BANNER
            ) { }
        }
    }

    private fun setupRecycler(viewType: Int) {
        // Three columns here. The position equal to itemCount spans all three.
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
    }

    private fun setFavoritesMode(position: Int) {
        viewModel.playlistEditor.position = position
        viewModel.playlistEditor.flag = true
        viewModel.playlistEditor.listName = "favoriteList"
        mainActivity.openPlayer()
    }
}
