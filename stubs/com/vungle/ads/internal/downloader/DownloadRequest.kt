// Stand-in for the Vungle SDK's internal download request (Vungle is not served).
package com.vungle.ads.internal.downloader

class DownloadRequest(@JvmField val url: String, @JvmField val path: String)
