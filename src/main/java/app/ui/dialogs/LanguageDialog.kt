/*
 * Shows a language picker list in a bottom sheet. On setup it loads the list for the code saved in
 * shared preferences. Each tap comes back through onLanguageSelected, which records the item and
 * reloads the list for the new code. The chosen item is only held in selectedLanguage, since
 * nothing here writes it back to preferences. The three buttons pass action codes 0, 1 and 2 to
 * DialogClickListener.
 */
package app.ui.dialogs

import adapters.SubtitleLanguageAdapter
import app.ui.binding.ButtonListBinding2
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.base.BaseBottomSheetFragment
import language.LanguageHelper
import listeners.LanguageSelectionListener

class LanguageDialog :
    BaseBottomSheetFragment<ButtonListBinding2>(R.layout.bottom_sheet_language),
    LanguageSelectionListener {

    private val languageAdapter by lazy {
        // The adapter gets this dialog as its LanguageSelectionListener, so taps in the list reach
        // onLanguageSelected.
        SubtitleLanguageAdapter(this@LanguageDialog)
    }

    private val languageHelper by lazy { LanguageHelper() }

    /**
     * Reading this before any tap throws UninitializedPropertyAccessException, so check
     * hasSelection first.
     */
    lateinit var selectedLanguage: LanguageItem

    /** True once a language has been tapped in the list. */
    fun hasSelection(): Boolean = ::selectedLanguage.isInitialized

    override fun setupViews() {
        // Setup click listeners
        binding.secondButton.setOnClickListener(
            DialogClickListener(
                this,
                0
            )
        )
        binding.firstButton.setOnClickListener(
            DialogClickListener(
                this,
                1
            )
        )
        binding.iconView.setOnClickListener(
            DialogClickListener(
                this,
                2
            )
        )

        // Setup dialog show listener
        dialog?.setOnShowListener(
            BottomSheetShowListener(
                this@LanguageDialog
            )
        )

        // Setup RecyclerView for language selection
        binding.listView.adapter = languageAdapter
        // getString may return null, so the elvis operator also falls back to "en".
        val currentLanguageCode =
            helper.preferences().sharedPreferences.getString("selectedLanguageCodeVideoPlayer", "en") ?: "en"
        val languageList = languageHelper.getLanguageList(currentLanguageCode)
        languageAdapter.submitList(languageList)
    }

    /**
     * Called when a language is selected in the RecyclerView.
     * @param selectedItem The language that was selected.
     */
    override fun onLanguageSelected(selectedItem: LanguageItem) {
        selectedLanguage = selectedItem
        val updatedList = languageHelper.getLanguageList(selectedItem.code)
        languageAdapter.submitList(updatedList)
    }
}
