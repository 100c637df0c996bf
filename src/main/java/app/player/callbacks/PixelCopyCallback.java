package app.player.callbacks;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

import app.player.capture.ScreenshotHandler;

import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.ActivityVideoPlayer;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final ScreenshotHandler handler;
    public final Bitmap bitmap;
    public final HandlerThread handlerThread;

    public PixelCopyCallback(ScreenshotHandler screenshotHandler, Bitmap bitmap, HandlerThread handlerThread) {
        this.handler = screenshotHandler;
        this.bitmap = bitmap;
        this.handlerThread = handlerThread;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int i) {
        ScreenshotHandler screenshotHandler = this.handler;
        Bitmap bitmap = this.bitmap;
        HandlerThread handlerThread = this.handlerThread;
        int i2 = ActivityVideoPlayer.DEFAULT_VALUE;
        // Only PixelCopy.SUCCESS (0) passes the bitmap to the handler; on any failure the bitmap
        // is dropped. The handler thread is quit in both cases, after pending messages finish.
        if (i == 0) {
            screenshotHandler.invoke(bitmap);
        }
        handlerThread.quitSafely();
    }
}
