package app.update.install

/**
 * The install state Play reports to an InstallStateUpdatedListener (status via installStatus()).
 */
typealias InstallStateEvent = com.google.android.play.core.install.InstallState
