/*
 * Theme picker with three buttons. Each button stores a value under "IsDarkModeEnable", applies
 * the matching AppCompat night mode at once and moves the visible marker to its own section.
 * onFirstViewCreated restores the marker from the stored value; only 0 to 2 are handled, and any
 * other value leaves the layouts as inflated. Up navigation goes to fragmentSetting, whose theme
 * caption reads the same key.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.ui.binding.ButtonRowBaseBinding
import com.zenlavex.hdvideoplayer.allformat.R
import ui.permissions.BaseBindingFragment

class FragmentTheme : BaseBindingFragment<ButtonRowBaseBinding>(
    R.layout.fragment_theme
) {
    override fun onViewReady() = Unit
    override fun navigateUp() {
        navigateTo(R.id.fragmentSetting)
    }
    override fun onHomeSelected() = Unit
    override fun onFirstViewCreated() {
        // Restores the marker for the stored theme. The buttons map as second -> 0 (light), first -> 1
        // (dark), third -> 2 (follow the system), as MainApplication applies them at start.
        when (hostActivity().preferences().prefs.getInt("IsDarkModeEnable", 0)) {
            0 -> setSectionVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
            1 -> setSectionVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE)
            2 -> setSectionVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE)
        }
        binding.secondButton.setOnClickListener {
            // setDefaultNightMode can recreate running activities, and the stored value is what
            // later launches read back.
            hostActivity().preferences().prefs.edit().putInt("IsDarkModeEnable", 0).apply()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            setSectionVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
        }
        binding.firstButton.setOnClickListener {
            hostActivity().preferences().prefs.edit().putInt("IsDarkModeEnable", 1).apply()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            setSectionVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE)
        }
        binding.thirdButton.setOnClickListener {
            hostActivity().preferences().prefs.edit().putInt("IsDarkModeEnable", 2).apply()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            setSectionVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE)
        }
    }

    /**
     * Parameters come in the order second, first, third, matching the buttons' values 0, 1, 2. For
     * example, value 1 (dark) passes VISIBLE as the second argument, which shows firstLayout.
     */
    fun setSectionVisibility(secondLayout: Int, firstLayout: Int, thirdLayout: Int) {
        binding.secondLayout.visibility = secondLayout
        binding.firstLayout.visibility = firstLayout
        binding.thirdLayout.visibility = thirdLayout
    }

}
