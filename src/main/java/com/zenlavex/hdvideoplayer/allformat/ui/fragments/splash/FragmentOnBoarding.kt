/*
 * Onboarding pager that shows a cached small native ad or loads a fresh one into the placeholder.
 * It also preloads a full-screen native ad, builds three or four pages depending on
 * isNativeEnabled, and draws one indicator dot per page in buttonBar. The pager adapter,
 * page-change listener and button listeners all receive this fragment. The activity-scoped view
 * model's loading state is observed through ScreenCallback index 4. pages must be assigned before
 * updateDots runs, because the dot array is sized from it.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import ui.permissions.BaseBindingFragment
import app.callbacks.ObserverAdapter
import app.callbacks.ScreenCallback
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import config.AdConfig
import app.ui.binding.PagerControlsBinding
import logging.ErrorLogger
import app.media.support.NoOpAdCallback
import app.splash.OnBoardingClickListener
import app.splash.OnBoardingPagerAdapter
import app.splash.OnboardingFourFragment
import app.splash.OnboardingOneFragment
import app.splash.OnboardingSecondFragment
import app.splash.OnboardingViewModel
import app.splash.PageChangeListener

class FragmentOnBoarding :
    BaseBindingFragment<PagerControlsBinding>(R.layout.fragment_onboarding) {
    /**
     * Rebuilt by every updateDots call, so it always holds one entry per page.
     */
    lateinit var dots: Array<ImageView?>
    /**
     * Scoped to the activity, so the pages hosted by this fragment can share the same view model
     * instance.
     */
    val sharedViewModel: OnboardingViewModel by activityViewModels()
    var pages: List<BaseBindingFragment<*>>? = null
    var currentPage = 0

    /**
     * Clears buttonBar, adds one grey dot per page with 4 px side margins, then marks the dot at
     * currentPage blue. With three pages and currentPage 1, the bar reads grey, blue, grey. pages
     * must be non-null, and currentPage must lie in 0 until pages.size.
     */
    fun updateDots(currentPage: Int) {
        // The !! throws if pages has not been assigned yet.
        dots = pages?.let { arrayOfNulls<ImageView>(it.size) }!!
        binding.buttonBar.removeAllViews()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        for (i in dots.indices) {
            dots[i] = ImageView(contextLazy.value as Context)
            dots[i]!!.setImageResource(R.drawable.ic_circle_grey)
            // Margins are raw pixels, applied to the one shared params object.
            params.setMargins(4, 0, 4, 0)
            binding.buttonBar.addView(dots[i], params)
        }
        // With zero pages the bar is left empty and no dot is indexed.
        if (dots.isNotEmpty()) {
            dots[currentPage]!!.setImageResource(R.drawable.ic_circle_blue)
        }
    }

    override fun onHomeSelected() {
    }

    override fun navigateUp() {
    }

    // The full-screen native page is only shown to online free users when enabled
    fun isNativeEnabled(): Boolean {
        // Reads the config flag and the live premium and network state on each call, so the result
        // can change between calls.
        return AdConfig.nativeFullScreenOnboard == 1 &&
                !appConfig().preferences().isPremium() &&
                appConfig().networkHelper().isConnected()
    }

    override fun onViewReady() {}

    override fun onFirstViewCreated() {
        ErrorLogger.logEvent( "onboarding_one")
        // A native ad already held by nativeLoader is shown at once. Otherwise a new small native
        // is requested for the same placeholder.
        if (appConfig().nativeLoader.value.nativeAd != null) {
            showNativeAd()
        } else {
            appConfig().nativeAdManager().load(
                activity,
                binding.adsPlaceHolder,
                AdConfig.nativeOnboardId,
                AdConfig.nativeOnboard,
                appConfig().preferences().isPremium(),
                appConfig().networkHelper().isConnected(),
                NativeType.SMALL,
                NoOpAdCallback(10)
            )

        }
        Log.d("AdsInformation", "Call Admob Full screen Native ")

        // Requested in both branches, independent of the small native ad above.
        appConfig().nativePreloader.value.loadNativeAds(
            activity,
            AdConfig.nativeFullScreenOnboardId,
            AdConfig.nativeFullScreenOnboard,
            appConfig().preferences().isPremium(),
            appConfig().networkHelper().isConnected(),
            NoOpAdCallback(11)

        )
        // When enabled, FragmentOnBoardingFour becomes the third of four pages; otherwise there
        // are three. Page positions and the dot count follow this list.
        pages = if (isNativeEnabled()) {
            listOf<BaseBindingFragment<*>>(
                OnboardingOneFragment(),
                OnboardingSecondFragment(),
                FragmentOnBoardingFour(),
                OnboardingFourFragment()
            )
        } else {
            listOf<BaseBindingFragment<*>>(
                OnboardingOneFragment(),
                OnboardingSecondFragment(),
                OnboardingFourFragment()
            )
        }
        // Given this fragment, which holds the pages list the adapter draws from.
        var adapter =
            OnBoardingPagerAdapter(this,requireActivity())
        // Runs after pages is set, starting with the first dot highlighted.
        updateDots(0)
        with(binding) {
            pager.adapter = adapter
            // The listener receives this fragment, which owns currentPage and updateDots.
            pager.registerOnPageChangeCallback(PageChangeListener(this@FragmentOnBoarding, 0))
            positiveButton.text = getString(R.string.button_positive_text)
            positiveButton.setOnClickListener(OnBoardingClickListener(this@FragmentOnBoarding, 1))
            sharedViewModel.loadingState.observe(
                viewLifecycleOwner,
                ObserverAdapter(2, ScreenCallback(this@FragmentOnBoarding, 4))
            )
            negativeButton.setOnClickListener(OnBoardingClickListener(this@FragmentOnBoarding, 0))
        }
    }

    fun showNativeAd() {
        // Skipped when detached, because activity and binding are needed to place the ad.
        if (isAdded) {
            appConfig().nativeLoader.value.show(
                activity,
                binding.adsPlaceHolder,
                NativeType.SMALL
            )
        }
    }
}
