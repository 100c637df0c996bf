package com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets

import app.ui.dialogs.VideoActionsDialog

/**
 * Reloads the media list after a rename and switches the view model into its loading state.
 */
class RenameItemRefresh(private val sheet: VideoActionsDialog)
{
    /**
     * The refresh is filtered by the new name and extension, so the reloaded list is narrowed to
     * the renamed item.
     */
    operator fun invoke()
    {

        sheet.helper.mediaViewModel.refresh(
            activity = sheet.activity,
            searchTerm = sheet.helper.renameInfo.newName,
            filter = sheet.helper.renameInfo.newExtension
        )

        sheet.helper.mediaViewModel.updateLoading(true)

    }

}
