/*
 * A provider that is called when needed: kind 0 builds and returns a new PlaylistSuggestionDialog
 * for mainActivity, while other kinds reset playlistSelected, rebind the list and return Unit.
 */
package app.ui.dialogs

/**
 * Actions of the add-to-playlist sheet (VideoOptionsDialog); [kind] picks one.
 * 0 = the create-playlist sheet it opens; 1 = after a video was found already in the picked
 * playlist: the pick is cleared, so the next add needs a fresh choice.
 */
class PlaylistSheetAction(val dialog: VideoOptionsDialog, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> PlaylistSuggestionDialog(dialog.mainActivity)
            else -> {
                dialog.helper.mediaViewModel().playlistSelected = false
                dialog.playlistAdapter.notifyDataSetChanged()
            }
        }
    }
}
