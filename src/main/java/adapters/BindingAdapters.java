/*
 * Static helpers for data binding: loadThumbnail hands a file path to Glide, which loads it into
 * the given ImageView, tied to that view's lifecycle.
 */
package adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The app's own binding adapter: the video rows bind a video file's path to their thumbnail view.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Loads the video frame Glide decodes from the file at path into view.
     */
    public static void loadThumbnail(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }
}
