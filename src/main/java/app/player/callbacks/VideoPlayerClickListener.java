package app.player.callbacks;

import androidx.media3.exoplayer.ExoPlayer;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import app.preferences.PreferenceHolder;
import app.ui.binding.PlayerControlsBinding2;

import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;

/**
 * One click listener for many player controls, selected by the action index given at construction.
 * Several indices share a branch (0/4, 3/8, 7/14, 9/21, 10/18, 12/23, 13/default). Any value
 * outside 0 to 23 takes the unmute branch, so renumbering changes which button does what.
 */
public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityVideoPlayer activity;

    public VideoPlayerClickListener(ActivityVideoPlayer activityVideoPlayer, int i) {
        this.action = i;
        this.activity = activityVideoPlayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        switch (this.action) {
            case 0:
                ActivityVideoPlayer activityVideoPlayer = this.activity;
                int i = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer.resetPlayerControls();
                return;
            // Locks the screen by showing the lock overlay and stopping PlayerView from showing
            // its controller. controllerHidden records that state.
            case 1:
                ActivityVideoPlayer activityVideoPlayer2 = this.activity;
                int i2 = ActivityVideoPlayer.DEFAULT_VALUE;
                ((PlayerControlsBinding2) activityVideoPlayer2.getBinding()).lockLayout.setVisibility(0);
                ((PlayerControlsBinding2) activityVideoPlayer2.getBinding()).doubleTapView.setUseController(false);
                activityVideoPlayer2.controllerHidden = true;
                return;
            case 2:
                ActivityVideoPlayer activityVideoPlayer3 = this.activity;
                int i3 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer3.zoomScale = 1.0f;
                View view2 = activityVideoPlayer3.videoSurfaceContainer;
                if (view2 != null) {
                    view2.setScaleX(1.0f);
                }
                // zoomScale was just set to 1.0, so the Y scale matches the X scale and the
                // zoom is fully reset before the resize mode changes.
                View view3 = activityVideoPlayer3.videoSurfaceContainer;
                if (view3 != null) {
                    view3.setScaleY(activityVideoPlayer3.zoomScale);
                }
                // Cycles crop -> fit to screen -> stretch and stores the mode to apply next
                PreferenceHolder h = activityVideoPlayer3.getPreferenceHolder().getPreferences();
                // A missing key defaults to 1, so the first tap shows CROP. A stored value other
                // than 1, 2 or 3 changes nothing and is never overwritten, so the button stays
                // inert until the preference changes elsewhere.
                int i4 = h.getPrefs().getInt("videoFullScreenVideoPlayer1", 1);
                if (i4 != 1) {
                    if (i4 != 2) {
                        // Stretch only sets the resize mode. The renderer scaling mode keeps
                        // whatever the previous tap set.
                        if (i4 == 3) {
                            ((PlayerControlsBinding2) activityVideoPlayer3.getBinding()).doubleTapView.setResizeMode(3);
                            ImageView imageView = activityVideoPlayer3.resizeButton;
                            if (imageView != null) {
                                imageView.setImageDrawable(ContextCompat.getDrawable(activityVideoPlayer3, R.drawable.ic_resize_stretch));
                            }
                            activityVideoPlayer3.showOverlayText("STRETCH");
                            h.setFullScreenMode(1);
                            return;
                        }
                        return;
                    }
                    ((PlayerControlsBinding2) activityVideoPlayer3.getBinding()).doubleTapView.setResizeMode(0);
                    ExoPlayer playerEngine = activityVideoPlayer3.getPreferenceHolder().playerSession().player;
                    if (playerEngine != null) {
                        // Scaling mode 1 here, 2 in the crop branch.
                        playerEngine.setVideoScalingMode(1);
                    }
                    ImageView imageView2 = activityVideoPlayer3.resizeButton;
                    if (imageView2 != null) {
                        imageView2.setImageDrawable(ContextCompat.getDrawable(activityVideoPlayer3, R.drawable.ic_resize_fit));
                    }
                    activityVideoPlayer3.showOverlayText("FIT TO SCREEN");
                    h.setFullScreenMode(3);
                    return;
                }
                ((PlayerControlsBinding2) activityVideoPlayer3.getBinding()).doubleTapView.setResizeMode(3);
                ExoPlayer playerEngine2 = activityVideoPlayer3.getPreferenceHolder().playerSession().player;
                if (playerEngine2 != null) {
                    playerEngine2.setVideoScalingMode(2);
                }
                ImageView imageView3 = activityVideoPlayer3.resizeButton;
                if (imageView3 != null) {
                    imageView3.setImageDrawable(ContextCompat.getDrawable(activityVideoPlayer3, R.drawable.ic_resize_crop));
                }
                activityVideoPlayer3.showOverlayText("CROP");
                h.setFullScreenMode(2);
                return;
            case 3:
                ActivityVideoPlayer activityVideoPlayer4 = this.activity;
                int i5 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer4.showPlaybackSheet();
                return;
            case 4:
                ActivityVideoPlayer activityVideoPlayer5 = this.activity;
                int i6 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer5.resetPlayerControls();
                return;
            case 5:
                ActivityVideoPlayer activityVideoPlayer6 = this.activity;
                int i7 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer6.showExtraOptions();
                return;
            // moreControlsHidden works as a toggle here. When true, the panel is hidden and the tap opens
            // it; each branch swaps the button icon and then flips the flag.
            case 6:
                ActivityVideoPlayer activityVideoPlayer7 = this.activity;
                if (activityVideoPlayer7.moreControlsHidden) {
                    ((PlayerControlsBinding2) activityVideoPlayer7.getBinding()).moreControlsPanel.setVisibility(0);
                    activityVideoPlayer7.updatePipButton();
                    ((PlayerControlsBinding2) activityVideoPlayer7.getBinding()).moreControlsButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activityVideoPlayer7, R.drawable.ic_more_controls_up), null, null);
                    activityVideoPlayer7.moreControlsHidden = false;
                    return;
                }
                ((PlayerControlsBinding2) activityVideoPlayer7.getBinding()).moreControlsPanel.setVisibility(8);
                activityVideoPlayer7.updatePipButton();
                ((PlayerControlsBinding2) activityVideoPlayer7.getBinding()).moreControlsButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activityVideoPlayer7, R.drawable.ic_more_controls_down), null, null);
                activityVideoPlayer7.moreControlsHidden = true;
                return;
            case 7:
                ActivityVideoPlayer activityVideoPlayer8 = this.activity;
                int i8 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer8.toggleRepeat(null);
                return;
            case 8:
                ActivityVideoPlayer activityVideoPlayer9 = this.activity;
                int i9 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer9.showPlaybackSheet();
                return;
            case 9:
                ActivityVideoPlayer activityVideoPlayer10 = this.activity;
                int i10 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer10.flipVideo();
                return;
            case 10:
                ActivityVideoPlayer activityVideoPlayer11 = this.activity;
                int i11 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer11.onBackRequested();
                return;
            // allowBackgroundPlay is only ever set to true in this listener; nothing here clears
            // it.
            case 11:
                ActivityVideoPlayer activityVideoPlayer12 = this.activity;
                activityVideoPlayer12.allowBackgroundPlay = true;
                activityVideoPlayer12.updateOrientation();
                return;
            case 12:
                ActivityVideoPlayer activityVideoPlayer13 = this.activity;
                int i12 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer13.muteVolume();
                return;
            // Adjusts the music stream (3 is AudioManager.STREAM_MUSIC) with direction 100
            // (ADJUST_UNMUTE) and flags 0, so no system volume UI appears. With a null
            // audioManager only the toast is shown.
            case 13:
                ActivityVideoPlayer activityVideoPlayer14 = this.activity;
                int i13 = ActivityVideoPlayer.DEFAULT_VALUE;
                AudioManager audioManager = activityVideoPlayer14.audioManager;
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(3, 100, 0);
                }
                activityVideoPlayer14.showToast("Unmute");
                return;
            case 14:
                ActivityVideoPlayer activityVideoPlayer15 = this.activity;
                int i14 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer15.toggleRepeat(null);
                return;
            case 15:
                ActivityVideoPlayer activityVideoPlayer16 = this.activity;
                int i15 = ActivityVideoPlayer.DEFAULT_VALUE;
                PreferenceHolder h2 = activityVideoPlayer16.getPreferenceHolder().getPreferences();
                // z is the inverse of the stored shuffle flag. The flag defaults to false, so the
                // first tap turns shuffle on. The icon, the engine and the preference all receive
                // the new value.
                if (h2.getPrefs().getBoolean("videoShuffleVideoPlayer", false)) {
                    z = false;
                } else {
                    z = true;
                }
                ((PlayerControlsBinding2) activityVideoPlayer16.getBinding()).shuffleButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activityVideoPlayer16, z ? R.drawable.ic_shuffle_on : R.drawable.ic_shuffle_off), null, null);
                ExoPlayer playerEngine3 = activityVideoPlayer16.getPreferenceHolder().playerSession().player;
                if (playerEngine3 != null) {
                    playerEngine3.setShuffleModeEnabled(z);
                }
                SharedPreferences sharedPreferences = h2.getPrefs();
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                editorEdit.putBoolean("videoShuffleVideoPlayer", z);
                editorEdit.apply();
                // apply() updates the in-memory preferences at once, so this re-read already
                // returns the new value even though the disk write is asynchronous.
                activityVideoPlayer16.showToast("Shuffle: " + (sharedPreferences.getBoolean("videoShuffleVideoPlayer", false) ? "ON" : "OFF"));
                return;
            case 16:
                ActivityVideoPlayer activityVideoPlayer17 = this.activity;
                int i16 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer17.toggleEqualizer();
                return;
            case 17:
                ActivityVideoPlayer activityVideoPlayer18 = this.activity;
                int i17 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer18.setBottomViewsVisibility(8);
                return;
            case 18:
                ActivityVideoPlayer activityVideoPlayer19 = this.activity;
                int i18 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer19.onBackRequested();
                return;
            case 19:
                ActivityVideoPlayer activityVideoPlayer20 = this.activity;
                int i19 = ActivityVideoPlayer.DEFAULT_VALUE;
                VideoItem videoItem = activityVideoPlayer20.getCurrentVideoItem();
                // With no current item, no screenshot is taken and nothing is shown.
                if (videoItem != null) {
                    activityVideoPlayer20.captureScreenshot(videoItem);
                    return;
                }
                return;
            case 20:
                ActivityVideoPlayer activityVideoPlayer21 = this.activity;
                int i20 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer21.pausePlayer();
                // stoppedByUser is set after pausing and before finish(). The follow-up action
                // runs 300 ms later, after finish() has already been requested.
                activityVideoPlayer21.getPreferenceHolder().playerSession().stoppedByUser = true;
                activityVideoPlayer21.finish();
                activityVideoPlayer21.runDelayed(300L, new PlayerActionsCallable(activityVideoPlayer21, 3));
                return;
            case 21:
                ActivityVideoPlayer activityVideoPlayer22 = this.activity;
                int i21 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer22.flipVideo();
                return;
            case 22:
                ActivityVideoPlayer activityVideoPlayer23 = this.activity;
                int i22 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer23.showToast("Coming Soon");
                return;
            case 23:
                ActivityVideoPlayer activityVideoPlayer24 = this.activity;
                int i23 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer24.muteVolume();
                return;
            // Same unmute as action 13. It also catches any index above 23.
            default:
                ActivityVideoPlayer activityVideoPlayer25 = this.activity;
                int i24 = ActivityVideoPlayer.DEFAULT_VALUE;
                AudioManager audioManager2 = activityVideoPlayer25.audioManager;
                if (audioManager2 != null) {
                    audioManager2.adjustStreamVolume(3, 100, 0);
                }
                activityVideoPlayer25.showToast("Unmute");
                return;
        }
    }
}
