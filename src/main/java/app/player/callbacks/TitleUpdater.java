package app.player.callbacks;

import androidx.media3.exoplayer.ExoPlayer;

import android.widget.TextView;

import app.functions.Action;
import app.functions.VoidResult;
import app.ui.binding.PlayerControlsBinding2;

import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;

import java.io.File;

/**
 * Variants 0 and 1 pause playback, show a snackbar with the target video's file name and close the
 * activity. Any other value treats target as the ExoPlayer and refreshes the title text.
 */
public final class TitleUpdater implements Action {
    public final int action;
    public final ActivityVideoPlayer activity;
    public final Object target;

    public TitleUpdater(ActivityVideoPlayer activityVideoPlayer, Object obj, int i) {
        this.action = i;
        this.activity = activityVideoPlayer;
        this.target = obj;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.action) {
            case 0:
                ActivityVideoPlayer activityVideoPlayer = this.activity;
                int i = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer.pausePlayer();
                // target must be a VideoItem with a non-null video file here; neither is checked.
                activityVideoPlayer.showCustomSnackbar(activityVideoPlayer.getString(R.string.deleted) + " " + ((VideoItem) this.target).getVideoFile().getName());
                activityVideoPlayer.finish();
                return VoidResult.INSTANCE;
            case 1:
                ActivityVideoPlayer activityVideoPlayer2 = this.activity;
                int i6 = ActivityVideoPlayer.DEFAULT_VALUE;
                activityVideoPlayer2.pausePlayer();
                String name5 = ((VideoItem) this.target).getVideoFile().getName();
                activityVideoPlayer2.showCustomSnackbar(activityVideoPlayer2.getString(R.string.deleted) + " " + name5);
                activityVideoPlayer2.finish();
                return VoidResult.INSTANCE;
            default:
                ActivityVideoPlayer activityVideoPlayer3 = this.activity;
                // An empty list or an index of -1 leaves the title unchanged. Any other index must
                // lie inside videoList.
                boolean empty = activityVideoPlayer3.playlistItems.isEmpty();
                ExoPlayer playerEngine = (ExoPlayer) this.target;
                // Shows the name of the item the player is currently on
                if (!empty && playerEngine.getCurrentMediaItemIndex() != -1) {
                    TextView textView = ((PlayerControlsBinding2) activityVideoPlayer3.getBinding()).titleView;
                    VideoItem videoItem = (VideoItem) activityVideoPlayer3.playlistItems.get(playerEngine.getCurrentMediaItemIndex());
                    File videoFile;
                    String name;
                    // A null item or file gives a null name, which String.valueOf turns into the
                    // text "null".
                    if (videoItem != null && (videoFile = videoItem.getVideoFile()) != null) {
                        name = videoFile.getName();
                    } else {
                        name = null;
                    }
                    textView.setText(String.valueOf(name));
                }
                return VoidResult.INSTANCE;
        }
    }
}
