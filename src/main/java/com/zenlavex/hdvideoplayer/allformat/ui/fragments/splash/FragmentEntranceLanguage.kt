/*
 * Language picker that logs a screen event, queues an action to run once the fragment is resumed,
 * and fills the list from the stored language code. The continue button goes through a throttled
 * click listener. Each selection is recorded and the list is rebuilt for that code, so the adapter
 * redraws with the new choice marked.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.splash

import adapters.LanguageAdapter
import ui.permissions.BaseBindingFragment
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem
import app.ui.binding.ButtonListBinding
import click.setThrottledClickListener
import language.LanguageHelper
import listeners.LanguageSelectionListener
import logging.ErrorLogger
import app.splash.EntranceLanguageAction

class FragmentEntranceLanguage :
    BaseBindingFragment<ButtonListBinding>(R.layout.fragment_entrance_language),LanguageSelectionListener{

    val languageAdapter = lazy { LanguageAdapter(this) }
    val languageRepository = lazy { LanguageHelper() }

    /**
     * Stays null until the user taps an item. In this class the stored preference is only read,
     * never written.
     */
    var selectedLanguage: LanguageItem? = null

    override fun onViewReady() {}

    override fun onFirstViewCreated() {
        ErrorLogger.logEvent( "language_screen")
        launchWhenResumed(EntranceLanguageAction(this, 1))
        binding.recyclerView.adapter = languageAdapter.value
        // A missing key yields "en", and the elvis covers a stored null, so getLanguageList always
        // gets a non-null code.
        val languageCode = appConfig().preferences().sharedPreferences
            .getString("selectedLanguageCodeVideoPlayer", "en") ?: "en"
        languageAdapter.value.submitList(languageRepository.value.getLanguageList(languageCode))
        binding.btnContinue.setThrottledClickListener(EntranceLanguageAction(this, 2))
    }

    override fun onLanguageSelected(languageItem: LanguageItem) {
        selectedLanguage = languageItem
        languageAdapter.value.submitList(languageRepository.value.getLanguageList(languageItem.code))
    }

    override fun onHomeSelected() {}
    override fun navigateUp() {}

}
