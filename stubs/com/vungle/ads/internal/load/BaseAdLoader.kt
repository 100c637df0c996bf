// Stand-in for the Vungle SDK's internal ad loader (Vungle is not served): its asset-download
// callback under the SDK's shipped (obfuscated) name; there is no SDK load to continue here.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.DownloadRequest

class BaseAdLoader {
    object c {
        @JvmStatic
        fun b(loader: BaseAdLoader, request: DownloadRequest) {
        }
    }
}
