/*
 * Fetches Firebase Remote Config when the device is online and copies the ad settings held in its
 * adsJson parameter into AdConfig's static fields. checkRemoteConfig applies fetch settings and
 * XML defaults, starts fetchAndActivate and passes the outcome to RemoteFetchListener, which calls
 * storeAdsJson on success. The caller's callback receives false when offline or on any failure,
 * and true only after every field is stored. parseValueAndAdId turns one JSON entry into a value
 * and an ad ID.
 */
package app.remoteconfig

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.zenlavex.hdvideoplayer.allformat.R
import config.AdConfig
import app.di2.AppHelper
import app.util.ConnectivityChecker
import org.json.JSONObject

class RemoteConfigManager(val connectivityChecker: ConnectivityChecker) {

    init {
        AppHelper()
    }
    val logTag = "TAG_REMOTE_CONFIG"
    fun checkRemoteConfig(callback: (Boolean) -> Unit) {
        // Offline, no fetch starts and the callback receives false at once on the calling thread.
        if (connectivityChecker.isConnected()) {
            val remoteConfig = Firebase.remoteConfig

            // Neither the settings task nor the defaults task is awaited before the fetch below
            // begins.
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigInitLambda(0) as FirebaseRemoteConfigSettings.Builder.() -> Unit))
            remoteConfig.setDefaultsAsync(R.xml.default_config)

            // On a failed fetch both listeners run, but only the completion listener invokes the
            // callback.
            Firebase.remoteConfig.fetchAndActivate()
                .addOnCompleteListener( RemoteFetchListener(this,callback) )
                .addOnFailureListener( RemoteFetchListener(this,callback) )
        } else {
            Log.d(logTag, "checkRemoteConfig: Internet Not Found!")
            callback.invoke(false)
        }
    }

    fun storeAdsJson(callback: (Boolean) -> Unit) {
        val remoteConfig = Firebase.remoteConfig
        val adIdsJson = remoteConfig.getString("adsJson")
        // If adsJson is not a JSON object string, JSONObject throws JSONException, which
        // propagates to RemoteFetchListener and becomes a false callback.
        val adsJsonObj = JSONObject(adIdsJson)

        // Each key is parsed twice: the first call keeps only the value, the second keeps the ad
        // ID with the current AdConfig ID as fallback. For {"interSplash":{"value":1}} interSplash
        // becomes 1 and interSplashId stays unchanged; if interSplash is absent the value becomes
        // 0 and the ID becomes "", since the fallback applies only to a present key.
        AdConfig.interSplash = parseValueAndAdId(adsJsonObj, "interSplash", "").first
        AdConfig.interSplashId = parseValueAndAdId(adsJsonObj, "interSplash", AdConfig.interSplashId).second

        AdConfig.interFloorSplash = parseValueAndAdId(adsJsonObj, "interFloorSplash", "").first
        AdConfig.interFloorSplashId = parseValueAndAdId(adsJsonObj, "interFloorSplash", AdConfig.interFloorSplashId).second

        AdConfig.interVideoPlayer = parseValueAndAdId(adsJsonObj, "interVideoPlayer", "").first
        AdConfig.interVideoPlayerId = parseValueAndAdId(adsJsonObj, "interVideoPlayer", AdConfig.interVideoPlayerId).second

        AdConfig.interFloorVideoPlayer = parseValueAndAdId(adsJsonObj, "interFloorVideoPlayer", "").first
        AdConfig.interFloorVideoPlayerId = parseValueAndAdId(adsJsonObj, "interFloorVideoPlayer", AdConfig.interFloorVideoPlayerId).second

        AdConfig.interOpenWith = parseValueAndAdId(adsJsonObj, "interOpenWith", "").first
        AdConfig.interOpenWithId = parseValueAndAdId(adsJsonObj, "interOpenWith", AdConfig.interOpenWithId).second

        AdConfig.interFloorOpenWith = parseValueAndAdId(adsJsonObj, "interFloorOpenWith", "").first
        AdConfig.interFloorOpenWithId = parseValueAndAdId(adsJsonObj, "interFloorOpenWith", AdConfig.interFloorOpenWithId).second

        AdConfig.nativeLanguage = parseValueAndAdId(adsJsonObj, "nativeLanguage", "").first
        AdConfig.nativeLanguageId = parseValueAndAdId(adsJsonObj, "nativeLanguage", AdConfig.nativeLanguageId).second

        AdConfig.nativeOnboard = parseValueAndAdId(adsJsonObj, "nativeOnboard", "").first
        AdConfig.nativeOnboardId = parseValueAndAdId(adsJsonObj, "nativeOnboard", AdConfig.nativeOnboardId).second
        AdConfig.nativeFullScreenOnboard =
            parseValueAndAdId(adsJsonObj, "nativeFullScreenOnboard", "").first
        AdConfig.nativeFullScreenOnboardId =
            parseValueAndAdId(adsJsonObj, "nativeFullScreenOnboard", AdConfig.nativeFullScreenOnboardId).second
        AdConfig.replayNativeVideoScreen =
            parseValueAndAdId(adsJsonObj, "replayNativeVideoScreen", "").first
        AdConfig.replayNativeVideoScreenId = parseValueAndAdId(adsJsonObj, "replayNativeVideoScreen", AdConfig.replayNativeVideoScreenId).second
        AdConfig.nativeExitScreen = parseValueAndAdId(adsJsonObj, "nativeExitScreen", "").first
        AdConfig.nativeExitScreenId = parseValueAndAdId(adsJsonObj, "nativeExitScreen", AdConfig.nativeExitScreenId).second

        AdConfig.bannerSplash = parseValueAndAdId(adsJsonObj, "bannerSplash", "").first
        AdConfig.bannerSplashId = parseValueAndAdId(adsJsonObj, "bannerSplash", AdConfig.bannerSplashId).second

        AdConfig.bannerHome = parseValueAndAdId(adsJsonObj, "bannerHome", "").first
        AdConfig.bannerHomeId = parseValueAndAdId(adsJsonObj, "bannerHome", AdConfig.bannerHomeId).second

        AdConfig.openAppAd = parseValueAndAdId(adsJsonObj, "openAppAd", "").first
        AdConfig.openAppAdId = parseValueAndAdId(adsJsonObj, "openAppAd", AdConfig.openAppAdId).second

        AdConfig.appOpenWith = parseValueAndAdId(adsJsonObj, "appOpenWith", "").first
        AdConfig.appOpenWithId = parseValueAndAdId(adsJsonObj, "appOpenWith", AdConfig.appOpenWithId).second

        AdConfig.nativeAllVideo = parseValueAndAdId(adsJsonObj, "nativeAllVideo", "").first
        AdConfig.nativeAllVideoId = parseValueAndAdId(adsJsonObj, "nativeAllVideo", AdConfig.nativeAllVideoId).second


        // videoPlayerRemoteCounter and premiumSplash store only the value; no ad ID is kept for
        // them.
        AdConfig.videoPlayerRemoteCounter =
            parseValueAndAdId(adsJsonObj, "videoPlayerRemoteCounter", "").first

        AdConfig.premiumSplash = parseValueAndAdId(adsJsonObj, "premiumSplash", "").first

        val _abTesting = remoteConfig["ABTestVideoPlayer"].asLong()

        Log.d(logTag, "checkRemoteConfig: Fetched Successfully")
        // True is reported only after all assignments succeed; an exception midway leaves earlier
        // AdConfig fields updated and later ones untouched.
        callback.invoke(true)
    }

    companion object {
        /**
         * For a present key the value comes from "value" (0 if missing or not numeric) and the ID
         * from "adId", falling back to defaultAdId when empty. For an absent key it returns (0,
         * "") whatever defaultAdId is. A key mapped to a non-object makes getJSONObject throw
         * JSONException.
         */
        fun parseValueAndAdId(json: JSONObject, key: String, defaultAdId: String): Pair<Int, String> {
            if (json.has(key)) {
                val adObj = json.getJSONObject(key)
                val value = adObj.optInt("value", 0)
                val adId = adObj.optString("adId", "").takeIf { it.isNotEmpty() } ?: defaultAdId
                return Pair(value, adId)
            } else {
                return Pair(0, "")
            }
        }
    }
}
