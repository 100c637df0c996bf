/*
 * Pairs a speed option's label with its Float speed, defaulting to 1f.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.dataModels

data class PlaybackSpeedItem(
    var itemName: String = "",
    var speed: Float = 1f,
)
