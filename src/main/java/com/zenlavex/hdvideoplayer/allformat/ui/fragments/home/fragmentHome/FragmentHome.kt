/*
 * Hosts the home tabs in a view pager when all permissions are held, and otherwise shows the
 * permission group in place of the pager. onFirstViewCreated logs the screen event and loads the
 * top native ad and the tabs only in the permitted case. It wires the create-playlist, permission
 * and page-change listeners in every case. setupTabs rebuilds the pager adapter from scratch and
 * links it to the tab layout, and showTabsAndAd reuses it once access is granted later. The banner
 * is destroyed in onPause and onDestroy and loaded again on every resume.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome

import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdSize
import com.google.android.material.tabs.TabLayoutMediator
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.CollapsiblePositionType
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentAllVideos
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentFolders
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.FragmentRecent
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.playlist.FragmentPlaylist
import logging.ErrorLogger
import app.ads.AdsManager
import actions.PageSelectionCallback
import app.callbacks.DefaultInitializer
import app.ui.binding.MainTabsBinding
import ui.permissions.BaseBindingFragment
import app.home.ui.HomeClickListener
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mainNavigation
import app.home.ui.HomeLazyFactory
import app.home.ui.HomeResultHandler
import app.home.ui.EmptyStateListener
import pager.TabPagerAdapter
import config.AdConfig
import callbacks.AdCallback

class FragmentHome : BaseBindingFragment<MainTabsBinding>(R.layout.fragment_home) {

    /**
     * Each holder is filled by HomeLazyFactory on first read; tabAdapter casts the third one to
     * TabPagerAdapter.
     */
    val playlistDialogHolder = lazy(HomeLazyFactory(this, 1))
    val reviewManagerHolder = lazy(HomeLazyFactory(this, 2))
    val bannerAdManagerHolder = lazy(DefaultInitializer(20))
    val tabAdapterHolder = lazy(HomeLazyFactory(this, 3))

    val bannerAdManager: AdsManager
        get() = bannerAdManagerHolder.value as AdsManager

    val tabAdapter: TabPagerAdapter
        get() = tabAdapterHolder.value as TabPagerAdapter

    override fun onViewReady() {}

    override fun onFirstViewCreated() {

        ErrorLogger.logEvent("home_screen")

        // ADs loading and showing and reloading
        if (hasAllPermissions()) {
            loadNativeAd()
        }

        binding.createPlaylistIcon.setOnClickListener(HomeClickListener(this, 1))

        if (hasAllPermissions()) {
            setupTabs()
            binding.viewPager.visibility = View.VISIBLE
            binding.permissionGroup.group.visibility = View.GONE
        } else {
            binding.viewPager.visibility = View.GONE
            binding.permissionGroup.group.visibility = View.VISIBLE
        }

        // The button listener is set in both branches, even when the permission group is hidden.
        binding.permissionGroup.button.setOnClickListener(HomeClickListener(this, 2))

        DefaultInitializer(19)()

        binding.viewPager.registerOnPageChangeCallback(PageSelectionCallback(this, 3))
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy so the ad manager is released while the fragment is
        // still alive.
        bannerAdManager.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        bannerAdManager.destroy()
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            bannerAdManager.loadBanner(
                activity,
                binding.adsBannerPlaceHolder,
                AdConfig.bannerHomeId,
                AdConfig.bannerHome,
                sharedViewModel().preferences().isPremium(),
                sharedViewModel().connectivity.isConnected(),
                CollapsiblePositionType.TOP,
                AdSize.BANNER,
                AdCallback(18)
            )
        }
    }

    override fun navigateUp() {
        Log.d("mainonback","onBackPressed HOme fragment: ")
        // Back press and the toolbar navigation icon both end in handleHomeBack, so they behave
        // alike.
        mainNavigation().handleHomeBack()
    }

    override fun onHomeSelected() {
        Log.d("mainonback","navIconBackPressed HOme fragment: ")
        mainNavigation().handleHomeBack()
    }

    // Reuses a preloaded native ad when there is one, otherwise requests a new one
    fun loadNativeAd() {
        // Same reuse-or-request rule as the folder screen, but the ad goes into adsPlaceHolder.
        if (sharedViewModel().nativeAdLoader.nativeAd != null) {
            if (isAdded) {
                sharedViewModel().nativeAdLoader.showNativeAd(
                    activity,
                    binding.adsPlaceHolder,
                    NativeType.SMALL
                )
            }
        } else {
            sharedViewModel().bannerAdLoader.loadAndShowNativeAd(
                activity,
                binding.adsPlaceHolder,
                AdConfig.nativeAllVideoId,
                AdConfig.nativeAllVideo,
                sharedViewModel().preferences().isPremium(),
                sharedViewModel().connectivity.isConnected(),
                NativeType.SMALL,
                AdCallback(19)
            )
        }
    }

    /** Storage access is already held (granted in the system settings): the tabs and the ad replace the permission group. */
    fun showTabsAndAd() {
        // setupTabs also registers one more historyData observer on each call.
        setupTabs()
        binding.viewPager.visibility = View.VISIBLE
        // binding.toolbar.container is the same view as permissionGroup.group through the aliases
        // at the end of the file, so this hides the permission group.
        binding.toolbar.container.visibility = View.GONE
        loadNativeAd()
    }

    // Fills the view pager with the home tabs and links it to the tab layout
    fun setupTabs() {
        sharedViewModel().mediaViewModel().historyData
            .observe(viewLifecycleOwner, HomeResultHandler(this, 1))

        binding.playIcon.setOnClickListener(HomeClickListener(this, 0))

        // Keeps the pager from restoring saved page state onto the adapter that this method
        // rebuilds.
        binding.viewPager.isSaveEnabled = false
        // Clearing first keeps a second call from adding the four tabs again.
        tabAdapter.fragmentList.clear()
        // Tab positions follow this order: 0 folders, 1 videos, 2 recent, 3 playlists.
        tabAdapter.addFragment(FragmentFolders(), "FOLDERS")
        tabAdapter.addFragment(FragmentAllVideos(), "VIDEOS")
        tabAdapter.addFragment(FragmentRecent(), "RECENT")
        tabAdapter.addFragment(FragmentPlaylist(), "PLAYLISTS")
        binding.viewPager.adapter = tabAdapter

        // attach must follow setting the adapter, since TabLayoutMediator throws when the pager
        // has none; each tab takes its text from getPageTitle at its position.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> tab.text = tabAdapter.getPageTitle(position) }.attach()
    }

    companion object {
        /**
         * createPlaylistIconVisibility is a View visibility value applied to createPlaylistIcon;
         * every call registers one more updateEvent observer.
         */
        fun observeTabVisibility(fragment: FragmentHome, playIconVisibility : Int,  createPlaylistIconVisibility: Int){
            fragment.sharedViewModel().mediaViewModel().historyData
                .observe(fragment.viewLifecycleOwner, EmptyStateListener(fragment, playIconVisibility))
            fragment.binding.createPlaylistIcon.visibility = createPlaylistIconVisibility

        }
    }
}

/* The home views under the names this screen gives them. */
private val MainTabsBinding.createPlaylistIcon get() = firstIcon
private val MainTabsBinding.playIcon get() = secondIcon
/**
 * The permission group is the toolbar binding itself, so code that uses either name reaches the
 * same views.
 */
private val MainTabsBinding.permissionGroup get() = toolbar
private val app.ui.binding.PermissionGroupBinding.group get() = container
private val MainTabsBinding.adsBannerPlaceHolder get() = overlayContainer
private val MainTabsBinding.adsPlaceHolder get() = contentContainer
