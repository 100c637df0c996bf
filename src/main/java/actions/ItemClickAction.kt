package actions

import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.PlaybackSpeedItem

/** Tap on a row of a speed or ratio list: (position, item, item.speed). */
typealias ItemClickAction = (Int, PlaybackSpeedItem, Float) -> Unit
