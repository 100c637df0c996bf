// Stand-in for Firebase Remote Config (firebase-config), which is not served here.
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asLong(): Long
    fun asDouble(): Double
    fun asString(): String
    fun asBoolean(): Boolean
    fun getSource(): Int
}

internal class RemoteConfigValue(private val value: String, private val source: Int) : FirebaseRemoteConfigValue {
    override fun asLong(): Long =
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) 0L
        else value.trim().toLongOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")

    override fun asDouble(): Double =
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) 0.0
        else value.trim().toDoubleOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a double.")

    override fun asString(): String = value

    /**
     * Text outside the true set gives false here, while Remote Config throws for text it reads as
     * neither true nor false.
     */
    override fun asBoolean(): Boolean = when (value.trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        else -> false
    }

    override fun getSource(): Int = source
}
