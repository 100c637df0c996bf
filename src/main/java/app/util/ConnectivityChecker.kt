/*
 * Reads the active network's capabilities; with no active network or no capabilities the answer is
 * false.
 */
package app.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the device has a network that reaches the internet.
 */
class ConnectivityChecker(private val connectivityManager: ConnectivityManager) {
    fun isConnected(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // INTERNET is a declared capability, not a validated one, so a captive-portal network
        // still counts.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
