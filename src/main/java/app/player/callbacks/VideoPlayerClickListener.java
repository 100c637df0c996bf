/*
 * One click listener class serves many buttons of the video player screen. The action number fixed
 * at construction picks which control a tap drives. Most branches forward to an
 * ActivityVideoPlayer method, while a few change state here: the screen lock, zoom and resize
 * mode, the more-controls panel, unmute, shuffle and closing the player. That state is shared
 * through the activity's public fields and through SharedPreferences keys, so those keys and
 * fields must stay in step with the activity. Several numbers give the same behaviour, such as 7
 * and 14, or 12 and 23.
 */
package app.player.callbacks;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import app.preferences.PreferenceHolder;

import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityVideoPlayer activity;

    public VideoPlayerClickListener(ActivityVideoPlayer activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Assigned and read only in case 15.
        boolean shuffle;
        // Any number without a case below, including negatives and values above 23, falls to
        // default, which does the same as case 13.
        switch (this.action) {
            case 0:
                activity.resetPlayerControls();
                return;
            case 1:
                // Same lock steps as the bottom-sheet lock item: show the lock overlay, stop the
                // double-tap view from using the player controller, and set controllerHidden to
                // true.
                activity.getBinding().lockLayout.setVisibility(View.VISIBLE);
                activity.getBinding().doubleTapView.setUseController(false);
                activity.controllerHidden = true;
                return;
            case 2:
                // Each resize tap first clears any pinch zoom: zoomScale goes back to 1.0 and the
                // surface container, when present, is unscaled on X.
                activity.zoomScale = 1.0f;
                View view2 = activity.videoSurfaceContainer;
                if (view2 != null) {
                    view2.setScaleX(1.0f);
                }
                // zoomScale was just set to 1.0, so the Y scale matches the X scale and the
                // zoom is fully reset before the resize mode changes.
                View view3 = activity.videoSurfaceContainer;
                if (view3 != null) {
                    view3.setScaleY(activity.zoomScale);
                }
                // Cycles crop -> fit to screen -> stretch and stores the mode to apply next
                PreferenceHolder preferences = activity.getPreferenceHolder().getPreferences();
                // The stored value is the mode to apply now, default 1. For example: 1 applies
                // crop and stores 2, 2 applies fit and stores 3, 3 applies stretch and stores 1.
                // Any other stored value returns after the zoom reset and changes neither the mode
                // nor the preference.
                int mode = preferences.getPrefs().getInt("videoFullScreenVideoPlayer1", 1);
                if (mode != 1) {
                    if (mode != 2) {
                        if (mode == 3) {
                            // Stretch uses RESIZE_MODE_FILL, like crop, but does not touch the
                            // player's video scaling mode, so in the normal cycle the fit setting
                            // from the previous tap stays in force.
                            activity.getBinding().doubleTapView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                            ImageView imageView = activity.resizeButton;
                            if (imageView != null) {
                                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_resize_stretch));
                            }
                            activity.showOverlayText("STRETCH");
                            preferences.setFullScreenMode(1);
                            return;
                        }
                        return;
                    }
                    activity.getBinding().doubleTapView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    // When the session has no player, the engine step is skipped; the view, icon,
                    // overlay text and preference are still updated.
                    ExoPlayer playerEngine = activity.getPreferenceHolder().playerSession().player;
                    if (playerEngine != null) {
                        // Scale to fit here, scale to fit with cropping in the crop branch.
                        playerEngine.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    }
                    ImageView imageView2 = activity.resizeButton;
                    if (imageView2 != null) {
                        imageView2.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_resize_fit));
                    }
                    activity.showOverlayText("FIT TO SCREEN");
                    preferences.setFullScreenMode(3);
                    return;
                }
                // Reached only for stored mode 1, the default.
                activity.getBinding().doubleTapView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                ExoPlayer playerEngine2 = activity.getPreferenceHolder().playerSession().player;
                if (playerEngine2 != null) {
                    playerEngine2.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                }
                ImageView imageView3 = activity.resizeButton;
                if (imageView3 != null) {
                    imageView3.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_resize_crop));
                }
                activity.showOverlayText("CROP");
                preferences.setFullScreenMode(2);
                return;
            case 3:
                // Cases 3 and 8 both open the playback sheet, and cases 0 and 4 both reset the
                // player controls.
                activity.showPlaybackSheet();
                return;
            case 4:
                activity.resetPlayerControls();
                return;
            case 5:
                activity.showExtraOptions();
                return;
            // moreControlsHidden works as a toggle here. When true, the panel is hidden and the tap opens
            // it; each branch swaps the button icon and then flips the flag.
            case 6:
                if (activity.moreControlsHidden) {
                    activity.getBinding().moreControlsPanel.setVisibility(View.VISIBLE);
                    // updatePipButton is called after the panel's visibility changes, in both
                    // branches.
                    activity.updatePipButton();
                    activity.getBinding().moreControlsButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.ic_more_controls_up), null, null);
                    activity.moreControlsHidden = false;
                    return;
                }
                activity.getBinding().moreControlsPanel.setVisibility(View.GONE);
                activity.updatePipButton();
                activity.getBinding().moreControlsButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.ic_more_controls_down), null, null);
                activity.moreControlsHidden = true;
                return;
            case 7:
                // toggleRepeat gets a null argument here and in case 14, which behaves the same.
                activity.toggleRepeat(null);
                return;
            case 8:
                activity.showPlaybackSheet();
                return;
            case 9:
                // Cases 9 and 21 both flip the video, and cases 10 and 18 both call
                // onBackRequested.
                activity.flipVideo();
                return;
            case 10:
                activity.onBackRequested();
                return;
            case 11:
                // allowBackgroundPlay is set to true before updateOrientation is called.
                activity.allowBackgroundPlay = true;
                activity.updateOrientation();
                return;
            case 12:
                // Cases 12 and 23 both mute through the activity.
                activity.muteVolume();
                return;
            // Unmutes the music stream with flags 0, so no system volume UI appears. With a null
            // audioManager only the toast is shown.
            case 13:
                AudioManager audioManager = activity.audioManager;
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                }
                activity.showToast("Unmute");
                return;
            case 14:
                activity.toggleRepeat(null);
                return;
            case 15:
                PreferenceHolder shufflePreferences = activity.getPreferenceHolder().getPreferences();
                // shuffle is the inverse of the stored shuffle flag. The flag defaults to false, so the
                // first tap turns shuffle on. The icon, the engine and the preference all receive
                // the new value.
                if (shufflePreferences.getPrefs().getBoolean("videoShuffleVideoPlayer", false)) {
                    shuffle = false;
                } else {
                    shuffle = true;
                }
                activity.getBinding().shuffleButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, shuffle ? R.drawable.ic_shuffle_on : R.drawable.ic_shuffle_off), null, null);
                ExoPlayer playerEngine3 = activity.getPreferenceHolder().playerSession().player;
                if (playerEngine3 != null) {
                    playerEngine3.setShuffleModeEnabled(shuffle);
                }
                SharedPreferences sharedPreferences = shufflePreferences.getPrefs();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("videoShuffleVideoPlayer", shuffle);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // read on the next line already sees the new value. For example, a stored false
                // gives shuffle true, the on icon, shuffle enabled in the player and the toast
                // Shuffle: ON.
                editor.apply();
                activity.showToast("Shuffle: " + (sharedPreferences.getBoolean("videoShuffleVideoPlayer", false) ? "ON" : "OFF"));
                return;
            case 16:
                activity.toggleEqualizer();
                return;
            case 17:
                // GONE hides the bottom views and also removes the space they take in layout.
                activity.setBottomViewsVisibility(View.GONE);
                return;
            case 18:
                activity.onBackRequested();
                return;
            case 19:
                VideoItem videoItem = activity.getCurrentVideoItem();
                // With no current video item there is nothing to capture, so the tap does nothing.
                if (videoItem != null) {
                    activity.captureScreenshot(videoItem);
                    return;
                }
                return;
            case 20:
                // Closing the player: pause, mark the session as stopped by the user, finish the
                // activity, then schedule PlayerActionsCallable variant 3 to run 300 ms later,
                // after finish has been called.
                activity.pausePlayer();
                activity.getPreferenceHolder().playerSession().stoppedByUser = true;
                activity.finish();
                activity.runDelayed(300L, new PlayerActionsCallable(activity, 3));
                return;
            case 21:
                activity.flipVideo();
                return;
            case 22:
                // This button only shows a toast and changes no state.
                activity.showToast("Coming Soon");
                return;
            case 23:
                activity.muteVolume();
                return;
            default:
                // Same as case 13: unmutes the music stream with no system volume UI and shows the
                // Unmute toast.
                AudioManager audioManager2 = activity.audioManager;
                if (audioManager2 != null) {
                    audioManager2.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                }
                activity.showToast("Unmute");
                return;
        }
    }
}
