// Stand-in for OkHttp's okhttp3.Response (OkHttp is not on the class path): only the members
// app.media.support.NoOpAdCallback.clearRequestField uses.
package okhttp3

class Response(@JvmField val body: Any?) {
    fun newBuilder(): Builder = Builder(this)

    class Builder(response: Response) {
        @JvmField var body: Any? = response.body

        // Only body carries over; OkHttp's builder also copies the request, protocol, code,
        // message and headers of the response.
        fun build(): Response = Response(body)
    }
}
