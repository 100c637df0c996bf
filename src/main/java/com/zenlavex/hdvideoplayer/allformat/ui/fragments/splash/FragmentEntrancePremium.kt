/*
 * Premium offer screen that logs an event, starts an endless scale pulse on the continue button
 * and schedules hideRunnable after 2000 ms. It observes purchase results for the view's lifetime
 * and routes taps on five views through EntrancePremiumClick with indexes 0 to 4. onDestroyView
 * removes the pending runnable and cancels the pulse, because neither the handler nor the animator
 * stops on its own when the view goes away.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import ui.permissions.BaseBindingFragment
import app.callbacks.ActionRunnable
import app.callbacks.ObserverAdapter
import app.callbacks.ScreenCallback
import com.zenlavex.hdvideoplayer.allformat.R
import app.ui.binding.DialogBinding
import logging.ErrorLogger
import app.splash.EntrancePremiumClick

class FragmentEntrancePremium :
    BaseBindingFragment<DialogBinding>(R.layout.fragment_entrance_premium){

    /**
     * Bound to the main looper, so hideRunnable runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val hideRunnable = ActionRunnable(this, 1)
    /** The continue button's pulse, cancelled with the view. */
    var pulse: ObjectAnimator? = null

    override fun onViewReady() {}

    override fun onFirstViewCreated() {
        ErrorLogger.logEvent(" splash_IAP")
        handler.postDelayed(hideRunnable, 2000)
        // Endless pulse on the continue button
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            binding.btnContinue,
            PropertyValuesHolder.ofFloat("scaleX", 1.2f),
            PropertyValuesHolder.ofFloat("scaleY", 1.2f)
        ).apply {
            // Each 600 ms leg scales the button to 1.2x, and REVERSE brings it back. INFINITE
            // repeats this until cancel is called.
            duration = 600L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        anim.start()
        pulse = anim
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        appConfig().purchaseLauncher.value.purchaseResult.observe(viewLifecycleOwner, ObserverAdapter(1, ScreenCallback(this, 2)))

        binding.imageView.setOnClickListener(EntrancePremiumClick(this, 0))
        binding.btnContinue.setOnClickListener(EntrancePremiumClick(this, 1))
        binding.label3.setOnClickListener(EntrancePremiumClick(this, 2))
        binding.label2.setOnClickListener(EntrancePremiumClick(this, 3))
        binding.label1.setOnClickListener(EntrancePremiumClick(this, 4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, hideRunnable could still fire up to 2000 ms after the view is gone.
        handler.removeCallbacks(hideRunnable)
        pulse?.cancel()
    }

}
