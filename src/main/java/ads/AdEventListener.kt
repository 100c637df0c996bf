package ads

import app.ads.callbacks.InterstitialEvents
import app.ads.callbacks.NativeAdCallback

/** Every ad callback: load result, impression and full-screen events. */
interface AdEventListener : NativeAdCallback, InterstitialEvents
