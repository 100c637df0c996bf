// Stand-in for Firebase Remote Config (firebase-config), which is not served here.
// It holds the in-app defaults (setDefaultsAsync reads the XML defaults resource); fetchAndActivate
// fails as it does when no server can be reached, so the active values stay the defaults.
package com.google.firebase.remoteconfig

import android.app.Application
import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    /**
     * The settings are stored, but nothing here reads them, because no fetch is ever made.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * The defaults are parsed and stored before this returns, so the task is already complete.
     * Remote Config finishes this step in the background.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parsed = readDefaults(appContext(), resourceId)
        synchronized(defaults) {
            defaults.clear()
            defaults.putAll(parsed)
        }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(defaults) {
            defaults.clear()
            values.forEach { (k, v) -> defaults[k] = v.toString() }
        }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(FirebaseRemoteConfigClientException("The client had an error while calling the backend: no server reachable"))

    fun getString(key: String): String = getValue(key).asString()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    /**
     * Only the defaults are read, because no fetched value is ever active here. As in Remote
     * Config, a missing key gives an empty string with the static source, which asLong and
     * asDouble read as zero.
     */
    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = synchronized(defaults) { defaults[key] }
        return if (value != null) RemoteConfigValue(value, VALUE_SOURCE_DEFAULT) else RemoteConfigValue("", VALUE_SOURCE_STATIC)
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance

        // The SDK's internal continuations (setDefaultsAsync, fetch, activate).
        @JvmStatic
        fun c(container: ConfigContainer): Task<Void?> = Tasks.forResult(null)

        @JvmStatic
        fun d(fetchedConfigsTask: Task<*>, activatedConfigsTask: Task<*>): Task<Boolean> =
            Tasks.forResult(fetchedConfigsTask.isSuccessful && fetchedConfigsTask.result != null)

        @JvmStatic
        fun e(response: ConfigFetchHandler.FetchResponse): Task<Void?> = Tasks.forResult(null)

        @JvmStatic
        fun f(response: ConfigFetchHandler.FetchResponse): Task<Void?> = Tasks.forResult(null)

        // The real SDK takes the context of the default FirebaseApp; without one (no google-services
        // values) the running Application is used.
        private fun appContext(): Context {
            try {
                return FirebaseApp.getInstance().applicationContext
            } catch (e: IllegalStateException) {
                val app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null) as Application?
                return app ?: throw e
            }
        }

        // <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>
        private fun readDefaults(context: Context, resourceId: Int): Map<String, String> {
            val result = HashMap<String, String>()
            val parser: XmlResourceParser = context.resources.getXml(resourceId)
            val it = parser
            try {
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                var event = it.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    when (event) {
                        XmlPullParser.START_TAG -> tag = it.name
                        XmlPullParser.END_TAG -> {
                            if (it.name == "entry") {
                                if (key != null && value != null) result[key!!] = value!!
                                key = null
                                value = null
                            }
                            tag = null
                        }
                        XmlPullParser.TEXT -> when (tag) {
                            "key" -> key = it.text
                            "value" -> value = it.text
                        }
                    }
                    event = it.next()
                }
            } finally {
                parser.close()
            }
            return result
        }
    }
}
