package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

import android.view.View
import app.ui.binding.ButtonRowBaseBinding
import com.zenlavex.hdvideoplayer.allformat.R
import ui.permissions.BaseBindingFragment

class FragmentTheme : BaseBindingFragment<ButtonRowBaseBinding>(
    R.layout.button_row_base
) {
    override fun onViewReady() = Unit
    override fun navigateUp() {
        navigateTo(R.id.fragmentTheme)
    }
    override fun onHomeSelected() = Unit
    override fun onFirstViewCreated() {
        // Restores the marker for the stored theme. The buttons map as second -> 0, first -> 1,
        // third -> 2, not by name order.
        when (hostActivity().preferences().prefs.getInt("IsDarkModeEnable", 0)) {
            0 -> setSectionVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
            1 -> setSectionVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE)
            2 -> setSectionVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE)
        }
        binding.secondButton.setOnClickListener {
            // apply() writes in the background; the marker updates immediately.
            hostActivity().preferences().prefs.edit().putInt("IsDarkModeEnable", 0).apply()
            setSectionVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
        }
        binding.firstButton.setOnClickListener {
            hostActivity().preferences().prefs.edit().putInt("IsDarkModeEnable", 1).apply()
            setSectionVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE)
        }
        binding.thirdButton.setOnClickListener {
            hostActivity().preferences().prefs.edit().putInt("IsDarkModeEnable", 2).apply()
            setSectionVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each marker's space, so rows do not shift when the
     * selection changes.
     */
    fun setSectionVisibility(secondLayout: Int, firstLayout: Int, thirdLayout: Int) {
        binding.secondLayout.visibility = secondLayout
        binding.firstLayout.visibility = firstLayout
        binding.thirdLayout.visibility = thirdLayout
    }

}
