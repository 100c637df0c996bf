/*
 * Holds deferred player actions that run when invoke is called and return VoidResult.INSTANCE. Two
 * variants react to a deleted video and close the player. The rest keep the title bar in step with
 * the playlist entry the ExoPlayer is on. The type of target depends on the variant, so a
 * mismatched pair throws ClassCastException at the cast.
 */
package app.player.callbacks;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import android.widget.TextView;

import app.functions.Action;
import app.functions.VoidResult;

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

    public TitleUpdater(ActivityVideoPlayer activity, Object target, int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.action) {
            case 0:
                activity.pausePlayer();
                // Playback is paused before finish is called. The snackbar text is the deleted
                // string, a space, then the file name.
                activity.showCustomSnackbar(activity.getString(R.string.deleted) + " " + ((VideoItem) this.target).getVideoFile().getName());
                activity.finish();
                return VoidResult.INSTANCE;
            case 1:
                activity.pausePlayer();
                // Same steps as case 0, with the file name read into a local first.
                String deletedName = ((VideoItem) this.target).getVideoFile().getName();
                activity.showCustomSnackbar(activity.getString(R.string.deleted) + " " + deletedName);
                activity.finish();
                return VoidResult.INSTANCE;
            default:
                // An empty playlist skips the update, so the get call below is never made on an
                // empty list.
                boolean empty = activity.playlistItems.isEmpty();
                ExoPlayer playerEngine = (ExoPlayer) this.target;
                // Shows the name of the item the player is currently on
                if (!empty && playerEngine.getCurrentMediaItemIndex() != C.INDEX_UNSET) {
                    TextView textView = activity.getBinding().titleView;
                    // The player's media item index is used directly as a playlist index, so the
                    // playlist and the player's item list must keep the same order and length.
                    VideoItem videoItem = (VideoItem) activity.playlistItems.get(playerEngine.getCurrentMediaItemIndex());
                    File videoFile;
                    String name;
                    if (videoItem != null && (videoFile = videoItem.getVideoFile()) != null) {
                        name = videoFile.getName();
                    } else {
                        name = null;
                    }
                    // String.valueOf turns a null name into the text "null", so a missing item or
                    // file shows that word instead of clearing the title.
                    textView.setText(String.valueOf(name));
                }
                return VoidResult.INSTANCE;
        }
    }
}
