/*
 * Sets the mirror state of a TextureView again each time the view it is attached to changes
 * layout, so a new size or position is followed by a fresh mirror call.
 */
package app.player.callbacks;

import android.view.TextureView;
import android.view.View;

import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;

public final class TextureLayoutListener implements View.OnLayoutChangeListener {
    public final ActivityVideoPlayer activity;
    public final TextureView textureView;
    public final boolean mirrored;

    public TextureLayoutListener(ActivityVideoPlayer activity, TextureView textureView, boolean mirrored) {
        this.activity = activity;
        this.textureView = textureView;
        this.mirrored = mirrored;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The returned Class is discarded; the call only makes a null activity throw before the
        // static call runs.
        activity.getClass();
        // mirrored is fixed at construction, so every layout pass applies the same value, and the
        // bounds arguments are not used.
        ActivityVideoPlayer.mirrorTexture(this.textureView, this.mirrored);
    }
}
