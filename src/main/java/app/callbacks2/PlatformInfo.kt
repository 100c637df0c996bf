/*
 * Reads four short strings from the Context's application info and package manager; a value that
 * cannot be read comes back as an empty string, never as null.
 */
package app.callbacks2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * The app and device facts reported as library versions: target and minimum SDK, device type and
 * installer. Values that cannot be read are empty.
 */
object PlatformInfo {
    @JvmStatic
    fun targetSdk(context: Context): String {
        val info = context.applicationInfo ?: return ""
        return info.targetSdkVersion.toString()
    }

    @JvmStatic
    fun minSdk(context: Context): String {
        val info = context.applicationInfo ?: return ""
        // ApplicationInfo has minSdkVersion only from API 24 (N), so older devices report an empty
        // string.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) info.minSdkVersion.toString() else ""
    }

    @JvmStatic
    fun devicePlatform(context: Context): String {
        val pm = context.packageManager
        // Checks run in order and the first match wins, so a device reporting both television and
        // watch gives "tv"; a phone matches none and gets an empty string.
        return when {
            pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION) -> "tv"
            pm.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
            pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pm.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
            else -> ""
        }
    }

    @JvmStatic
    fun installer(context: Context): String {
        val installer = context.packageManager.getInstallerPackageName(context.packageName) ?: return ""
        // Spaces and slashes become underscores, so "a b/c" turns into "a_b_c".
        return installer.replace(' ', '_').replace('/', '_')
    }
}
