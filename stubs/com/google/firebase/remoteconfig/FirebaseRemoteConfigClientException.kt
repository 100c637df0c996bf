// Stand-in for Firebase Remote Config (firebase-config), which is not served here.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

open class FirebaseRemoteConfigException(message: String) : FirebaseException(message)

class FirebaseRemoteConfigClientException(message: String) : FirebaseRemoteConfigException(message)
