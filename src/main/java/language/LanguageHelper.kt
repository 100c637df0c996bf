package language

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.LanguageItem

/**
 * The languages the app can be shown in: the code kept in "selectedLanguageCodeVideoPlayer", the
 * English name (kept in "selectedLanguageNameVideoPlayer") and the name in the language itself.
 */
class LanguageHelper {

    private val languages = listOf(
        Triple("en", "English", "English"),
        Triple("hi", "Hindi", "हिन्दी"),
        Triple("es", "Spanish", "Español"),
        Triple("fr", "French", "Français"),
        Triple("de", "German", "Deutsch"),
        Triple("pt", "Portuguese", "Português"),
        Triple("ar", "Arabic", "العربية"),
        Triple("ru", "Russian", "Русский"),
        Triple("in", "Indonesian", "Bahasa Indonesia"),
        Triple("tr", "Turkish", "Türkçe"),
        Triple("ur", "Urdu", "اردو"),
        Triple("bn", "Bengali", "বাংলা"),
        Triple("ja", "Japanese", "日本語"),
        Triple("ko", "Korean", "한국어"),
        Triple("zh", "Chinese", "中文")
    )

    /** A fresh list with the language of [selectedCode] marked as selected. */
    fun getLanguageList(selectedCode: String): List<LanguageItem> =
        languages.map { (code, name, native) ->
            LanguageItem(code, name, native, 0, code == selectedCode)
        }
}
