/*
 * One argument-free call carries the work; the implementer decides what it does.
 */
package media

/** A piece of media work run when its runnable fires. */
interface MediaTask {
    fun perform()
}
