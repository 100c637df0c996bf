/*
 * One language row's data, held in mutable fields. The five read-only properties below add no
 * state; each returns one of info, language or isSelected.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.dataModels

/**
 * A language of the language lists: [code] is the locale code kept in the preferences, [info]
 * the name shown as the row's title, [language] the line under it, [im] the flag drawable and
 * [isSelected] whether it is the chosen one. The binding classes read the same values under the
 * other names below.
 */
data class LanguageItem(
    @JvmField var code: String,
    @JvmField var info: String,
    @JvmField var language: String = "",
    @JvmField var im: Int = 0,
    @JvmField var isSelected: Boolean = false
) {
    /**
     * name and title both return info, so a row whose info is "English" reads "English" under
     * either name.
     */
    val name: String get() = info
    val title: String get() = info
    val subtitle: String get() = language
    val selected: Boolean get() = isSelected
    val sub: Boolean get() = isSelected
}
