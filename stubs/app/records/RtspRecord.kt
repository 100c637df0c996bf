// Stand-in for media3-exoplayer-rtsp's package-private RtspResponse (the RTSP module is not on the
// class path): status code, headers and body.
package app.records

class RtspRecord(@JvmField val number: Int, @JvmField val headers: Any, @JvmField val content: Any)
