package app.observers

/** The playlist observers under the name the dialogs use: the one app.playlist.PlaylistUpdater. */
typealias LiveDataObserverAction = app.playlist.PlaylistUpdater
