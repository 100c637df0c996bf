package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.loader.app.LoaderManager
import androidx.media3.common.MediaItem
import base.PlaylistEditor
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.FolderItem
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.roomdb.repository.VideoPlayerRepository
import app.di2.AppHelper
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel.deleteVideo as deleteVideoEverywhere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import util.UriUtils

/**
 * Getters return fresh copies, so callers can change the lists without touching cached or LiveData
 * values.
 */
class MediaViewModel(val repository: VideoPlayerRepository) :
	PlaylistEditor() {
	val appHelper = AppHelper()
	val allVideosData = repository.videos.asLiveData()
	val playlistsData = repository.playlists.asLiveData()

	val favoritesData = repository.favorites.asLiveData()
	val playlistVideosData = MediatorLiveData<List<VideoItem>>()
	val historyData = repository.history.asLiveData()
	val playlists get() = playlistsData
	val favorites get() = favoritesData

	/** The device's videos from the last MediaStore load, in the loader's sort order. */
	val videos = ArrayList<VideoItem>()
	@get:JvmName("videoCacheItems")
	val videoCache get() = videos
	@get:JvmName("videoUriItems")
	val videoUris = ArrayList<MediaItem>()
	val folderVideos = HashMap<String, ArrayList<VideoItem>>()
	val folderUris = HashMap<String, ArrayList<MediaItem>>()
	/** Videos ticked in the playlist video picker. */
	val selectedVideos = ArrayList<VideoItem>()
	/** The folder whose videos are shown. */
	var selectedFolder: String = ""

	/** [videos] and their folders, posted after each load and delete. */
	val allVideos = MutableLiveData<ArrayList<VideoItem?>>()
	val folders = MutableLiveData<List<FolderItem>>()
	/** True once a load has finished. */
	val isLoading = MutableLiveData<Boolean>()
	/** True once a delete has finished. */
	val deleteResult = MutableLiveData<Boolean>()

	val loaderId = LOADER_ID
	val loaderContext = CoroutineExceptionHandler { _, e -> Log.e("MediaViewModel", "loading videos failed", e) }
	val loadContext get() = loaderContext
	val deleteContext = CoroutineExceptionHandler { _, e -> Log.e("MediaViewModel", "deleting a video failed", e) }

	/**
	 * A MediatorLiveData only observes its sources while it has active observers, so its value
	 * stays unset until then.
	 */
	init {
		playlistVideosData.addSource(
			repository.playlistVideos,
			Observer<List<VideoItem>> { playlistVideosData.value = it })
	}

	/**
	 * Removes the video from the lists, its folder and the database.
	 */
	fun deleteVideo(videoItem: VideoItem) {
		viewModelScope.launch(Dispatchers.Main + deleteContext) {
			deleteVideoEverywhere(videoItem)
		}
	}

	fun deleteVideoDb(video: VideoItem): Job =
		viewModelScope.launch { repository.delete(video) }

	fun setDeleteResult(deleted: Boolean) {
		deleteResult.value = deleted
		postVideos()
	}

	/** Hands [videos] and their folders to the observing lists. */
	fun postVideos() {
		allVideos.value = ArrayList<VideoItem?>(videos)
		folders.value = getFolders("ASC")
	}

	/** Position of the playlist [name] among the playlist names, -1 when absent. */
	fun indexOfPlaylist(name: String): Int = playlists.value.orEmpty().indexOf(name)

	/**
	 * Uri.encode escapes every reserved character, including '/', so '#' or '?' in a path never
	 * become a fragment or query.
	 */
	fun getVideoUris(): ArrayList<Pair<Uri, Boolean>> {
		val videoUriList = ArrayList<Pair<Uri, Boolean>>()
		for (video in getVideoCache()) {
			videoUriList.add(
				UriUtils.fromUri(
					Uri.parse(
						Uri.encode(
							video?.videoFile?.path
						)
					)
				)
			)
		}
		return videoUriList
	}

	/**
	 * Keeps only videos whose playlistNameList lists the current playlistName; empty before
	 * playlistVideosData has a value.
	 */
	fun getPlaylistVideoUris(): ArrayList<Pair<Uri, Boolean>> {
		var videoUriList = ArrayList<Pair<Uri, Boolean>>()
		var playlistVideos = ArrayList<VideoItem>()
		for (video in playlistVideosData.value.orEmpty()) {
			if (video.isInPlaylist(playlistName)) {
				playlistVideos.add(video)
			}
		}
		for (video in playlistVideos) {
			videoUriList.add(
				UriUtils.fromUri(
					Uri.parse(
						Uri.encode(
							video.videoFile.path
						)
					)
				)
			)
		}
		return videoUriList
	}

	fun getAllVideoUris(): ArrayList<Pair<Uri, Boolean>> {
		val videoUriList = ArrayList<Pair<Uri, Boolean>>()
		for (video in getAllVideos()) {
			videoUriList.add(
				UriUtils.fromUri(
					Uri.parse(
						Uri.encode(
							video?.videoFile?.path
						)
					)
				)
			)
		}
		return videoUriList
	}

	fun getPlaylistNames(): ArrayList<String> {
		val playlistNames = ArrayList<String>()
		val value = playlistsData.value
		if (value != null) {
			playlistNames.addAll(value)
		}
		return playlistNames
	}

	// Loads the device videos from MediaStore through a CursorLoader
	fun loadVideos(activity: Activity?, sortField: String, sortOrder: String) {
		if (activity != null) {
			val contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
			val cursorColumns = arrayOf(
				MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
				BaseColumns._ID,
				MediaStore.Video.Media.SIZE,
				MediaStore.Video.Media.HEIGHT,
				MediaStore.Video.Media.RESOLUTION,
				MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.DATE_ADDED,
				MediaStore.Video.Media.ARTIST,
				MediaStore.Video.Media.DATA
			)
			// Used as the sort order, e.g. "date_added" and "DESC" give "date_added DESC".
			val sortClause = sortField + " " + sortOrder
			val callbacks = VideoLoaderCallbacks(activity, contentUri, cursorColumns, sortClause, this)
			// The cast fails unless activity is an AppCompatActivity. If a loader already exists
			// under loaderId, restartLoader replaces it, so the new sort order applies.
			LoaderManager.getInstance(activity as AppCompatActivity)
				.restartLoader(loaderId, null, callbacks)
		}
	}

	fun getPlaylistVideos(): ArrayList<VideoItem> {
		val playlistVideos = ArrayList<VideoItem>()
		for (video in playlistVideosData.value.orEmpty()) {
			if (video.isInPlaylist(playlistName)) {
				playlistVideos.add(video)
			}
		}
		return playlistVideos
	}

	fun getAllVideos(): ArrayList<VideoItem> {
		val videoList = ArrayList<VideoItem>()
		val value = allVideosData.value
		if (value != null) {
			videoList.addAll(value)
		}
		return videoList
	}

	suspend fun getRenamedFileItem(
		file: File,
		fileUri: Uri,
		videoItem: VideoItem,
		index: Int,
		context: Context
	) {
		// Awaited at once, so the caller suspends until the item is built.
		// It is built from the MediaStore row of the renamed file.
		val renamedItem =
			viewModelScope.async {
				getRenamedVideoItem(file, fileUri, context, videoItem)
			}.await()
		if (renamedItem != null) {
			// Puts the renamed item back at index [index]; the insert goes through the view model
			// returned by appHelper.
			videoCache.add(index, renamedItem)
			val viewModel = appHelper.getViewModel()
			viewModel.viewModelScope.launch { viewModel.repository.insert(renamedItem) }
		}
	}

	fun getFolders(sortOrder: String): ArrayList<FolderItem> {
		// Empty folders are dropped; folderPath is the first video's path. Sorted by name,
		// reversed for "desc" in any case: "a","b" gives "b","a".
		val folders = folderVideos.filter { it.value.isNotEmpty() }
			.map { folder ->
				FolderItem().apply {
					folderName = folder.key
					folderPath =
						folder.value.first().videoFile.path
					folderSize = folder.value.size
				}
			}.sortedWith(compareBy { it.folderName })
		return ArrayList(
			when {
				sortOrder.uppercase(Locale.ROOT) == "DESC" -> folders.sortedWith(
					compareByDescending { it.folderName }
				)

				else -> folders
			}
		)
	}

	fun getFolderVideos(folderName: String): ArrayList<VideoItem> {
		val videoList = ArrayList<VideoItem>()
		// An unknown folder name yields an empty list.
		if (folderVideos[folderName] != null) {
			videoList.addAll(folderVideos[folderName] as MutableList<VideoItem>)
			return videoList
		}
		return ArrayList()
	}

	fun getVideoCache(): ArrayList<VideoItem> {
		val videoCacheList = ArrayList<VideoItem>()
		videoCacheList.addAll(videoCache)
		return videoCacheList
	}

	/** Stores the video, adding its row when video_table has none. */
	fun addPlaylistItem(video: VideoItem) {
		viewModelScope.launch { repository.insertOrUpdateDocument(video) }
	}

	/**
	 * Counts the stored videos (rows with a size) whose playlists hold [name]; 0 when none match.
	 */
	fun getPlaylistSize(name: String): Int {
		var listSize = 0
		if (repository.videosWithSize.value.orEmpty().isNotEmpty()) {
			for (video in repository.videosWithSize.value.orEmpty()) {
				if (video?.isInPlaylist(name) == true) {
					Log.d("Liistsize", "listSize: ${++listSize}")
				}
			}
		}
		return listSize
	}

	fun updateVideo(video: VideoItem) {
		viewModelScope.launch { repository.update(video) }
	}
}
