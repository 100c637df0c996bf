/*
 * Handles one View click by running the behaviour picked by the integer action code, casting
 * target and payload to the types that code expects. The codes cover a consent request, an
 * up-navigation that can rebuild the task from deep-link data, switching MainActivity from its
 * list to its fragment container, opening picture-in-picture settings, a Snackbar action, renaming
 * a video file, and a permission flow for FragmentHome. The class keeps no state beyond its three
 * constructor values. The rename and permission branches post work or launch requests that finish
 * later through callback objects. The permission branch stores its progress in shared preferences,
 * so repeated clicks move it from one step to the next.
 */
package app.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.MainActivity
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.MediaScanListener
import com.zenlavex.hdvideoplayer.allformat.ui.dialoges.bottomSheets.RenameResultCallback
import app.ui.dialogs.VideoActionsDialog
import app.ui.dialogs.VideoMatchCallback
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.home.fragmentHome.FragmentHome
import com.zenlavex.hdvideoplayer.allformat.ui.fragments.settings.FragmentPrivacyPolicy
import app.home.ui.HomeResultHandler
import app.splash.ClickActionListener
import app.splash.FragmentActionRunner
import app.actions.dispatchDismiss
import logging.ErrorLogger
import app.navigation.NavTarget
import app.utils.DelayedRunnable
import app.utils.FileUtils
import app.sheets.AppBottomSheetDialog
import app.ui.launchers.MaterialDialogBuilder
import app.ui.listeners.ControllerHolder
import app.player.callbacks.MediaScanCompletedListener
import observers.LambdaObserver
import ui.permissions.PermissionRationaleListener
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * One instance serves one action code. Its target and payload must match the types that code casts
 * to, and a mismatch throws ClassCastException only when the view is clicked.
 */
class TaggedClickListener(
    val action: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    
    /**
     * Every branch works only on the objects passed to the constructor, and view itself is used
     * only by code 4.
     */
    override fun onClick(view: View?) {
        when (action) {
            // The consent request goes to the fragment's mainActivity with a ConsentFormCallback
            // tagged 0. The sheet in payload is dismissed right after the request is made, without
            // waiting for the form.
            0 -> {
                val fragment = this.target as FragmentPrivacyPolicy
                val activity = fragment.mainActivity
                val callback = ConsentFormCallback(fragment, 0)
                val consentHelper = zza.zza(activity).zzc()
                consentHelper.zze(activity, callback)
                val dialog = this.payload as AppBottomSheetDialog
                dialog.dismiss()
            }
            // Up navigation produces a Boolean saying whether up was handled, and the
            // AppBarConfiguration is consulted only when it was not.
            1 -> {
                val navController = this.target as NavController
                val configuration = this.payload as AppBarConfiguration
                navController.currentDestination
                val activity2 = navController.activity
                // When destinationCountOnBackStack() returns 1, up is handled by relaunching a
                // rebuilt task. Otherwise the result of popBackStack decides.
                val hasAction = if (navController.destinationCountOnBackStack() == 1) {
                    run {
                        val activity = activity2
                        val extras2 = activity?.intent?.extras
                        // NavDeepLinkBuilder puts this extra in the intents it builds. When it is
                        // missing, the parent chain of the current destination decides where to
                        // go.
                        val deepLinkIds = extras2?.getIntArray("android-support-nav:controller:deepLinkIds")
                        
                        var finalResult = false
                        if (deepLinkIds == null) {
                            val destination = navController.currentDestination!!
                            var destId = destination.id
                            var parent = destination.parent
                            
                            // Climb the parents until one does not start at the current destination, then relaunch there
                            while (parent != null) {
                                // Example: the current destination has id 5 inside graph G (id 10,
                                // start 5). G starts at 5, so destId becomes 10 and the loop moves
                                // to G's parent P. If P's start is 7, the task is relaunched at P.
                                // If the root is reached without a mismatch, the result stays
                                // false.
                                if (parent.startDestinationId != destId) {
                                    val bundle = Bundle()
                                    // The current intent and the arguments matched from it are
                                    // forwarded only when the intent has a data URI, so the
                                    // rebuilt destination receives the same deep-link arguments.
                                    if (activity != null && activity.intent != null && activity.intent.data != null) {
                                        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                                        val graph = navController.topGraph(navController.backQueue)
                                        val intent = activity.intent
                                        val match = graph.findDeepLink(NavDeepLinkRequest(intent), true, graph)
                                        if (match?.matchingArgs != null) {
                                            val args = match.destination.addInDefaultArgs(match.matchingArgs)
                                            bundle.putAll(args)
                                        }
                                    }
                                    val builder = NavDeepLinkBuilder(navController)
                                    val parentId = parent.id
                                    val destinations = builder.destinations
                                    // The builder's list is cleared so the parent, with no
                                    // arguments, is the only destination of the new task.
                                    destinations.clear()
                                    destinations.add(NavTarget(parentId, null))
                                    if (builder.graph != null) {
                                        builder.verifyAllDestinations()
                                    }
                                    val intent2 = builder.intent
                                    intent2.putExtra("android-support-nav:controller:deepLinkExtras", bundle)
                                    // The rebuilt task starts first, and then the current activity
                                    // finishes, so the new stack takes its place.
                                    builder.createTaskStackBuilder().startActivities()
                                    activity?.finish()
                                    finalResult = true
                                    break
                                }
                                destId = parent.id
                                parent = parent.parent
                            }
                        } else if (navController.deepLinkHandled) {
                            val activity = activity!!
                            val intent = activity.intent
                            val extras = intent.extras!!
                            val intArray = extras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                            val destinationList = intArray.toMutableList()
                            val argsList = extras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                            // The last id is the current screen and dropping it leaves the path to
                            // its parent. For example, ids [1, 4, 9] give paramIdx 9 and list [1,
                            // 4].
                            val paramIdx = destinationList.removeLast()
                            
                            // The argument list loses its last entry as well, so each remaining id
                            // keeps the argument bundle at the same index.
                            if (argsList != null) {
                                argsList.removeLast()
                            }
                            
                            var relaunched = false
                            // A deep link of a single id leaves an empty list, and then nothing is
                            // relaunched and the result is false.
                            if (destinationList.isNotEmpty()) {
                                val current = NavController.findDestination(paramIdx, navController.graph, false)
                                val finalDestId: Int
                                // For a NavGraph entry the comparison uses the id of
                                // current.findStartDestination().
                                // For any other destination it uses the id itself.
                                if (current is NavGraph) {
                                    val startDest = current.findStartDestination()
                                    finalDestId = startDest.id
                                } else {
                                    finalDestId = paramIdx
                                }
                                val currentStartDest = navController.currentDestination
                                
                                // The relaunch happens only while the user is still on the
                                // deep-linked screen, or on the start of the deep-linked graph.
                                if (currentStartDest != null && finalDestId == currentStartDest.id) {
                                    val builder = NavDeepLinkBuilder(navController)
                                    // The original intent and any earlier deep-link extras travel
                                    // with the rebuilt task.
                                    val bundle = bundleOf("android-support-nav:controller:deepLinkIntent" to intent)
                                    val deepLinkExtra = extras.getBundle("android-support-nav:controller:deepLinkExtras")
                                    if (deepLinkExtra != null) {
                                        bundle.putAll(deepLinkExtra)
                                    }
                                    val intentExtra = builder.intent
                                    intentExtra.putExtra("android-support-nav:controller:deepLinkExtras", bundle)
                                    
                                    var idx = 0
                                    for (destId in destinationList) {
                                        val nextIdx = idx + 1
                                        val destId2 = destId.toInt()
                                        // Each id is added with the argument bundle at the same
                                        // index, or null when no argument list was sent.
                                        val args = argsList?.get(idx)
                                        builder.destinations.add(NavTarget(destId2, args))
                                        if (builder.graph != null) {
                                            builder.verifyAllDestinations()
                                        }
                                        idx = nextIdx
                                    }
                                    builder.createTaskStackBuilder().startActivities()
                                    activity.finish()
                                    relaunched = true
                                }
                            }
                            finalResult = relaunched
                        }
                        finalResult
                    }
                } else {
                    navController.popBackStack()
                }
                // This is reached only when neither the relaunch nor popBackStack handled up. The
                // fallback listener from the configuration is expected to be a ControllerHolder.
                if (!hasAction) {
                    val holder = configuration.fallbackOnNavigateUpListener as ControllerHolder
                    holder.owner.javaClass
                }
            }
            // The list is hidden and the fragment container shown in its place, and the menu item
            // in payload is hidden too.
            2 -> {
                val activity = this.target as MainActivity
                activity.binding.recyclerView.visibility = View.GONE
                activity.binding.fragmentContainer.visibility = View.VISIBLE
                val menuItem = this.payload as MenuItem
                menuItem.isVisible = false
            }
            3 -> {
                val player = this.target as ActivityVideoPlayer
                try {
                    // Background play is allowed before the settings screen opens. Any failure to
                    // launch is swallowed, and the dialog is dismissed either way.
                    player.allowBackgroundPlay = true
                    val uri = Uri.parse("package:${player.packageName}")
                    val intent = Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, uri)
                    player.pipSettingsLauncher.launch(intent)
                } catch (e: Exception) {
                }
                val dialog = this.payload as Dialog
                dialog.dismiss()
            }
            // The wrapped listener gets the clicked view.
            4 -> {
                val actionHandler = this.target as Snackbar
                val listener = this.payload as ClickActionListener
                // The wrapped listener runs first, then dispatchDismiss(DISMISS_EVENT_ACTION).
                listener.onClick(view)
                actionHandler.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }
            // The rename flow has two paths split by API level. objRef is shared with the
            // callbacks so they can write into the same reference.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val objRef = this.payload as Ref.ObjectRef<VideoItem>
                val dialog = this.target as VideoActionsDialog
                // On API 30 and above the file on disk is not renamed here. The view model gets an
                // updated item and the new path is scanned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val liveData = dialog.helper.mediaViewModel().allVideos
                    val viewLifecycleOwner = dialog.getViewLifecycleOwner()
                    val matchCallback = VideoMatchCallback(dialog, objRef, 0)
                    liveData.observe(viewLifecycleOwner, LambdaObserver(2, matchCallback))
                    val vid = dialog.videoItem
                    val source = File(vid.videoFile.path)
                    val binding = dialog.binding
                    val name = binding.inputField.text
                    // Renaming needs an existing file and a non-empty name. This path does not
                    // trim, so an input of spaces passes here but fails on the older path.
                    if (name != null && source.exists() && name.toString().isNotEmpty()) {
                        val dest = source.parentFile
                        val ext = FileUtils.getExtension(source)
                        // The new name is the input followed by a dot and whatever
                        // FileUtils.getExtension returns for the source, in the same folder.
                        val filename = "$name.$ext"
                        val newFile = File(dest, filename)
                        // An unchanged path returns from onClick at once, so no update is made and
                        // the delayed runner at the end is not posted.
                        if (source.path == newFile.path) {
                            return
                        }
                        val mediaViewModel = dialog.helper.mediaViewModel()
                        val id = vid.id
                        val videoSize = vid.videoSize
                        val videoHeight = vid.videoHeight
                        val videoResolution = vid.videoResolution
                        val videoDuration = vid.videoDuration
                        val videoDateAdded = vid.videoDateAdded
                        val videoArtist = vid.videoArtist
                        val isFavorite = vid.isFavorite
                        val isRecent = vid.isRecent
                        val playlistName = vid.playlistName
                        val playlistNameList = vid.playlistNameList
                        // The copy keeps every field of the old item and changes only the file.
                        val videoItem = VideoItem(id, newFile, videoSize, videoHeight, videoResolution, videoDuration, videoDateAdded, videoArtist, isFavorite, isRecent, playlistName, playlistNameList)
                        mediaViewModel.updateVideo(videoItem)
                        val arr = arrayOf(newFile.absolutePath)
                        val renameCallback = RenameResultCallback(dialog, name)
                        // RenameResultCallback receives the typed name once the scan of the new
                        // path completes.
                        MediaScannerConnection.scanFile(dialog.requireContext(), arr, null, renameCallback)
                    }
                } else {
                    val helper = dialog.helper
                    val context = dialog.requireContext()
                    val liveData = helper.mediaViewModel().allVideos
                    val viewLifecycleOwner = dialog.getViewLifecycleOwner()
                    val matchCallback = VideoMatchCallback(dialog, objRef, 1)
                    liveData.observe(viewLifecycleOwner, LambdaObserver(2, matchCallback))
                    val vid = dialog.videoItem
                    val currentFile = File(vid.videoFile.path)
                    val binding = dialog.binding
                    val name = binding.inputField.text
                    // Here the name is trimmed before the emptiness check.
                    if (name != null && currentFile.exists() && name.toString().trim().isNotEmpty()) {
                        val dest = currentFile.parentFile
                        val ext = FileUtils.getExtension(currentFile)
                        val filename = "$name.$ext"
                        val newFile = File(dest, filename)
                        Log.d("Magic", "renameVideoDialogue: CurrentFile: $currentFile")
                        Log.d("Magic", "renameVideoDialogue: NewFile: $newFile")
                        // When renameTo fails nothing more happens in this path, but the delayed
                        // runner is still posted.
                        if (currentFile.renameTo(newFile)) {
                            // A matching path returns early and skips the delayed runner.
                            if (currentFile.path == newFile.path) {
                                return
                            }
                            // The old path is scanned and the item is removed from the view model.
                            // Any exception from these steps is logged under "deleteVideoTracks"
                            // and the flow goes on.
                            try {
                                val arr = arrayOf(vid.videoFile.path)
                                val scanListener = MediaScanCompletedListener(dialog, 2)
                                MediaScannerConnection.scanFile(context, arr, null, scanListener)
                                dialog.helper.mediaViewModel().deleteVideo(vid)
                            } catch (e: Exception) {
                                ErrorLogger.log("deleteVideoTracks", e)
                            }
                            val arr2 = arrayOf(newFile.toString())
                            val mimeTypes = arrayOf("video/*")
                            val scanListener2 = MediaScanListener(dialog, newFile, objRef)
                            MediaScannerConnection.scanFile(context, arr2, mimeTypes, scanListener2)
                        }
                    }
                }
                // Unless one of the early returns ran, FragmentActionRunner with code 3, wrapped
                // in DelayedRunnable code 1, runs on the main thread after 1000 ms.
                val runner = FragmentActionRunner(dialog, 3)
                val looper = Looper.getMainLooper()
                val handler = Handler(looper)
                val delayed = DelayedRunnable(runner, 1)
                handler.postDelayed(delayed, 1000L)
            }
            else -> {
                Log.d("permissiondddd", "onViewCreatedEverytime: permission  not granted")
                val home = this.target as FragmentHome
                // When every permission is already held, the tabs and the ad are shown and no
                // request is made.
                if (home.hasAllPermissions()) {
                    home.showTabsAndAd()
                } else if (home.isAdded) {
                    val resultHandler = HomeResultHandler(home, 0)
                    Log.d("permissiondddd", "called0")
                    // The result handler is stored before any request is launched so it is in
                    // place when the result arrives.
                    home.allGrantedCallback = resultHandler
                    if (home.hasAllPermissions()) {
                        Log.d("permissiondddd", "true")
                    } else {
                        Log.d("permissiondddd", "else")
                        // The stored step drives the flow. At 0 the request is made and the step
                        // becomes 1. At 1 the request is made again and the step becomes 3. Any
                        // other value shows a dialog instead of requesting, so a third visit with
                        // the step at 3 shows the dialog.
                        val askState = home.viewModel.preferences().sharedPreferences.getInt("firstTimeAskingPermissionVp", 0)
                        val permissions = home.permissions
                        if (askState == 0) {
                            Log.d("permissiondddd", "called1")
                            val launcher = home.permissionLauncher
                            if (launcher != null) {
                                // With no launcher the request is skipped, but the step still
                                // advances.
                                launcher.launch(permissions)
                            }
                            val editor = home.viewModel.preferences().sharedPreferences.edit()
                            editor.putInt("firstTimeAskingPermissionVp", 1)
                            editor.apply()
                        } else if (askState != 1) {
                            Log.d("permissionRsultt", "1")
                            val context = home.requireContext()
                            val dialogBuilder = MaterialDialogBuilder(context)
                            val params = dialogBuilder.params
                            params.title = params.context.getText(R.string.need_permissions)
                            params.message = params.context.getText(R.string.permissions_denied_ultimately)
                            // The dialog can't be dismissed by back or an outside tap. Only the
                            // confirm or cancel listener closes it.
                            params.cancelable = false
                            val dialogBuilder2 = dialogBuilder.setConfirmListener(PermissionRationaleListener(home, 1))
                            dialogBuilder2.setCancelListener(PermissionRationaleListener())
                            // The fragment's context must be an Activity. The dialog is skipped
                            // while that activity is finishing.
                            val activity = home.context as Activity
                            if (!activity.isFinishing) {
                                dialogBuilder2.create().show()
                            }
                        } else {
                            Log.d("permissiondddd", "called2")
                            val launcher = home.permissionLauncher
                            if (launcher != null) {
                                launcher.launch(permissions)
                            }
                            val editor = home.viewModel.preferences().sharedPreferences.edit()
                            editor.putInt("firstTimeAskingPermissionVp", 3)
                            editor.apply()
                        }
                    }
                }
                // The sheet is dismissed in every case, including when all permissions were
                // already held.
                val dialog = this.payload as AppBottomSheetDialog
                dialog.dismiss()
            }
        }
    }
}
