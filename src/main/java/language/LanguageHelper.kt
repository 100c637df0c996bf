/*
 * Builds the list of languages offered in the language picker, marking the one whose code matches
 * the saved selection.
 */
package language

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem

/**
 * The languages the app can be shown in: the code kept in "selectedLanguageCodeVideoPlayer", the
 * English name (kept in "selectedLanguageNameVideoPlayer") and the name in the language itself.
 * Only languages that res/values-<code>/strings.xml translates are offered.
 */
class LanguageHelper {

    /**
     * The list is returned in this order; a selectedCode that matches none of these codes leaves
     * every item unselected.
     */
    private val languages = listOf(
        Triple("en", "English", "English"),
        Triple("es", "Spanish", "Español"),
        Triple("fr", "French", "Français"),
        Triple("de", "German", "Deutsch"),
        Triple("pt", "Portuguese", "Português"),
        Triple("hi", "Hindi", "हिन्दी")
    )

    /** A fresh list with the language of [selectedCode] marked as selected. */
    fun getLanguageList(selectedCode: String): List<LanguageItem> =
        languages.map { (code, name, native) ->
            LanguageItem(code, name, native, 0, code == selectedCode)
        }
}
