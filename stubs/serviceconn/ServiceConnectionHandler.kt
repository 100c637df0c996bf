// Stand-in for a library-internal class that only app/callbacks/ActionRunnable names (the target of one
// of its posted kinds; the library is not identified and nothing in the app creates one).
package serviceconn

/** A pending service call, run by [process] once the service is connected. */
class ServiceConnectionHandler(val pending: Runnable?) {
    fun process() {
        pending?.run()
    }
}
