package app.player.callbacks;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

import app.player.capture.ScreenshotHandler;


public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final ScreenshotHandler handler;
    public final Bitmap bitmap;
    public final HandlerThread handlerThread;

    public PixelCopyCallback(ScreenshotHandler handler, Bitmap bitmap, HandlerThread handlerThread) {
        this.handler = handler;
        this.bitmap = bitmap;
        this.handlerThread = handlerThread;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int copyResult) {
        // Only PixelCopy.SUCCESS passes the bitmap to the handler; on any failure the bitmap
        // is dropped. The handler thread is quit in both cases, after pending messages finish.
        if (copyResult == PixelCopy.SUCCESS) {
            handler.invoke(bitmap);
        }
        handlerThread.quitSafely();
    }
}
