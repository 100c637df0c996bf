/*
 * Privacy policy screen with two cards: the first returns to settings and the second opens the
 * policy sheet. Up navigation also goes to fragmentSetting, the same place the first card leads.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

import app.callbacks.PrivacyPolicyClickListener
import app.ui.binding.DualCardBinding
import com.zenlavex.hdvideoplayer.allformat.R
import ui.permissions.BaseBindingFragment

class FragmentPrivacyPolicy : BaseBindingFragment<DualCardBinding>(R.layout.fragment_privacy_policy) {

    override fun onFirstViewCreated() {
        binding.mcvCard1.setOnClickListener {
            navigateTo(R.id.fragmentSetting)
        }
        // The policy sheet: accepting opens the consent options, back on it returns here.
        binding.mcvCard2.setOnClickListener(PrivacyPolicyClickListener(this, 1))

    }

    override fun navigateUp() {
        navigateTo(R.id.fragmentSetting)
    }

    override fun onViewReady() = Unit

    override fun onHomeSelected() = Unit

}
