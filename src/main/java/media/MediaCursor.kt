/*
 * The interface carries only the index; which list is walked is left to the implementer.
 */
package media

/** Something that walks a list of media; position -1 means before the first item. */
interface MediaCursor {
    var position: Int
}
