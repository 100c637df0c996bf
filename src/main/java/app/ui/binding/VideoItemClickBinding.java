/*
 * Binds one video row to a VideoItem and reports clicks on the root, with the row's position, to a
 * VideoItemAdListener. The setters for the item, position and listener each store the value, set
 * bit 1, 2 or 4, notify observers and schedule a pass. executeBindings copies and clears the bits
 * under the lock, refreshes the four views when bit 1 or 16 is set, and attaches the click handler
 * on bit 16. The constructor ends with invalidateAll, so the first pass does both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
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
import app.ui.listeners.VideoItemAdListener;

import java.io.File;

public final class VideoItemClickBinding extends VideoItemRowBinding implements ItemActionHandler {

    /**
     * Only selection_overlay is found by id; slots 1 to 4 come from binding tags on the row's
     * views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ItemClickHandler mCallback1;
    /**
     * Bits: 1 for the video item, 2 for the position, 4 for the listener, 16 for a full
     * invalidation; -1 lasts only until the constructor's invalidateAll replaces it with 16.
     */
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.selection_overlay, 5);
    }

    public VideoItemClickBinding(View view) {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private VideoItemClickBinding(View view, Object[] bindings) {
        // Here slot 3 becomes artistText, slot 4 durationText and slot 2 titleText, in
        // VideoItemRowBinding's parameter order; SelectableVideoItemBinding maps these slots to
        // different fields.
        super(null, view, (TextView) bindings[3], (TextView) bindings[4], (ImageFilterView) bindings[1], (TextView) bindings[2], (View) bindings[5]);
        this.mDirtyFlags = -1L;
        this.artistText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.durationText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Built with this binding and source id 1; the first pass sets it as the root's click
        // listener.
        ItemClickHandler itemClickHandler = new ItemClickHandler(this, 1);
        this.mCallback1 = itemClickHandler;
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
        // Mask 17 is bits 16 and 1. For example, after setVideoItem the flags are 1 and 1 & 17 =
        // 1, so the texts and thumbnail update; a pass with only bit 4 from setViewModel updates
        // nothing.
        if ((dirtyFlags & 17) != 0) {
            // A null videoItem leaves all four strings null. A null file leaves path and name
            // null but keeps the artist and the duration.
            if (videoItem != null) {
                artist = videoItem.getVideoArtist();
                // formatDuration receives the duration's string form, not the raw value.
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
            TextViewBindingAdapter.setText(this.artistText, artist);
            TextViewBindingAdapter.setText(this.durationText, duration);
            BindingAdapters.loadThumbnail(this.thumbnailImage, path);
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        // Without bit 16 the existing listener stays in place, which works because the listener
        // reads fields at click time.
        if ((dirtyFlags & 16) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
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

    @Override  // app.ui.binding.VideoItemRowBinding
    public final void setViewModel(@Nullable ItemCallback itemCallback) {
        // A null callback passes the cast; any other ItemCallback type throws ClassCastException.
        this.listener = (VideoItemAdListener) itemCallback;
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

    @Override  // app.ui.binding.VideoItemRowBinding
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
        VideoItemAdListener videoItemAdListener = this.listener;
        if (videoItemAdListener != null) {
            videoItemAdListener.onVideoClick(num, videoItem);
        }
    }
}
