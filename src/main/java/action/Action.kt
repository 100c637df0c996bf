package action

/**
 * A deferred lookup: the initializer of a `lazy` value.
 */
interface Action : () -> Any?
