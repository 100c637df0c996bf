/*
 * Shows the premium screen: three plan cards (yearly, monthly, weekly) with one highlighted, plus
 * restore and close actions. onFirstViewCreated sets everything up. It logs an event, schedules
 * the first highlight for two seconds later on the main thread, observes the billing purchase
 * state to toast each outcome, and binds every card to launchPurchase. themeMode is shared by the
 * cover tap, the delayed runnable and updateBackgrounds. onDestroyView removes the pending
 * runnable so the highlight does not run after the view is gone.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import logging.ErrorLogger
import app.callbacks.ObserverAdapter
import app.callbacks.ScreenCallback
import app.ui.binding.BaseProfileBinding
import com.bumptech.glide.Glide
import com.zenlavex.hdvideoplayer.allformat.R
import ui.permissions.BaseBindingFragment

class FragmentPremium : BaseBindingFragment<BaseProfileBinding>(
    R.layout.fragment_premium
) {
    /**
     * Which card is highlighted: 0 yearly, 1 monthly, 2 weekly. Only 0 to 2 are handled; any other
     * value leaves the backgrounds as they are.
     */
    var themeMode = 0
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread, where views may be
     * changed.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Uses themeMode as it is when the runnable fires, not when it was posted, with the same
     * mapping as updateBackgrounds. It reads binding and requireContext, so it must not run once
     * the view is destroyed.
     */
    val delayedRunnable = Runnable {
        when (themeMode) {
            2 -> {
                binding.weeklyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_selected_gradient)
                binding.monthlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
                binding.yearlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
            }
            1 -> {
                binding.monthlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_selected_gradient)
                binding.yearlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
                binding.weeklyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
            }
            0 -> {
                binding.yearlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_selected_gradient)
                binding.weeklyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
                binding.monthlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
            }
        }
    }

    override fun onFirstViewCreated() {
        ErrorLogger.logEvent("setting_premium")

        // Until this fires, the cards keep the backgrounds they were inflated with. A cover tap
        // before then already changes them.
        handler.postDelayed(delayedRunnable, 2000)

        // Bound to viewLifecycleOwner, so the observer is removed with the view. Every state,
        // including Processing, shows a toast.
        hostActivity().billing.value.purchaseState.observe(viewLifecycleOwner) {
            when (it) {
                PurchaseState.Success -> getString(R.string.ad_removed_successfully).showToastText()

                PurchaseState.Error -> getString(R.string.error_restoring_purchase).showToastText()

                PurchaseState.NotPurchased -> getString(R.string.no_previous_purchase_found).showToastText()

                PurchaseState.Processing -> getString(R.string.processing_purchase).showToastText()
            }
        }
        // The plan prices, once the store has reported them.
        mainActivity().billing.value.purchaseResult.observe(viewLifecycleOwner, ObserverAdapter(1, ScreenCallback(this, 0)))

        Glide.with(this)
            .load(R.drawable.premium_bg)
            .centerCrop()
            .into(binding.backgroundImage)

        binding.coverView.setOnClickListener {
            // Cycles 0 → 1 → 2 → 0. For example, from 2, (2 + 1) % 3 = 0 moves the highlight back
            // to yearly.
            themeMode = (themeMode + 1) % 3
            updateBackgrounds()
        }

        // Each card buys its product's base plan (yearly, monthly and weekly plan layouts), the
        // same cards ScreenCallback(…, 0) prices.
        binding.yearlyPlanLayout.setOnClickListener { launchPurchase(AppConstants.YEARLY_PLAN_ID, "plan-id-yearly") }

        binding.monthlyPlanLayout.setOnClickListener { launchPurchase(AppConstants.MONTHLY_PLAN_ID, "plan-id-monthly") }

        binding.weeklyPlanLayout.setOnClickListener { launchPurchase(AppConstants.WEEKLY_PLAN_ID, "plan-id-weekly") }

        // subscribeMonthlyText buys the same monthly plan as monthlyPlanLayout.
        binding.subscribeMonthlyText.setOnClickListener { launchPurchase(AppConstants.MONTHLY_PLAN_ID, "plan-id-monthly") }

        // The outcome arrives through the purchaseState observer above and is shown there as a
        // toast.
        binding.restorePurchasesText.setOnClickListener { hostActivity().billing.value.restorePurchases() }

        // Empty listener: taps on the title are taken and do nothing.
        binding.titleView.setOnClickListener { }

        // Finishes the whole host activity, not just this fragment.
        binding.animationView.setOnClickListener { activity?.finish() }
    }

    override fun onHomeSelected() = Unit

    override fun onViewReady() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the two-second highlight if the view is destroyed before it fires.
        handler.removeCallbacks(delayedRunnable)
    }

    /**
     * Starts the store purchase for one base plan and offer, passing the fragment's nullable
     * activity. The callback stores the outcome as the premium status whether it succeeded or
     * failed. On success it toasts and finishes the activity; on failure it toasts both ids joined
     * by a space, for example "<base id> plan-id-monthly".
     */
    fun launchPurchase(baseId: String, offerId: String) {
        hostActivity().billing.value.launchBillingFlow(
            activity,
            baseId,
            offerId
        ) { isSuccess ->
            hostActivity().billing.value.setPremiumStatus(isSuccess)
            if (isSuccess) {
                getString(R.string.ad_removed_successfully).showToastText()
                activity?.finish()
            } else {
                "$baseId $offerId".showToastText()
            }
        }
    }

    /**
     * Gives exactly one card the selected gradient and the other two the non-selected border,
     * according to themeMode.
     */
    fun updateBackgrounds() {
        when (themeMode) {
            0 -> {
                binding.yearlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_selected_gradient)
                binding.weeklyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
                binding.monthlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
            }
            1 -> {
                binding.monthlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_selected_gradient)
                binding.yearlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
                binding.weeklyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
            }
            2 -> {
                binding.weeklyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_selected_gradient)
                binding.monthlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
                binding.yearlyPlanLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_24_non_selected)
            }
        }
    }
}
