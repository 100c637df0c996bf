// Stand-in for media3-exoplayer-rtsp's package-private RTSP client callbacks (RtspClient's message
// listener and the response records it hands on; the RTSP module is not on the class path): only
// what app.dispatch.SwitchRunnable kind 14 uses. client is the RtspClient session; the response
// callbacks are implemented by the session that owns this handler.
package app.callbacks

open class MessageHandler(@JvmField val client: Any?, @JvmField val extra: Any? = null) {
    /**
     * Every callback throws here, where media3's RTSP client handles the response.
     */
    open fun onDescribeResponse(response: TaggedPair) {
        throw UnsupportedOperationException("RTSP is not available")
    }

    open fun onOptionsResponse(response: Any) {
        throw UnsupportedOperationException("RTSP is not available")
    }

    open fun onPauseResponse() {
        throw UnsupportedOperationException("RTSP is not available")
    }

    open fun onPlayResponse(response: MessageHandler) {
        throw UnsupportedOperationException("RTSP is not available")
    }

    open fun onSetupResponse(response: Any) {
        throw UnsupportedOperationException("RTSP is not available")
    }
}

/** A tagged response record (status, headers, body). */
class TaggedPair(@JvmField val tag: Int, @JvmField val first: Any?, @JvmField val second: Any?)
