package app.ui.dialogs

import adapters.SubtitleLanguageAdapter
import action.Action
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

/**
 * Action 0 returns a new SubtitleLanguageAdapter. Any other action saves the picked language,
 * clears the first-screen flag and recreates the activity in that language.
 */
class DialogActionCallback(
    val fragment: LanguageDialog,
    val action: Int
) : Action {

    override fun invoke(): Any {
        return when (action) {
            0 -> {
                return SubtitleLanguageAdapter(fragment)
            }
            else -> {
                fragment.apply {

                    helper.preferences().sharedPreferences.edit().apply {
                        // apply() updates the in-memory preferences at once and writes to disk
                        // later, so the recreated activity already reads the new language.
                        putString("selectedLanguageCodeVideoPlayer", selectedLanguage.code)
                        putString("selectedLanguageNameVideoPlayer", selectedLanguage.name)
                        putBoolean("showFirstScreenVideoPlayer", false)
                        apply()
                    }

                    val mainActivity = activity as MainActivity
                    // Closed first, so the recreated screens do not show the sheet again.
                    dismiss()
                    mainActivity.recreate()
                }
                Unit
            }
        }
    }
}
