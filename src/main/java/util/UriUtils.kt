package util

import android.content.ContentResolver
import android.net.Uri

object UriUtils {
    /**
     * The uri with whether it names a local file (no scheme or "file") rather than a content or
     * network uri.
     */
    @JvmStatic
    fun fromUri(uri: Uri): Pair<Uri, Boolean> =
        Pair(uri, uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE)
}
