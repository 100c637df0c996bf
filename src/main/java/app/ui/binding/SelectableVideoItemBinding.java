/*
 * Binds one selectable video row: its texts and thumbnail come from a VideoItem, and a click on
 * the root reports the row to a MultiTypeListener. Each of the three setters stores a value, sets
 * its own dirty bit (1 for the video, 2 for the position, 4 for the listener) and schedules a
 * pass. executeBindings reads and clears the bits under the lock and updates views only for bits 1
 * and 16. onItemClick reads the position and listener at click time, so they need no view updates.
 * invalidateAll sets bit 16, which both refreshes the texts and attaches the click handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import adapters.VideoGridListAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callbacks.ItemActionHandler;
import callbacks.ItemClickHandler;
import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;
import callbacks.ItemCallback;
import app.video.listener.MultiTypeListener;

import java.io.File;

public final class SelectableVideoItemBinding extends VideoCheckItemBinding implements ItemActionHandler {

    /**
     * Only the overlay and the checkbox are found by id; slots 1 to 4 come from the views' binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ItemClickHandler mCallback2;
    /**
     * Bits: 1 for the video item, 2 for the position, 4 for the listener, 16 for a full
     * invalidation.
     */
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.selection_overlay, 5);
        sparseIntArray.put(R.id.cb_select_video_check_box, 6);
    }

    public SelectableVideoItemBinding(View view) {
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private SelectableVideoItemBinding(View view, Object[] bindings) {
        // Slot 3 becomes titleText, slot 4 artistText, slot 2 durationText and slot 1
        // thumbnailImage, in VideoCheckItemBinding's parameter order.
        super(null, view, (TextView) bindings[3], (CheckBox) bindings[6], (TextView) bindings[4], (ImageFilterView) bindings[1], (TextView) bindings[2], (View) bindings[5]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.artistText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.durationText.setTag(null);
        setRootTag(view);
        // The handler is built with this binding and source id 1; onItemClick below does not read
        // the id.
        ItemClickHandler itemClickHandler = new ItemClickHandler(this, 1);
        this.mCallback2 = itemClickHandler;
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String path;
        String artist;
        String name;
        String duration = null;
        long dirtyFlags;
        File file;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VideoItem videoItem = this.videoItem;
        // Mask 17 is bits 16 and 1. For example, after setPosition alone the flags are 2; 2 & 17 =
        // 0 and 2 & 16 = 0, so the pass changes no view and only clears the flags.
        if ((dirtyFlags & 17) != 0) {
            // A null videoItem gives null texts and a null path. A null file keeps the artist and
            // duration texts but clears path and name.
            if (videoItem != null) {
                artist = videoItem.getVideoArtist();
                // The duration is turned into its string form before formatDuration receives it.
                duration = VideoGridListAdapter.Companion.formatDuration(String.valueOf(videoItem.getVideoDuration()));
                file = videoItem.getVideoFile();
            } else {
                file = null;
                artist = null;
            }
            if (file != null) {
                name = file.getName();
                path = file.getPath();
            } else {
                path = null;
                name = null;
            }
        } else {
            path = null;
            artist = null;
            name = null;
        }
        if ((dirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.artistText, artist);
            BindingAdapters.loadThumbnail(this.thumbnailImage, path);
            TextViewBindingAdapter.setText(this.durationText, duration);
        }
        // Only invalidateAll sets bit 16, so the listener is set once per full invalidation rather
        // than on every item change.
        if ((dirtyFlags & 16) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override  // app.ui.binding.VideoCheckItemBinding
    public final void setViewModel(@Nullable ItemCallback itemCallback) {
        // A null callback passes the cast; a non-null ItemCallback that is not a MultiTypeListener
        // throws ClassCastException.
        this.listener = (MultiTypeListener) itemCallback;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Sets the row's video; bit 1 makes the next pass rebind the texts and the thumbnail.
     */
    public final void setVideoItem(final VideoItem videoItem) {
        this.videoItem = videoItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override  // app.ui.binding.VideoCheckItemBinding
    public final void setPosition(@Nullable Integer num) {
        this.position = num;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override  // callbacks.ItemActionHandler
    public final void onItemClick(int sourceId, View view) {
        VideoItem videoItem = this.videoItem;
        Integer num = this.position;
        MultiTypeListener multiTypeListener = this.listener;
        if (multiTypeListener != null) {
            multiTypeListener.onVideoClick(num, videoItem);
        }
    }
}
