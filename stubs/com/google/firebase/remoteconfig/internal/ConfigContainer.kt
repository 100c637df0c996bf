// Stand-in for Firebase Remote Config (firebase-config), which is not served here.
package com.google.firebase.remoteconfig.internal

import org.json.JSONObject

class ConfigContainer(val configs: JSONObject)
