package app.functions

/** A deferred piece of work that returns its result ([VoidResult] when it has none). */
interface Action : () -> Any
