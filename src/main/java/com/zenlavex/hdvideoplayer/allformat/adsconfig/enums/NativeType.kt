/*
 * Slot size read by showLoadingAd and populateNativeAd.
 */
package com.zenlavex.hdvideoplayer.allformat.adsconfig.enums

/** Size of a native ad slot: SMALL has no media view, MEDIUM shows the media view. */
enum class NativeType {
    SMALL,
    MEDIUM
}
