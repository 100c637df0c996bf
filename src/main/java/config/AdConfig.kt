/*
 * Plain mutable fields grouped by placement: each placement pairs an Int switch with a unit id,
 * and interstitial placements add a floor pair. Values are overwritten in place, so a screen reads
 * whatever was written last.
 */
package config

/**
 * The one store of ad settings. RemoteConfigManager.storeAdsJson writes the flag (Int, 0 = off) and
 * the unit id of each "adsJson" key under the key's own name; the screens read the same fields.
 * The starting values are those of R.xml.default_config, used until a fetch succeeds.
 * The localized strings are copied in by EntranceActivity.setLocalizedStrings.
 */
object AdConfig {
    /**
     * Starting unit ids, shared by every placement of the same format until fetched values replace
     * them.
     */
    private const val TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
    private const val TEST_NATIVE = "ca-app-pub-3940256099942544/2247696110"
    private const val TEST_BANNER = "ca-app-pub-3940256099942544/6300978111"
    private const val TEST_APP_OPEN = "ca-app-pub-3940256099942544/9257395921"

    // Splash interstitial and its floor (retry) unit.
    var interSplash = 1
    /**
     * Every switch starts at 1, so each placement is on until a fetched config writes 0.
     */
    var interSplashId = TEST_INTERSTITIAL
    /**
     * The floor pair has its own switch, so it can be turned off while the main unit stays on.
     */
    var interFloorSplash = 1
    var interFloorSplashId = TEST_INTERSTITIAL

    // Player interstitial and its floor unit.
    var interVideoPlayer = 1
    var interVideoPlayerId = TEST_INTERSTITIAL
    var interFloorVideoPlayer = 1
    var interFloorVideoPlayerId = TEST_INTERSTITIAL

    // "Open with" interstitial and its floor unit.
    var interOpenWith = 1
    var interOpenWithId = TEST_INTERSTITIAL
    var interFloorOpenWith = 1
    var interFloorOpenWithId = TEST_INTERSTITIAL

    // Natives.
    var nativeLanguage = 1
    var nativeLanguageId = TEST_NATIVE
    var nativeOnboard = 1
    var nativeOnboardId = TEST_NATIVE
    var nativeFullScreenOnboard = 1
    var nativeFullScreenOnboardId = TEST_NATIVE
    var replayNativeVideoScreen = 1
    var replayNativeVideoScreenId = TEST_NATIVE
    var nativeExitScreen = 1
    var nativeExitScreenId = TEST_NATIVE
    var nativeAllVideo = 1
    var nativeAllVideoId = TEST_NATIVE

    // Banners.
    var bannerSplash = 1
    var bannerSplashId = TEST_BANNER
    var bannerHome = 1
    var bannerHomeId = TEST_BANNER

    // App-open.
    var openAppAd = 1
    var openAppAdId = TEST_APP_OPEN
    var appOpenWith = 1
    var appOpenWithId = TEST_APP_OPEN

    var videoPlayerRemoteCounter = 1

    // 1 = the premium offer is a step of the entrance flow (for users who are not premium).
    var premiumSplash = 1

    // Localized strings (EntranceActivity.setLocalizedStrings).
    var permissionText = ""
    var allowText = ""
    var notAllowText = ""
    /**
     * InAppReview passes this and rateMessageText straight to the rating dialog, so both must be
     * filled in before a review is offered.
     */
    var giveUsRateText = ""
    var submitLaterText = ""
    var otherVideoPlayerText = ""
    var shareWithFriendsText = ""
    var shareText = ""
    var shareSubjectText = ""
    var sendUsText = ""
    var rateUsText = ""
    var submitText = ""
    var privacyPolicyText = ""
    var addSubtractsText = ""
    var adTitleText = ""
    var rateMessageText = ""
}
