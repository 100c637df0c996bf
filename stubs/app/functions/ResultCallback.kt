// Stand-in for a Vungle SDK internal result callback (Vungle is not served).
package app.functions

fun interface ResultCallback {
    fun onResult(result: Any?)
}
