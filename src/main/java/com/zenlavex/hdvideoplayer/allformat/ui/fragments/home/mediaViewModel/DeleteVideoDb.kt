/*
 * Deletes the given video's row through the DAO in a coroutine launched on viewModelScope,
 * returning its Job.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel

import androidx.lifecycle.viewModelScope
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import kotlinx.coroutines.launch

internal fun MediaViewModel.deleteVideoDb(video: VideoItem) = viewModelScope.launch {
    repository.videoDao.delete(video)
}
