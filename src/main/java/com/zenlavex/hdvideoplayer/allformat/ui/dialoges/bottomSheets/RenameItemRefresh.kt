package com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets

import app.ui.dialogs.VideoActionsDialog

/**
 * Reloads the media list after a rename and switches the view model into its loading state.
 */
class RenameItemRefresh(private val sheet: VideoActionsDialog)
{
    /**
     * The videos are reloaded in the stored sort, so every list shows the renamed item.
     */
    operator fun invoke()
    {

        sheet.helper.mediaViewModel.loadVideos(
            sheet.activity,
            sheet.helper.preferences.sortField(),
            sheet.helper.preferences.sortOrder()
        )

        sheet.helper.mediaViewModel.isLoading.value = true

    }

}
