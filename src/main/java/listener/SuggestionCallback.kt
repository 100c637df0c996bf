package listener

/**
 * Tap on a playlist name suggestion: (position, ModelPlaylistSuggestion). equalizer.SelectionHandler
 * (kind 2, the create-playlist sheet) is the one implementation.
 */
interface SuggestionCallback : (Any?, Any?) -> Unit
