/*
 * Loads the device's videos for MediaViewModel: loadVideos restarts the loader with these
 * callbacks, and onCreateLoader queries the given URI and columns in the given order. When the
 * cursor arrives, it goes to the view model's handleVideosLoaded on the main thread, inside
 * viewModelScope.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.mediaViewModel

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoLoaderCallbacks(
	val activity: Activity,
	private val uri: Uri,
	private val projection: Array<String>,
	private val sortOrder: String,
	val viewModel: MediaViewModel
) : LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * With no selection or arguments, every row under uri is returned, ordered by the "field
	 * order" clause from loadVideos.
	 */
	override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> =
		CursorLoader(activity, uri, projection, null, null, sortOrder)

	override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
		// Errors while handling the cursor reach loaderContext, which logs them. A null cursor is
		// passed on unchanged.
		viewModel.viewModelScope.launch(Dispatchers.Main + viewModel.loaderContext) {
			onLoadFinishedCoroutine(viewModel, activity, data)
		}
	}

	override fun onLoaderReset(loader: Loader<Cursor>) {
	}
}

/** Hands the finished cursor to the view model (see handleVideosLoaded). */
internal suspend fun onLoadFinishedCoroutine(viewModel: MediaViewModel, activity: Activity, data: Cursor?) =
	viewModel.handleVideosLoaded(activity, data)
