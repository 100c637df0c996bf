/*
 * A fun interface, so a lambda can be passed wherever a closer is expected.
 */
package sheets

/**
 * Closes a sheet once its closing animation has ended.
 */
fun interface SheetCloser {
    fun close()
}
