/*
 * Runs video playback on one ExoPlayer kept in the player session object. A rotation reuses the
 * running player, while a fresh screen releases any old player and builds a new one. onCreate
 * connects the player to the double-tap view and the seek overlay and sets the click handlers. It
 * then either picks up the list directly (recreation) or goes through the interstitial path, where
 * loadExternalVideo plays intent.data or falls back to observeData, which feeds startPlayback.
 * playlistItems follows the player's item order, so currentVideoItem maps the player's index
 * straight into it. Positions are saved on pause and stop, and onDestroy releases the player only
 * when the screen is really going away.
 */
package com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer

import android.app.AlertDialog
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Rational
import android.view.PixelCopy
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.callbacks.ScreenCallback
import app.callbacks.TaggedClickListener
import app.player.callbacks.PixelCopyCallback
import app.player.callbacks.PlayerActionsCallable
import app.player.callbacks.PlayerActivityResultCallback
import app.player.callbacks.PlayerEventListener
import app.player.callbacks.TextureLayoutListener
import app.player.callbacks.VideoPlayerClickListener
import app.player.callbacks.ZoomGestureListener
import app.player.capture.ScreenshotHandler
import app.ui.binding.BaseDetailBinding
import app.ui.binding.DialogSheetBinding
import app.ui.binding.PlayerControlsBinding2
import app.ui.dialogs.AspectRatioDialog
import app.ui.dialogs.PlaybackSpeedDialog
import com.zenlavex.hdvideoplayer.allformat.R
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem
import com.zenlavex.hdvideoplayer.allformat.ui.activities.base.BaseActivity
import config.AdConfig
import equalizer.AudioEffectsHolder

/**
 * The video player screen. No intent extras: it plays the list the lists last wrote into the
 * shared list state (MediaViewModel's PlaylistEditor: position, listName) from the tapped item,
 * or the video of intent.data when opened from outside. The one ExoPlayer lives in
 * AppHelper.playerSession() while this screen exists.
 */
class ActivityVideoPlayer : BaseActivity<PlayerControlsBinding2>(R.layout.activity_video_player) {

    /** True while the screen is locked (lock overlay shown, controller off). */
    @JvmField var controllerHidden = false

    /** Cleared before share and delete open system screens, so leaving does not start PiP. */
    @JvmField var canEnterPip = true

    /** Set before a rotation or the PiP settings screen, so stopping does not pause playback. */
    @JvmField var allowBackgroundPlay = false

    /** Current pinch-zoom scale of [videoSurfaceContainer]. */
    @JvmField var zoomScale = 1.0f

    /** The video surface container that pinch zoom scales. */
    @JvmField var videoSurfaceContainer: View? = null

    /** The resize button; its icon shows the current resize mode. */
    @JvmField var resizeButton: ImageView? = null

    /** True while the more-controls panel is hidden. */
    @JvmField var moreControlsHidden = true

    /**
     * Set in onCreate and used by muteVolume to change the music stream.
     */
    @JvmField var audioManager: AudioManager? = null

    /** The videos the player plays, in the player's media item order. */
    @JvmField var playlistItems: List<VideoItem?> = ArrayList()

    /** Item the player moved to last by itself. */
    @JvmField var lastVideoItem: VideoItem? = null

    /** Video waiting for the system delete confirmation. */
    @JvmField var pendingDeleteVideo: VideoItem? = null

    /** List the videos come from ("" all videos, "favoriteList", "recentList", "playlist", …). */
    @JvmField var sourceName = ""

    /** Set once the saved position of "continue" has been applied. */
    @JvmField var savedPositionApplied = false

    /** Play state applied when the list ends and the player returns to its first item. */
    @JvmField var playWhenReady = false

    /**
     * Created in onCreate over the details panel binding; it fills that panel from one VideoItem.
     */
    @JvmField var detailsBinder: DetailsBinder? = null

    /**
     * The repeat button; updateRepeatIcon sets its icon only when it is an ImageView.
     */
    @JvmField var repeatButton: View? = null

    /** The rotate button. */
    @JvmField var rotateButton: View? = null

    /** Opens the system PiP settings; on RESULT_OK PiP starts. */
    val pipSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PlayerActivityResultCallback(this, 0))

    /** Runs the system delete confirmation (API 30+); on RESULT_OK [pendingDeleteVideo] is removed. */
    val deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), PlayerActivityResultCallback(this, 1))

    /**
     * Kept so that onDestroy removes exactly the listener this screen added; a recreated screen
     * adds a fresh one to the surviving player.
     */
    private var eventListener: PlayerEventListener? = null
    /**
     * Whether the picture is mirrored now; flipVideo flips it and gives the new value to a fresh
     * TextureLayoutListener.
     */
    private var mirrored = false
    /**
     * The one layout listener on the texture view; each flip replaces it instead of adding
     * another.
     */
    private var textureLayoutListener: TextureLayoutListener? = null
    /**
     * Created on first use by toggleEqualizer for the player's audio session and released in
     * onDestroy.
     */
    private var equalizerHolder: AudioEffectsHolder? = null

    /** The item the player is on, or null before the list is set. */
    val currentVideoItem: VideoItem?
        get() {
            val player = preferenceHolder.playerSession().player ?: return null
            // getOrNull covers an index outside the list, e.g. an outside video played while
            // playlistItems is still empty gives null.
            return playlistItems.getOrNull(player.currentMediaItemIndex)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The session outlives this screen, so the session decides whether there is a player to
        // keep.
        val session = preferenceHolder.playerSession()
        // A recreation (rotation) keeps the running player; a new screen starts a new one.
        val recreated = savedInstanceState != null && session.player != null
        if (!recreated) {
            // Any player left by an earlier screen is released before the new one is built, so two
            // players do not run at once.
            session.player?.release()
            session.player = ExoPlayer.Builder(this).build()
            // A new player starts with the session flags cleared, so the last screen's exit and
            // stop state does not carry over.
            session.exitRequested = false
            session.stoppedByUser = false
        }
        // Not null here: the recreated case checked it, and otherwise a new player was just
        // assigned.
        val exoPlayer = session.player!!
        // Both listeners are removed again in onDestroy; on a rotation the old screen removed its
        // own there before this screen adds new ones.
        eventListener = PlayerEventListener(this).also { exoPlayer.addListener(it) }
        exoPlayer.addListener(transitionListener)

        // The double-tap view passes double taps to the seek overlay, and the overlay needs the
        // player to seek and the view to measure taps against its width.
        binding.doubleTapView.player = exoPlayer
        binding.doubleTapView.controller(binding.youTubeOverlay)
        binding.youTubeOverlay.player = exoPlayer
        binding.youTubeOverlay.playerView = binding.doubleTapView
        resizeButton = findViewById(R.id.btn_resize)
        repeatButton = findViewById(R.id.btn_repeat)
        rotateButton = findViewById(R.id.btn_rotate)
        videoSurfaceContainer = findViewById(R.id.videoSurfaceContainer)
        detailsBinder = DetailsBinder(binding.detailsBinding)

        PlayerActionsCallable(this, 0).invoke()
        binding.lockButton.setOnClickListener(VideoPlayerClickListener(this, 1))
        binding.lockIcon.setOnClickListener(VideoPlayerClickListener(this, 0))
        resizeButton?.setOnClickListener(VideoPlayerClickListener(this, 2))
        binding.speedView.setOnClickListener(VideoPlayerClickListener(this, 3))
        binding.castIcon.setOnClickListener(VideoPlayerClickListener(this, 10))
        binding.nextIcon.setOnClickListener { exoPlayer.seekToNextMediaItem() }
        // Rewind by 10 s, stopping at 0: from 4 s it seeks to 0 and not to -6 s.
        binding.rewindText.setOnClickListener { exoPlayer.seekTo((exoPlayer.currentPosition - 10_000L).coerceAtLeast(0L)) }
        binding.forwardText.setOnClickListener { exoPlayer.seekTo(exoPlayer.currentPosition + 10_000L) }
        resizeButton?.let { button ->
            val scaleDetector = ScaleGestureDetector(this, ZoomGestureListener(this, binding, button))
            // The scale detector sees every touch, but returning false still lets the view's own
            // onTouchEvent run, so double taps and the controller toggle keep working during pinch
            // zoom.
            binding.doubleTapView.setOnTouchListener { _, event ->
                scaleDetector.onTouchEvent(event)
                false
            }
        }
        // The repeat icon comes from the player and the shuffle icon from preferences; on a new
        // player repeat shows off until applyStoredSettings runs.
        updateRepeatIcon(null)
        updateShuffleIcon()
        // The label is the stored speed plus "x", e.g. 1.5 gives "1.5x" and the default gives
        // "1.0x".
        binding.speedView.text = preferenceHolder.preferences().prefs.getFloat("playbackSpeedPlayer", 1f).toString() + "x"

        // Back runs the same leave action (PlayerActionsCallable code 2) that onBackRequested uses
        // when PiP is not taken.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PlayerActionsCallable(this@ActivityVideoPlayer, 2).invoke()
            }
        })

        // A recreated player already has its items, so observeData only refills playlistItems and
        // no interstitial is shown again.
        if (recreated) {
            observeData()
        } else {
            // An interstitial first when ads apply; either way playback starts afterwards.
            val showAd = !preferenceHolder.preferences().isPremium() && AdConfig.interVideoPlayer == 1
            ScreenCallback(this, 8).invoke(showAd)
        }
    }

    /** Shows the interstitial loading layout and requests the ad; AdCallback(1) continues. */
    fun openWithInterstitial() {
        // The loading layout covers the player while the interstitial loads; the ad id, setting,
        // premium state and connectivity go to the ads manager with it.
        binding.loadingLayout.visibility = View.VISIBLE
        preferenceHolder.adsManager
            .loadInterstitial(this,
                AdConfig.interVideoPlayerId,
                AdConfig.interVideoPlayer,
                preferenceHolder.preferences().isPremium(),
                preferenceHolder.connectivity.isConnected(), app.player.callbacks.AdCallback(this, 1)
            )
    }

    /** Plays the video of intent.data when opened from outside, else the list. */
    fun loadExternalVideo() {
        val uri = intent.data
        // Without a data URI the screen plays the shared list instead.
        if (uri == null) {
            observeData()
            return
        }
        val exoPlayer = preferenceHolder.playerSession().player ?: return
        // Only an empty player gets the URI, so a recreated one keeps playing; playlistItems stays
        // empty, so currentVideoItem is null and the favorite actions do nothing for an outside
        // video.
        if (exoPlayer.mediaItemCount == 0) {
            exoPlayer.setMediaItem(MediaItem.fromUri(uri))
            applyStoredSettings(exoPlayer)
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    /**
     * Takes the list the lists last chose and starts it at the tapped position. A player that
     * already has items (recreation, second call) keeps them.
     */
    fun observeData() {
        val viewModel = preferenceHolder.mediaViewModel()
        // sourceName also drives the playlist filter below.
        sourceName = viewModel.listName
        // Each list name picks its LiveData; any other name falls back to all videos.
        val source: LiveData<out List<VideoItem?>> = when (sourceName) {
            "favoriteList" -> viewModel.favorites
            "recentList", "lastPlayedSong" -> viewModel.historyData
            "playlist" -> viewModel.playlistVideosData
            else -> viewModel.allVideos
        }
        // The observer runs on every change of the source, but startPlayback sets items only once,
        // so later changes at most fill an empty playlistItems.
        source.observe(this) { list ->
            val videos = list.filterNotNull().filter {
                // For the playlist source only videos of the chosen playlist remain; other sources
                // pass through after nulls are dropped.
                sourceName != "playlist" || it.isInPlaylist(viewModel.playlistName)
            }
            startPlayback(videos, viewModel.position)
        }
    }

    private fun startPlayback(videos: List<VideoItem>, position: Int) {
        val exoPlayer = preferenceHolder.playerSession().player ?: return
        // Already playing (recreation or a later change): the player's items stay, and
        // playlistItems is filled only if this screen has none, so indices keep lining up.
        if (exoPlayer.mediaItemCount > 0) {
            if (playlistItems.isEmpty()) playlistItems = ArrayList(videos)
            return
        }
        // An empty list leaves the player idle without items.
        if (videos.isEmpty()) return
        playlistItems = ArrayList(videos)
        // A stale position is clamped: position 7 on a 5-item list starts at index 4, and a
        // negative one starts at 0.
        val index = position.coerceIn(0, videos.size - 1)
        preferenceHolder.playerSession().currentIndex = index
        // Each video becomes a file URI item in list order, which keeps playlistItems[i] matching
        // player item i; playback starts at 0 ms of the chosen item.
        exoPlayer.setMediaItems(videos.map { MediaItem.fromUri(Uri.fromFile(it.videoFile)) }, index, 0L)
        applyStoredSettings(exoPlayer)
        exoPlayer.prepare()
        exoPlayer.play()
        // The first item is marked here because setMediaItems reports a PLAYLIST_CHANGED
        // transition, which the transition listener skips.
        markRecent(videos[index])
    }

    /** Speed, shuffle, repeat and resize mode as the settings and the last session left them. */
    private fun applyStoredSettings(exoPlayer: ExoPlayer) {
        val prefs = preferenceHolder.preferences().prefs
        // Preferences are read on each call, so a changed setting applies to the next list or
        // outside video.
        exoPlayer.setPlaybackSpeed(prefs.getFloat("playbackSpeedPlayer", 1f))
        exoPlayer.shuffleModeEnabled = prefs.getBoolean("videoShuffleVideoPlayer", false)
        // Only repeat-one is set from preferences; otherwise the player's current repeat mode
        // stays.
        if (prefs.getBoolean("videoRepeatVideoPlayer", false)) exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        // Refreshes the button now that the repeat mode may have changed.
        updateRepeatIcon(null)
    }

    private val transitionListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Auto-advance, seeks and repeats mark the new item; a list replacement is skipped
            // because startPlayback already marked its first item.
            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                currentVideoItem?.let { markRecent(it) }
            }
        }
    }

    /** Marks [video] as recently played (the recent list and "continue" read it). */
    private fun markRecent(video: VideoItem) {
        // The item is changed in place; playlistItems holds the same object, so the player's list
        // sees the new values as well.
        video.isRecent = true
        video.recentDate = System.currentTimeMillis()
        preferenceHolder.mediaViewModel().updateVideo(video)
    }

    fun pausePlayer() {
        val exoPlayer = preferenceHolder.playerSession().player ?: return
        exoPlayer.pause()
        // Saving on every pause keeps the stored position as fresh as the last pause.
        savePosition(exoPlayer)
    }

    /** "continue" resumes the last played video at this position. */
    private fun savePosition(exoPlayer: ExoPlayer) {
        // An empty player has no real position, so it does not overwrite the last saved one.
        if (exoPlayer.mediaItemCount == 0) return
        // The position is in milliseconds within whichever item is current; apply() writes it in
        // the background.
        preferenceHolder.preferences().prefs.edit().putLong("videoSeekPosition", exoPlayer.currentPosition).apply()
    }

    /** Unlocks the screen and shows the controls again. */
    fun resetPlayerControls() {
        // Undoes the lock: hides the lock overlay, gives touches back to the controller and shows
        // all control groups.
        binding.lockLayout.visibility = View.GONE
        binding.doubleTapView.useController = true
        controllerHidden = false
        setControlsVisibility(View.VISIBLE, View.VISIBLE)
    }

    /** [controls]: top, center and bottom controls; [extras]: lock button and side layout. */
    fun setControlsVisibility(controls: Int, extras: Int) {
        binding.topControls.visibility = controls
        binding.centerControls.visibility = controls
        binding.bottomControls.visibility = controls
        binding.lockButton.visibility = extras
        binding.sideLayout.visibility = extras
    }

    fun setBottomViewsVisibility(visibility: Int) {
        // Top and center controls keep their visibility.
        binding.bottomControls.visibility = visibility
    }

    fun showPlaybackSheet() {
        PlaybackSpeedDialog().show(supportFragmentManager, "PlaybackSpeedDialog")
    }

    /** The aspect-ratio choices. */
    fun showExtraOptions() {
        AspectRatioDialog().show(supportFragmentManager, "AspectRatioDialog")
    }

    /** Repeat one ↔ off. [sheet] is the options sheet when the toggle came from it. */
    fun toggleRepeat(sheet: DialogSheetBinding?) {
        val exoPlayer = preferenceHolder.playerSession().player ?: return
        // Only OFF and ONE alternate here; any other mode set elsewhere, such as REPEAT_MODE_ALL,
        // goes to OFF.
        exoPlayer.repeatMode =
            if (exoPlayer.repeatMode == Player.REPEAT_MODE_OFF) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        updateRepeatIcon(sheet)
        showToast("Repeat: " + if (exoPlayer.repeatMode == Player.REPEAT_MODE_OFF) "OFF" else "ON")
    }

    fun updateRepeatIcon(sheet: DialogSheetBinding?) {
        // No player counts as off; any mode other than OFF shows the on icon.
        val on = preferenceHolder.playerSession().player?.repeatMode?.let { it != Player.REPEAT_MODE_OFF } ?: false
        // The button gets this drawable only if it is an ImageView; the sheet shows the same
        // drawable above its label.
        val icon = ContextCompat.getDrawable(this, if (on) R.drawable.ic_repeat_on else R.drawable.ic_repeat_off)
        (repeatButton as? ImageView)?.setImageDrawable(icon)
        sheet?.itemRepeat?.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }

    private fun updateShuffleIcon() {
        // Reads the stored preference, not the player, so it matches what applyStoredSettings
        // applies.
        val on = preferenceHolder.preferences().prefs.getBoolean("videoShuffleVideoPlayer", false)
        binding.shuffleButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, if (on) R.drawable.ic_shuffle_on else R.drawable.ic_shuffle_off), null, null)
    }

    /** Mirrors the picture left-right; a second call restores it. */
    fun flipVideo() {
        // The mirror is a transform on a TextureView; with any other surface view the call does
        // nothing.
        val textureView = binding.doubleTapView.videoSurfaceView as? TextureView ?: return
        mirrored = !mirrored
        mirrorTexture(textureView, mirrored)
        // Removing the old listener first leaves one listener holding the current mirrored value.
        textureLayoutListener?.let { textureView.removeOnLayoutChangeListener(it) }
        textureLayoutListener = TextureLayoutListener(this, textureView, mirrored).also {
            textureView.addOnLayoutChangeListener(it)
        }
    }

    /** Picture-in-picture when it is enabled in settings and possible here, else leaves. */
    fun onBackRequested() {
        // PiP needs both the user setting and device support; without either, back leaves through
        // the normal action.
        if (preferenceHolder.preferences().isPipEnabled() && isPipSupported()) {
            enterPip()
        } else {
            PlayerActionsCallable(this, 2).invoke()
        }
    }

    /**
     * PiP needs API 26 (O) and the device's PiP feature.
     */
    fun isPipSupported(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /** Starts PiP; if the user turned PiP off for the app, offers its system settings. */
    fun enterPip() {
        if (!isPipSupported()) return
        val size = preferenceHolder.playerSession().player?.videoSize
        // The window takes the video's own aspect, e.g. 1920×1080 gives 1920:1080; with no video
        // size yet it uses 16:9.
        val ratio = if (size != null && size.width > 0 && size.height > 0) Rational(size.width, size.height) else Rational(16, 9)
        val params = PictureInPictureParams.Builder().setAspectRatio(ratio).build()
        // A throw is treated like a refusal, so both lead to the settings offer below.
        val entered = try {
            enterPictureInPictureMode(params)
        } catch (e: IllegalStateException) {
            false
        }
        // The positive button's listener is set after show() because getButton returns a button
        // only once the dialog is shown; with a null listener at build time the button alone would
        // just close the dialog.
        if (!entered) {
            val dialog = AlertDialog.Builder(this)
                .setMessage(R.string.you_can_use_floating_window)
                .setPositiveButton(R.string.enable_picture_in_picture, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(TaggedClickListener(3, this, dialog))
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // In PiP only the video shows: all control groups hide and touches no longer toggle the
        // controller; leaving PiP restores both.
        val visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        setControlsVisibility(visibility, visibility)
        binding.doubleTapView.useController = !isInPictureInPictureMode
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val exoPlayer = preferenceHolder.playerSession().player
        // Pressing home while playing enters PiP on its own, unless canEnterPip was cleared, PiP
        // is off in settings or not supported.
        if (canEnterPip && exoPlayer != null && exoPlayer.isPlaying &&
            preferenceHolder.preferences().isPipEnabled() && isPipSupported()
        ) {
            enterPip()
        }
    }

    /** Portrait ↔ landscape. */
    fun updateOrientation() {
        // Switches from the current orientation; the sensor variants still let the device turn
        // 180° within the chosen orientation.
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    fun muteVolume() {
        // Flags 0 means no system volume UI is shown with the mute.
        audioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0)
        showToast("Mute")
    }

    /** Opens the equalizer on the player's audio session. */
    fun toggleEqualizer() {
        val exoPlayer = preferenceHolder.playerSession().player ?: return
        // One holder per screen, reused on later taps and bound to the audio session the player
        // had at first use.
        val holder = equalizerHolder ?: AudioEffectsHolder(this, exoPlayer.audioSessionId).also { equalizerHolder = it }
        holder.show()
    }

    /** Copies the video picture into a bitmap; [ScreenshotHandler] saves it to the gallery. */
    fun captureScreenshot(item: VideoItem) {
        val view = binding.doubleTapView.videoSurfaceView ?: return
        // A view that is not laid out yet has zero size, and a bitmap cannot be created with zero
        // size, so it returns early.
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // The rectangle is in window coordinates because the copy is taken from the window: a
        // 1080×608 view at (0, 656) copies (0, 656)–(1080, 1264).
        val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        // The copy result arrives on this background thread; the callback gets the thread together
        // with the bitmap and the handler that saves it.
        val handlerThread = HandlerThread("PixelCopier")
        handlerThread.start()
        PixelCopy.request(window, rect, bitmap,
            PixelCopyCallback(ScreenshotHandler(this, item), bitmap, handlerThread), Handler(handlerThread.looper))
    }

    /** Shows the more-controls panel's PiP button only where PiP is supported. */
    fun updatePipButton() {
        // Only device support decides this button; the user setting is checked when PiP is
        // entered.
        binding.castIcon.visibility = if (isPipSupported()) View.VISIBLE else View.GONE
    }

    /**
     * Null without a current item, e.g. for an outside video.
     */
    fun isCurrentFavorite(): Boolean? = currentVideoItem?.isFavorite

    fun setFavoriteState(favorite: Boolean, sheet: DialogSheetBinding) {
        // Without a current item nothing changes: no save, no icon, no toast.
        val video = currentVideoItem ?: return
        video.isFavorite = favorite
        preferenceHolder.mediaViewModel().updateVideo(video)
        sheet.itemFavorite.setCompoundDrawablesWithIntrinsicBounds(
            null, ContextCompat.getDrawable(this, if (favorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_player_off), null, null
        )
        showToast(getString(if (favorite) R.string.add_to_favorite else R.string.remove_favorite))
    }

    /** A short message over the video, e.g. the resize mode. */
    fun showOverlayText(text: String) {
        binding.hintView.text = text
        binding.hintView.visibility = View.VISIBLE
        // Cancelling the pending hide restarts the 1 s timer, so quick messages stay visible for 1
        // s after the last one.
        binding.hintView.removeCallbacks(hideOverlayText)
        binding.hintView.postDelayed(hideOverlayText, 1000L)
    }

    private val hideOverlayText = Runnable { binding.hintView.visibility = View.GONE }

    override fun onResume() {
        super.onResume()
        // Set again each time the screen returns, so a cleared flag only blocks PiP while that
        // system screen is open.
        canEnterPip = true
    }

    override fun onStop() {
        super.onStop()
        val exoPlayer = preferenceHolder.playerSession().player ?: return
        // The position is saved on every stop, even when playback goes on in PiP or across a
        // rotation.
        savePosition(exoPlayer)
        // Playback goes on when background play was allowed or the screen is in a PiP window;
        // otherwise it pauses.
        if (!allowBackgroundPlay && !isInPictureInPictureMode) exoPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        equalizerHolder?.release()
        val session = preferenceHolder.playerSession()
        val exoPlayer = session.player ?: return
        // The listeners and the view belong to this screen, so they are detached even when the
        // player survives.
        eventListener?.let { exoPlayer.removeListener(it) }
        exoPlayer.removeListener(transitionListener)
        binding.doubleTapView.player = null
        // On a configuration change the player stays in the session for the recreated screen;
        // otherwise it is released and cleared, so the next onCreate builds a new one.
        if (!isChangingConfigurations) {
            exoPlayer.release()
            session.player = null
        }
    }

    /** Shows a video's name and details in the track panel (layout_complete_track). */
    class DetailsBinder(private val details: BaseDetailBinding) {
        fun bind(video: VideoItem) {
            // Shows the file name with its extension and the stored resolution text.
            details.titleView.text = video.videoFile.name
            details.subtitleView.text = video.videoResolution
        }
    }

    companion object {
        /** Mirrors [textureView] left-right around its centre, or restores it. */
        @JvmStatic
        fun mirrorTexture(textureView: TextureView, mirrored: Boolean) {
            val matrix = Matrix()
            // x is scaled by -1 around the horizontal centre, e.g. width 1080 pivots at x 540; the
            // identity matrix of the else case undoes it.
            if (mirrored) matrix.setScale(-1f, 1f, textureView.width / 2f, 0f)
            textureView.setTransform(matrix)
        }
    }
}
