package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home

import adconfig.AdConfig
import base.BaseFragment
import databinding.FragmentExitBinding

class FragmentExit : BaseFragment<FragmentExitBinding>(2131558504) {

    override fun onViewReady() {
        binding!!.firstButton.setOnClickListener {
            mainActivity.showRateUsDialog()
        }
        binding!!.secondButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onFirstViewCreated() {

        // An ad that is already cached is shown once the fragment resumes. Otherwise one is
        // loaded, and it is shown only if the fragment is still added, because requireActivity and
        // binding need an attached fragment.
        if (viewModel.nativeAdCache.nativeAd == null) {
            viewModel.nativeAdLoader.load(
                activity,
                AdConfig.EXIT_NATIVE_ID,
                AdConfig.EXIT_BANNER_ID,
                viewModel.preferences.isPremium(),
                viewModel.remoteConfig.isAdsEnabled()
            ) {
                if (isAdded) {
                    viewModel.nativeAdCache.show(requireActivity(), binding!!.nativeAdContainer)
                }
            }
        } else launchWhenResumed {
            viewModel.nativeAdCache.show(requireActivity(), binding!!.nativeAdContainer)
        }
    }
}
