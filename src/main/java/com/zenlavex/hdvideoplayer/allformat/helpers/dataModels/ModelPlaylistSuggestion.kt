/*
 * Holds a single suggested playlist name, empty by default.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.dataModels

data class ModelPlaylistSuggestion(
    var sampleName: String = ""
)
