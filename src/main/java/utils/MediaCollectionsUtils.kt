package utils

object MediaCollectionsUtils {
    /** A one-item list, as MediaStore's write and delete requests take a collection of uris. */
    @JvmStatic
    fun <T> wrapInList(item: T): List<T> = listOf(item)
}
