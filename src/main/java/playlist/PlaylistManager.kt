/*
 * Renames and deletes run as coroutines in the media view model's scope over one snapshot of all
 * video rows, and only rows whose playlist fields change are written. The current playlist name
 * switches at once, before any row is written. Names match exactly, case included, as whole
 * comma-separated entries. The manager itself keeps only type; every other value is read from and
 * written to the media view model on each access.
 */
package playlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.di2.AppHelper
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.MediaViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The playlists of the app (Koin single). A playlist is kept as video_table keeps it: rows whose
 * videoPlaylistName is its name (a placeholder row per playlist, id 0 on insert), and each video's
 * playlistNameList ("null, Family, Travel"). The current and the picked playlist are the media view
 * model's values, reached here under the same names.
 */
class PlaylistManager() {

    /** Built by DefinitionFactory(1) as PlaylistManager(application). */
    constructor(application: Application) : this()

    /**
     * Fetched again on every access, so each call sees whatever instance AppHelper returns at that
     * moment.
     */
    private val mediaViewModel: MediaViewModel
        get() = AppHelper().mediaViewModel

    /** The playlist whose videos are shown or played. */
    var playlistName: String
        get() = mediaViewModel.playlistName
        set(value) {
            mediaViewModel.playlistName = value
        }

    /** The playlist picked in the add-to-playlist sheet. */
    var selectedPlaylistName: String
        get() = mediaViewModel.selectedPlaylistName
        set(value) {
            mediaViewModel.selectedPlaylistName = value
        }

    /** True while a playlist is picked in the add-to-playlist sheet. */
    var playlistSelected: Boolean
        get() = mediaViewModel.playlistSelected
        set(value) {
            mediaViewModel.playlistSelected = value
        }

    /** What the playlist screen was opened for (written by the playlist row click). */
    var type: String = ""

    /** Stores a video with its new playlist membership; a video not yet in video_table gets its row. */
    fun updateVideo(item: VideoItem) {
        // The media view model does the storing; this adds nothing of its own.
        mediaViewModel.addPlaylistItem(item)
    }

    /**
     * Renames playlist [oldName] to [newName]: its rows take the new videoPlaylistName and every
     * playlistNameList entry equal to the old name is replaced.
     */
    fun renamePlaylist(oldName: String, newName: String): Job {
        // Taken once, so the coroutine below uses the same view model throughout.
        val viewModel = mediaViewModel
        // The current playlist follows the rename straight away, while the rows are still being
        // rewritten.
        if (playlistName == oldName) {
            playlistName = newName
        }
        // The returned Job lets a caller wait until every row has been written.
        return viewModel.viewModelScope.launch {
            // first() takes one snapshot of the table; rows inserted later are not renamed.
            for (row in viewModel.repository.allVideos.first()) {
                val names = replaceName(row.playlistNameList, oldName, newName)
                // replaceName returns the list unchanged when the old name is absent, so rows
                // outside the playlist are never written.
                if (row.playlistName == oldName || names != row.playlistNameList) {
                    if (row.playlistName == oldName) {
                        row.playlistName = newName
                    }
                    row.playlistNameList = names
                    viewModel.repository.videoDao.update(row)
                }
            }
        }
    }

    /**
     * Deletes playlist [name]: its placeholder rows are deleted, its videos keep their rows with the
     * name taken out of playlistNameList (and videoPlaylistName back to "null").
     */
    fun deletePlaylist(name: String): Job {
        val viewModel = mediaViewModel
        if (playlistName == name) {
            // "null" is the name used for no playlist, the same value the rows fall back to below.
            playlistName = "null"
        }
        return viewModel.viewModelScope.launch {
            for (row in viewModel.repository.allVideos.first()) {
                // A row with an empty file path is a playlist's placeholder, so it is removed
                // rather than kept.
                if (row.playlistName == name && row.videoFile.path.isEmpty()) {
                    viewModel.repository.videoDao.delete(row)
                    continue
                }
                // Passing null as the new name drops the entry instead of renaming it.
                val names = replaceName(row.playlistNameList, name, null)
                if (row.playlistName == name || names != row.playlistNameList) {
                    if (row.playlistName == name) {
                        row.playlistName = "null"
                    }
                    row.playlistNameList = names
                    viewModel.repository.videoDao.update(row)
                }
            }
        }
    }

    /** "null, Family, Travel" with Family -> Home gives "null, Home, Travel"; with null it drops Family. */
    fun replaceName(list: String, oldName: String, newName: String?): String {
        // Entries must be separated by exactly ", "; a list such as "Family,Travel" is one entry.
        val parts = list.split(", ")
        // Whole-entry match: "Fam" is not found in "Family, Travel", and the same string is
        // returned.
        if (oldName !in parts) {
            return list
        }
        // Every equal entry is replaced, so "A, A" renamed to B gives "B, B"; dropping the only
        // entry of "Family" leaves "" and returns "null".
        return parts.mapNotNull { if (it == oldName) newName else it }.joinToString(", ")
            .ifEmpty { "null" }
    }
}
