package app.callbacks2

/**
 * A delivered value; content must be present when it is consumed.
 */
open class Payload(@JvmField val content: Any?)
