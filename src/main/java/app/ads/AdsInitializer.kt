/*
 * The manager is built lazily, so its lifecycle registration waits for the first read of
 * appOpenManager.
 */
package app.ads

import android.app.Application

/** Holds the app-open manager; creating it starts watching for the app's return to the foreground. */
class AdsInitializer(val application: Application) {
    val appOpenManager: Lazy<AppOpenManager> = lazy { AppOpenManager(application) }
}
