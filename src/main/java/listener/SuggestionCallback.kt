package listener

/**
 * Tap on a playlist name suggestion: (position, ModelPlaylistSuggestion).
 */
interface SuggestionCallback : (Any?, Any?) -> Unit
