package app.ui.dialogs

import adapters.SubtitleLanguageAdapter
import app.functions.Action
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity

/**
 * Action 0 returns a new SubtitleLanguageAdapter. Any other action clears the first-screen flag
 * and recreates the activity.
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
                        // later, so the recreated activity already reads false.
                        putBoolean("showFirstScreenVideoPlayer", false)
                        apply()
                    }

                    (activity as MainActivity).recreate()
                }
                Unit
            }
        }
    }
}
