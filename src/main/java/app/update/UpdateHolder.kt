package app.update

/**
 * The in-app update state is held by one object, updater.AppUpdater.
 */
typealias UpdateHolder = updater.AppUpdater
