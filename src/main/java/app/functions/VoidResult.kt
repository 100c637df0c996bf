package app.functions

/** The result of an [Action] that produces no value. */
object VoidResult
