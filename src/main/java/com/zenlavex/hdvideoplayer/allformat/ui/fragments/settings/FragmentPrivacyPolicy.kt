package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

import app.ui.binding.DualCardBinding
import com.zenlavex.hdvideoplayer.allformat.R
import ui.permissions.BaseBindingFragment

/**
 * Choice screen: one card goes to the acceptance screen, the other back to settings.
 */
class FragmentPrivacyPolicy : BaseBindingFragment<DualCardBinding>(R.layout.dual_card) {

    override fun onFirstViewCreated() {
        binding.secondCard.setOnClickListener {
            navigateTo(R.id.fragmentSetting)
        }
        binding.firstCard.setOnClickListener {
            navigateTo(R.id.fragmentAcceptPrivacy)
        }

    }

    /**
     * Back always navigates to settings, the same as the second card.
     */
    override fun navigateUp() {
        navigateTo(R.id.fragmentSetting)
    }

    override fun onViewReady() = Unit

    override fun onHomeSelected() = Unit

}
