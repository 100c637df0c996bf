package app.player.callbacks;

import android.view.TextureView;
import android.view.View;

import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;

public final class TextureLayoutListener implements View.OnLayoutChangeListener {
    public final ActivityVideoPlayer activity;
    public final TextureView textureView;
    public final boolean mirrored;

    public TextureLayoutListener(ActivityVideoPlayer activityVideoPlayer, TextureView textureView, boolean z) {
        this.activity = activityVideoPlayer;
        this.textureView = textureView;
        this.mirrored = z;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ActivityVideoPlayer activityVideoPlayer = this.activity;
        int i9 = ActivityVideoPlayer.DEFAULT_VALUE;
        // getClass() only forces a NullPointerException when activity is null; mirrorTexture
        // itself is static.
        activityVideoPlayer.getClass();
        ActivityVideoPlayer.mirrorTexture(this.textureView, this.mirrored);
    }
}
