/*
 * Fills the page's frame with whatever native ad the shared preloader already holds, wires the
 * cover to a click action, and schedules revealRunnable for two seconds later. The pending
 * runnable is dropped when the view is destroyed.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import app.callbacks.ActionRunnable
import app.splash.ClickActionListener
import app.splash.OnboardingViewModel
import app.ui.binding.FrameImageContentBinding
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.adsconfig.enums.NativeType
import com.zenlavex.hdvideoplayer.allformat.adsconfig.populateNativeAd
import ui.permissions.BaseBindingFragment

/**
 * The onboarding page that shows the full-screen native ad preloaded by the onboarding screen.
 * Its close image appears after a delay and moves the pager on.
 */
class FragmentOnBoardingFour : BaseBindingFragment<FrameImageContentBinding>(R.layout.layout_onboarding_four) {

    val sharedViewModel: OnboardingViewModel by activityViewModels()
    val handler = Handler(Looper.getMainLooper())
    val revealRunnable = ActionRunnable(this, 2)

    override fun onViewReady() {}

    override fun onFirstViewCreated() {
        // Nothing is loaded here; if the preloader has no ad yet, the frame stays empty.
        appConfig().nativePreloader.value.nativeAd?.let {
            populateNativeAd(requireActivity(), binding.fl, it, NativeType.MEDIUM)
        }
        binding.ifvCover.setOnClickListener(ClickActionListener(this, 0))
        handler.postDelayed(revealRunnable, 2000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing it keeps the delayed action from firing after the view and its binding are
        // gone.
        handler.removeCallbacks(revealRunnable)
    }
}
