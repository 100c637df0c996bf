/*
 * Hosts the main screens, with a toolbar and a bottom navigation bar both bound to one
 * NavController that has three top-level destinations. On create it starts the in-app review
 * request, observes the media view model's video list, and adds a back handler only if none is
 * enabled yet. Play requests go through checkFirstTimeTutorial, which shows the tutorial until its
 * flag is stored. Back on the home tabs goes through showExitDialog, where a stored int chooses
 * between a delayed task, the exit screen and a reset.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.activities

import adapters.VideoGridAdapter
import config.AdConfig
import logging.ErrorLogger
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncDifferConfig
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.callbacks.ScreenCallback
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.ui.activities.base.BaseActivity
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import app.ui.binding.MainNavigationBinding
import app.util.AppHelper
import app.ui.listeners.MainMenuProvider
import mainscreen.MainTask
import mainscreen.MediaObserver
import app.ui.listeners.NavDestinationListener
import app.ui.listeners.VideoItemAdListener
import navigation.BackCallback
import rating.RatingManager
import review.ReviewFlowListener

class MainActivity : BaseActivity<MainNavigationBinding>(R.layout.activity_main) {
    private val ratingManager: RatingManager = RatingManager(this)
    lateinit var navController: NavController
    lateinit var appBarConfiguration : AppBarConfiguration
    var navigationTag: String? = null
    /**
     * Lazy, so the adapter is built on the first .value read, which happens when onCreate attaches
     * it to the list.
     */
    val adapter = lazy { VideoGridAdapter(AsyncDifferConfig.Builder(VideoGridAdapter.DIFF_CALLBACK).build()) }
    /** The list layout (0 grid, 1 list) the sort dialog applies; the open lists follow it. */
    val layoutMode = MutableLiveData<Int>()
    /** The loaded videos the toolbar search filters. */
    var searchItems: List<VideoItem> = emptyList()
    var currentFragment: String? = null
    val backPressedCallback = ScreenCallback(this, 7)
    /** The billing client (the app's one BillingPurchaseLauncher). */
    val billing: Lazy<app.purchase.BillingPurchaseLauncher>
        get() = preferenceHolder.billingLazy
    /** In-app update state (Play update manager, info, type, launcher). */
    val updateHelper = updater.AppUpdater(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout){ _, windowInsets->
            windowInsets
        }

        // From API 30 the light navigation bar appearance is set through the insets controller.
        // Earlier versions get the stable and fullscreen layout flags instead.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.apply {
                setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            }

        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        addMenuProvider(MainMenuProvider(this))

        // Request the in-app review flow, the rating dialog is the fallback
        ratingManager.reviewRequestType = 1
        val onReviewUnavailable: () -> Unit = { createRatingDialog() }
        ratingManager.reviewManager.requestReviewFlow()
            .addOnCompleteListener(ReviewFlowListener(12, ratingManager, onReviewUnavailable))

        initViewModel()
        binding.recyclerView.adapter = adapter.value
        adapter.value.lifecycleOwner = VideoItemAdListener(this)

        setSupportActionBar(binding.toolbarInclude.mainToolbar)

        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        navController = navHostFragment.navController

        // These three destinations count as top level, so the toolbar shows no up arrow on them.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.home_navigation_item,
                R.id.apps_fragment,
                R.id.media_fragment
            )
        )
        binding.toolbarInclude.mainToolbar.setupWithNavController(navController, appBarConfiguration)

        setupActionBarWithNavController(navController, appBarConfiguration)

        val bottomNav = binding.bottomNavigation
        bottomNav.setupWithNavController(navController)

        // A null tint list keeps the menu icons in their own drawable colors rather than tinting
        // them by selection state.
        binding.bottomNavigation.itemIconTintList = null

        navController.addOnDestinationChangedListener(NavDestinationListener(this, 0))

        val callback = MainTask(this, 3)
        // Add the back handler only while no other callback is enabled
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) {
            Log.d("CheckSonicBackPress", "sonicBackPress: addCallback")
            // Registered with this activity as lifecycle owner, so the dispatcher removes it when
            // the activity is destroyed.
            onBackPressedDispatcher.addCallback(this, BackCallback(1, callback, false))
        }
        Log.d("mainonback", "Main activity onCreate: ")

    }

    private fun initViewModel() {
        // Any failure while getting the view model or registering the observer is logged and
        // swallowed, so onCreate goes on without video updates.
        try {
            val mediaViewModel: MediaViewModel = preferenceHolder.mediaViewModel()
            // The observer is bound to this activity's lifecycle and gets updates only while the
            // activity is at least started.
            mediaViewModel.allVideos.observe(this, MediaObserver(this, mediaViewModel, 1))
        } catch (e: Exception) {
            ErrorLogger.logException("initViewModel", e)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the exit dialog state to 0 on each destroy, configuration changes included.
        preferenceHolder.preferencesController.setExitDialogState(0)
        Log.d("pictureinpicure", "onPictureInPictureModeChanged: Main distroye ")

    }

    override fun onPause() {
        super.onPause()
        Log.d("pictureinpicure", "onPictureInPictureModeChanged: Main onpause ")
    }

    override fun onResume() {
        super.onResume()

        // The task runs 100 ms after each resume, not inside the resume call.
        runDelayed(100, MainTask(this, 4))
    }



    /** Plays from the list state the screen has just set (the tutorial comes first once). */
    fun openPlayer() {
        checkFirstTimeTutorial()
    }

    /** Plays the folder video chosen on the folder screen. */
    fun openFolderVideos() {
        checkFirstTimeTutorial()
    }

    /** Back on the home tabs offers to leave the app. */
    fun handleHomeBack() {
        showExitDialog()
    }

    fun activityBinding(): MainNavigationBinding = binding

    fun showRateUsDialog() {
        createRatingDialog()
    }

    fun createRatingDialog() {
        preferenceHolder.getDialogs().showRatingDialog(
            this,
            AdConfig.giveUsRateText,
            AdConfig.rateMessageText,
            preferenceHolder.preferencesController.getRatingFlag(),
            preferenceHolder.getRemoteSettings().getRatingValue(),
            VideoItemAdListener(this)
        )
    }

    /**
     * The flag is false when unset, so until something stores true the tutorial screen opens
     * instead of playback, and this method never stores it. Otherwise it preloads the dialogs and
     * runs a MainTask after 500 ms.
     */
    fun checkFirstTimeTutorial() {
        val controller = preferenceHolder.preferencesController
        if (!controller.preferences.getBoolean("firstTimeTutorialSc", false)) {
            navController.navigate(R.id.tutorial_fragment, null)

        } else {
            preferenceHolder.getDialogs().preload(
                this,
                AppHelper(20)
            )
            runDelayed(500, MainTask(this, 0))
        }
    }

    /**
     * Dialogs are preloaded first on every call, and the branch comes from the stored int
     * "exitDialogFirstTimeAdded", which is 0 when unset. On 0 it preloads again, runs a MainTask
     * after 300 ms and calls setExitDialogState(1). On 1 it opens exit_fragment, on 2 it calls
     * setExitDialogState(0) and shows nothing, and any other value does nothing. Example: a fresh
     * install reads 0 and takes the delayed-task path.
     */
    fun showExitDialog() {

        preferenceHolder.getDialogs().preload(
            this,
            AppHelper(20)
        )
        Log.d("mainonback", "showExitDialog: ")
        val controller = preferenceHolder.preferencesController
        when (controller.preferences.getInt("exitDialogFirstTimeAdded", 0)) {
            0 -> {
                preferenceHolder.getDialogs().preload(
                    this,
                    AppHelper(20)
                )
                runDelayed(300, MainTask(this, 5))

                controller.setExitDialogState(1)
            }

            1 -> navController.navigate(R.id.exit_fragment, null)
            2 -> controller.setExitDialogState(0)
        }
    }
}

/** The main toolbar of the included toolbar layout. */
private val app.ui.binding.ToolbarBinding.mainToolbar get() = toolbar
