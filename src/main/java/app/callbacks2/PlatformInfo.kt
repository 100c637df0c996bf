package app.callbacks2

import android.content.Context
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
        return if (Build.VERSION.SDK_INT >= 24) info.minSdkVersion.toString() else ""
    }

    @JvmStatic
    fun devicePlatform(context: Context): String {
        val pm = context.packageManager
        return when {
            pm.hasSystemFeature("android.hardware.type.television") -> "tv"
            pm.hasSystemFeature("android.hardware.type.watch") -> "watch"
            pm.hasSystemFeature("android.hardware.type.automotive") -> "auto"
            Build.VERSION.SDK_INT >= 26 && pm.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
            else -> ""
        }
    }

    @JvmStatic
    fun installer(context: Context): String {
        val installer = context.packageManager.getInstallerPackageName(context.packageName) ?: return ""
        return installer.replace(' ', '_').replace('/', '_')
    }
}
