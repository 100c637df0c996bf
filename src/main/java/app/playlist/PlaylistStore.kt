package app.playlist

/** DefinitionFactory(1)'s name for the playlists service: the one playlist.PlaylistManager. */
typealias PlaylistStore = playlist.PlaylistManager
