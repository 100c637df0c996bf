/*
 * One callback that hands over the whole tapped LanguageItem rather than its row position.
 */
package listeners;

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem;

/**
 * Told which language row was tapped; the language row bindings call it with their bound item.
 */
public interface LanguageSelectionListener {
    void onLanguageSelected(LanguageItem languageItem);
}
