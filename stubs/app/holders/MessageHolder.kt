// Stand-in for media3-exoplayer-rtsp's package-private RTSP message records (RtspHeaders.Builder,
// RtspOptionsResponse, RtspSetupResponse; the RTSP module is not on the class path): only what
// app.dispatch.SwitchRunnable kind 14 uses.
package app.holders

import app.rtsp.HeaderSet

class MessageHolder(@JvmField val payload: Any?, @JvmField val kind: Int) {
    private val names = ArrayList<String>()
    private val values = ArrayList<String>()

    /** A header builder with room for capacity headers. */
    constructor(capacity: Int) : this(null, 0) {
        names.ensureCapacity(capacity)
        values.ensureCapacity(capacity)
    }

    /** An OPTIONS response: the server's supported methods. */
    constructor(allowedMethods: List<*>) : this(allowedMethods, 4)

    /** A header builder for a reply: user agent, session id and CSeq. */
    constructor(userAgent: String?, sessionId: String?, cSeq: Int) : this(null, 0) {
        if (userAgent != null) add("User-Agent", userAgent)
        add("CSeq", cSeq.toString())
        if (sessionId != null) add("Session", sessionId)
    }

    fun add(name: String, value: String): MessageHolder {
        names.add(HeaderSet.canonicalName(name.trim()))
        values.add(value.trim())
        return this
    }

    /** Adds "Name: value" header lines. */
    fun addAll(lines: List<String>): MessageHolder {
        for (line in lines) {
            val colon = line.indexOf(':')
            if (colon > 0) add(line.substring(0, colon), line.substring(colon + 1))
        }
        return this
    }

    fun headerNames(): List<String> = names

    fun headerValues(): List<String> = values

    fun build(): HeaderSet = HeaderSet(this)
}
