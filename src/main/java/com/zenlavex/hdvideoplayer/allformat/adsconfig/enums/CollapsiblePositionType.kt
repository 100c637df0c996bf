/*
 * Anchor choices passed through BannerAdLoader to AdsManager.loadBanner.
 */
package com.zenlavex.hdvideoplayer.allformat.adsconfig.enums

/** Where a collapsible banner anchors; NONE asks for a plain banner. */
enum class CollapsiblePositionType {
    NONE,
    TOP
}
