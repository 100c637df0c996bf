// Stand-in for media3-exoplayer-rtsp's package-private RTSP client internals (RtspHeaders,
// RtspMessageUtil, RtspClient and its request bookkeeping, SessionDescriptionParser,
// RtspSessionTiming, RtspTrackTiming; the RTSP module is not on the class path): only what
// app.dispatch.SwitchRunnable kind 14 uses.
package app.rtsp

import android.net.Uri
import android.util.SparseArray
import app.holders.MessageHolder
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import java.util.regex.Pattern

/** RTSP headers, looked up by canonical name. */
class HeaderSet(holder: MessageHolder) {
    @JvmField
    val entries: ImmutableListMultimap<String, String>

    init {
        val builder = ImmutableListMultimap.builder<String, String>()
        val names = holder.headerNames()
        val values = holder.headerValues()
        for (i in names.indices) builder.put(names[i], values[i])
        entries = builder.build()
    }

    /** The last value of the header, or null. */
    fun value(name: String): String? {
        val list = entries.get(canonicalName(name))
        return if (list.isEmpty()) null else list[list.size - 1]
    }

    fun asMultimap(): ImmutableListMultimap<String, String> = entries

    companion object {
        private val KNOWN = listOf(
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate",
            "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session",
            "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate",
        )

        @JvmStatic
        fun canonicalName(name: String): String =
            KNOWN.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
    }
}

/** A request that waits for its response: its method and headers. */
class PendingRequest(@JvmField val method: Int, @JvmField val headers: HeaderSet)

/** A parsed WWW-Authenticate header; scheme 1 is Basic, 2 Digest. */
class AuthInfo(@JvmField val scheme: Int, @JvmField val realm: String, @JvmField val nonce: String, @JvmField val opaque: String)

/** A parsed Session header: the session id and its timeout. */
class SessionHeader(@JvmField val sessionId: String, @JvmField val timeoutMs: Long)

/** User name and password taken from an RTSP URI. */
class UserInfo(@JvmField val username: String, @JvmField val password: String)

/** RTSP message helpers: request and status lines, method names, header parsing. */
object RtspText {
    @JvmField val REQUEST_LINE: Pattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0")
    @JvmField val STATUS_LINE: Pattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)")
    const val LINE_SEPARATOR = "\r\n"

    private val METHODS = arrayOf(
        "", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
        "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN",
    )
    private val SESSION_HEADER = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?")
    private val AUTH_HEADER = Pattern.compile("(Basic|Digest)\\s+(.+)")
    private val AUTH_PARAM = Pattern.compile("(\\w+)=\"?([^\",]*)\"?")

    @JvmStatic
    fun methodName(method: Int): String {
        require(method in 1 until METHODS.size)
        return METHODS[method]
    }

    @JvmStatic
    fun parseMethod(name: String): Int {
        val index = METHODS.indexOf(name)
        require(index > 0) { name }
        return index
    }

    @JvmStatic
    fun parsePublicHeader(header: String?): ImmutableList<Int> {
        if (header == null) return ImmutableList.of()
        val builder = ImmutableList.builder<Int>()
        for (method in header.split(",\\s?".toRegex())) builder.add(parseMethod(method))
        return builder.build()
    }

    @JvmStatic
    fun parseSessionHeader(header: String): SessionHeader {
        val matcher = SESSION_HEADER.matcher(header)
        // A malformed header throws IllegalArgumentException here, where media3's RtspMessageUtil
        // throws ParserException.
        require(matcher.matches()) { header }
        val timeout = matcher.group(2)
        return SessionHeader(matcher.group(1)!!, if (timeout != null) timeout.toLong() * 1000 else 60_000L)
    }

    @JvmStatic
    fun parseWwwAuthenticate(header: String): AuthInfo {
        val matcher = AUTH_HEADER.matcher(header)
        require(matcher.matches()) { header }
        val params = HashMap<String, String>()
        val param = AUTH_PARAM.matcher(matcher.group(2)!!)
        while (param.find()) params[param.group(1)!!] = param.group(2) ?: ""
        val scheme = if (matcher.group(1) == "Basic") 1 else 2
        // A missing realm, nonce or opaque becomes an empty string here; media3's parser instead
        // rejects a header whose Basic or Digest form does not match with ParserException.
        return AuthInfo(scheme, params["realm"] ?: "", params["nonce"] ?: "", params["opaque"] ?: "")
    }

    @JvmStatic
    fun removeCredentials(uri: Uri): Uri {
        val userInfo = uri.encodedUserInfo ?: return uri
        val authority = uri.encodedAuthority!!.removePrefix("$userInfo@")
        return uri.buildUpon().encodedAuthority(authority).build()
    }

    @JvmStatic
    fun parseCredentials(uri: Uri): UserInfo? {
        val userInfo = uri.userInfo ?: return null
        val colon = userInfo.indexOf(':')
        return if (colon < 0) null else UserInfo(userInfo.substring(0, colon), userInfo.substring(colon + 1))
    }
}

/** The RTSP client session the responses belong to. */
abstract class StreamSession {
    @JvmField var credentials: UserInfo? = null
    @JvmField var authRequested: Boolean = false
    lateinit var authInfo: AuthInfo
    @JvmField var state: Int = -1
    @JvmField var sessionId: String? = null
    lateinit var uri: Uri

    abstract val listener: SessionListener
    abstract val messageSender: MessageSender
    abstract val userAgent: String
    abstract val messageChannel: MessageChannel
    abstract val pendingRequests: SparseArray<PendingRequest>
    abstract val requestSender: RequestSender

    abstract fun dispatchError(error: Throwable)

    interface SessionListener {
        fun onError(message: String, cause: Throwable?)
    }

    interface RequestSender {
        fun retryLast()

        fun sendOptions(uri: Uri, sessionId: String?)
    }

    interface MessageChannel {
        fun send(lines: List<String>)
    }

    /** The sender's owning session (content) and its next CSeq (number). */
    class MessageSender(@JvmField val content: Any?) {
        @JvmField var number: Int = 0
    }

    companion object {
        @JvmStatic
        fun getPendingRequests(session: StreamSession): SparseArray<PendingRequest> = session.pendingRequests

        @JvmStatic
        fun getUri(session: StreamSession): Uri = session.uri

        @JvmStatic
        fun getRequestSender(session: StreamSession): RequestSender = session.requestSender

        @JvmStatic
        fun dispatchError(session: StreamSession, error: Throwable) = session.dispatchError(error)
    }
}

/** A session description: its "x=value" lines in order. */
class SessionDescription(@JvmField val lines: List<String>)

object DescriptionParser {
    /**
     * Only splits the text into its non-empty lines; media3's SessionDescriptionParser checks each
     * line and builds the parsed description, throwing ParserException on malformed input.
     */
    @JvmStatic
    fun parse(text: String): SessionDescription =
        SessionDescription(text.split("\r\n", "\n").filter { it.isNotEmpty() })
}

/** The play range from a Range header: start and stop in ms (stop -9223372036854775807 if open). */
class RangeTiming(@JvmField val startTimeMs: Long, @JvmField val stopTimeMs: Long) {
    companion object {
        @JvmField val DEFAULT = RangeTiming(0L, -9223372036854775807L)

        @JvmStatic
        fun parse(header: String): RangeTiming {
            val value = header.trim()
            // Malformed input throws IllegalArgumentException here, from require or from the
            // number parsing, where media3's RtspSessionTiming throws ParserException.
            require(value.startsWith("npt=")) { header }
            val range = value.substring(4).split("-")
            val start = if (range[0] == "now") 0L else (range[0].toDouble() * 1000).toLong()
            val stop = if (range.size > 1 && range[1].isNotEmpty()) (range[1].toDouble() * 1000).toLong() else -9223372036854775807L
            return RangeTiming(start, stop)
        }
    }
}

/** One track's RTP-Info entry: its URI, sequence number and RTP timestamp. */
class TrackTiming(@JvmField val uri: Uri, @JvmField val sequenceNumber: Int, @JvmField val rtpTimestamp: Long)

object RtpInfoParser {
    @JvmStatic
    fun parse(sessionUri: Uri, header: String): ImmutableList<TrackTiming> {
        val builder = ImmutableList.builder<TrackTiming>()
        for (entry in header.split(",")) {
            var uri: Uri? = null
            var seq = -1
            var time = -9223372036854775807L
            for (attribute in entry.split(";")) {
                val eq = attribute.indexOf('=')
                if (eq < 0) continue
                val name = attribute.substring(0, eq).trim()
                val value = attribute.substring(eq + 1).trim()
                // Attributes other than url, seq and rtptime are skipped here, and a missing url
                // fails with IllegalArgumentException rather than media3's ParserException.
                when (name) {
                    "url" -> uri = Uri.parse(value).let { if (it.isAbsolute) it else sessionUri.buildUpon().appendEncodedPath(value).build() }
                    "seq" -> seq = value.toInt()
                    "rtptime" -> time = value.toLong()
                }
            }
            requireNotNull(uri) { entry }
            builder.add(TrackTiming(uri, seq, time))
        }
        return builder.build()
    }
}
