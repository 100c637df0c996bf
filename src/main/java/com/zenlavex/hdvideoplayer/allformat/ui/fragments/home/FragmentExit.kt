/*
 * Shows an exit screen: the first button asks for a rating, while the second button and the back
 * key go to ExitClickListener. A native ad fills the placeholder. A new ad is requested only when
 * the shared loader has none cached and none loading; otherwise the existing one is shown once the
 * fragment resumes.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import app.ads.callbacks.NativeAdCallback
import app.videofolders.ExitClickListener
import com.zenlavex.hdvideoplayer.allformat.R
import config.AdConfig
import base.BaseFragment
import app.ui.binding.ActionBarBinding
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType

class FragmentExit : BaseFragment<ActionBarBinding>(R.layout.fragment_exit) {

    override fun onViewReady() {
        binding!!.firstButton.setOnClickListener {
            mainActivity.showRateUsDialog()
        }
        binding!!.secondButton.setOnClickListener(ExitClickListener(this, 0))
    }

    /** Back leaves the exit screen for home. */
    override fun onBackPressed() {
        ExitClickListener(this, 1).onClick(null)
    }

    override fun onFirstViewCreated() {

        // Prevents a second request while one is in flight; the premium flag and connection state
        // are passed to the loader along with both config values.
        if (viewModel.nativeAdLoader.nativeAd == null && !viewModel.nativeAdLoader.isLoading) {
            viewModel.nativeAdLoader.preloadNativeAd(
                activity,
                AdConfig.nativeExitScreenId,
                AdConfig.nativeExitScreen,
                viewModel.preferences.isPremium(),
                viewModel.connectivity.isConnected(),
            object : NativeAdCallback {
                override fun onAdLoaded() {
                // The callback arrives later, so the fragment may already be detached;
                // requireActivity and the binding would fail then, hence isAdded.
                if (isAdded) {
                    viewModel.nativeAdLoader.showNativeAd(requireActivity(), binding!!.adsPlaceHolder, NativeType.MEDIUM)
                }
                }

                // No ad for this user (premium, offline or switched off): the slot is hidden.
                override fun onAdFailed(adError: String) {
                    if (isAdded) {
                        viewModel.nativeAdLoader.showNativeAd(requireActivity(), binding!!.adsPlaceHolder, NativeType.MEDIUM)
                    }
                }

                override fun onAdImpression() {}
            })
        } else launchWhenResumed {
            // Reached when an ad is cached or already loading; showing waits until the fragment is
            // resumed.
            viewModel.nativeAdLoader.showNativeAd(requireActivity(), binding!!.adsPlaceHolder, NativeType.MEDIUM)
        }
    }
}
