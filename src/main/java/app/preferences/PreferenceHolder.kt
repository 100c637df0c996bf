/*
 * Wraps one SharedPreferences instance with typed getters and setters over fixed keys, each with
 * its own default. Writes use apply, so they reach memory at once and disk in the background.
 * screenState and currentPosition live only in this object and are lost with it.
 */
package app.preferences

import android.content.SharedPreferences

/**
 * The app's settings, all in the one "app_preferences" file. The same file is reached as
 * [sharedPreferences], [prefs] and [preferences].
 */
class PreferenceHolder(val sharedPreferences: SharedPreferences) {

    val prefs: SharedPreferences
        get() = sharedPreferences

    val preferences: SharedPreferences
        get() = sharedPreferences

    /** True once the billing client has reported an owned subscription. */
    fun isPremium(): Boolean = sharedPreferences.getBoolean("isAppPurchasedVideoPlayer", false)

    /** Stores the premium flag that [isPremium] reads. */
    fun setPremiumStatus(premium: Boolean) {
        // Because apply updates the in-memory map before writing to disk, an isPremium call right
        // after this already sees the new value.
        sharedPreferences.edit().putBoolean("isAppPurchasedVideoPlayer", premium).apply()
    }

    /** Exit flow step kept in "exitDialogFirstTimeAdded": 0 preload, 1 exit screen, 2 back to 0. */
    fun setExitDialogState(state: Int) = sharedPreferences.edit().putInt("exitDialogFirstTimeAdded", state).apply()
    /** True once the user has rated the app in the rating dialog. */
    fun getRatingFlag(): Boolean = sharedPreferences.getBoolean("isRatedVideoPlayer", false)
    /**
     * Writes the key that getRatingFlag reads; getRatingFlag returns false when the key was never
     * written.
     */
    fun setRatingFlag(rated: Boolean) = sharedPreferences.edit().putBoolean("isRatedVideoPlayer", rated).apply()
    /** Picture-in-picture on leaving the player (settings switch). */
    fun isPipEnabled(): Boolean = sharedPreferences.getBoolean("isPipEnabledVideoPlayer", false)
    /**
     * The default is false, so picture-in-picture stays off until the switch writes true.
     */
    fun setPipEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean("isPipEnabledVideoPlayer", enabled).apply()
    /** Which home screen is showing (2 = settings, 0 = none); kept for this run only. */
    private var screenState: Int = 0
    fun setScreenState(state: Int) { screenState = state }
    /** Last list position of the playlist tab; kept for this run only. */
    private var currentPosition: Int = 0
    fun setCurrentPosition(position: Int) { currentPosition = position }

    /** Layout of the video lists: 0 grid, 1 list (written by the sort dialog). */
    fun layoutType(): Int = sharedPreferences.getInt("videoLayoutListTypeVideoPlayer", 0)

    /** MediaStore column the videos are sorted by, e.g. "title". */
    fun sortField(): String = sharedPreferences.getString("videoLayoutSortingVideoPlayer", "title") ?: "title"

    /** "ASC" or "DESC". */
    fun sortOrder(): String = sharedPreferences.getString("sortingOrderVideoPlayer", "ASC") ?: "ASC"

    /** Player resize mode the resize button applies next: 1 crop, 2 fit to screen, 3 stretch. */
    fun setFullScreenMode(mode: Int) {
        // Stored under videoFullScreenVideoPlayer1; any reader must use this exact key, and a new
        // value replaces the previous mode.
        sharedPreferences.edit().putInt("videoFullScreenVideoPlayer1", mode).apply()
    }
}
