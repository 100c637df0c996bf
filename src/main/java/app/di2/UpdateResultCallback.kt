package app.di2

/**
 * Receives the outcome of an in-app update: success, and a message for the user.
 */
typealias UpdateResultCallback = (Boolean, String) -> Unit
