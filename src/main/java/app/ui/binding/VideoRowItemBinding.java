/*
 * Binds one video row. Each setter stores a value, sets one dirty bit and requests a rebind, and
 * executeBindings reads and clears the bits to choose what to update. The item file's name goes to
 * titleText and its path to the thumbnail loader. Handlers attached on a full rebind route root
 * and menu clicks back to onItemClick and long clicks to onItemLongClick, which forward them to
 * the listener. Position and listener change no view and are read when a click arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.helpers.dataModels.VideoItem;

import java.io.File;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callbacks.ItemCallback;
import callbacks.ItemActionHandler;
import callbacks.ItemClickHandler;
import listeners.ItemLongClickListener;
import listeners.ItemLongClickHandler;

/**
 * Row binding that also routes clicks. Handler id 1 (root) and id 3 (menu) come back to
 * onItemClick, and long clicks come back through onItemLongClick.
 */
public final class VideoRowItemBinding extends VideoRowBinding implements ItemActionHandler, ItemLongClickHandler {
    public static final SparseIntArray viewIndices;
    /**
     * Bits: 1 is videoItem, 2 is position, 4 is listener, and 8 is a full rebind. The initial -1
     * is replaced by 8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ItemClickHandler primaryClickListener;
    public final ItemClickHandler rootClickListener;
    public final ItemLongClickListener rootLongClickListener;

    public VideoRowItemBinding(View root) {
        this(root, mapBindings(null, root, 6, null, viewIndices));
    }

    private VideoRowItemBinding(View root, Object[] o) {
        // Six slots. Slots 1 to 3 (thumbnail, title, menu) have no id entry and have their tags
        // cleared below. Slots 4 and 5 come from viewIndices.
        super(null, root, (TextView)o[5], (MaterialButton)o[3], (TextView)o[4], (ImageFilterView)o[1], (TextView)o[2]);
        this.menuButton.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout)o[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // The listeners are created before invalidateAll, so they already exist when the first
        // full bind attaches them.
        this.primaryClickListener = new ItemClickHandler(this, 3);
        this.rootClickListener = new ItemClickHandler(this, 1);
        this.rootLongClickListener = new ItemLongClickListener(this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        VideoItem videoItem;
        synchronized (this) {
            // Copying and clearing under one lock means a setter that runs during the pass leaves
            // its bit for the next pass rather than losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        videoItem = this.videoItem;
        String text = null;
        File videoFile;
        String path;
        // 0x9 is bit 1 or bit 8. For example, flags of 8 from the first invalidateAll with no item
        // give null text and a null path, so the title is set to null and the loader gets a null
        // path.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            if (videoItem != null) {
                videoFile = videoItem.getVideoFile();
            } else {
                videoFile = null;
            }
            if (videoFile != null) {
                text = videoFile.getName();
                path = videoFile.getPath();
            } else {
                text = null;
                path = null;
            }
        } else {
            path = null;
        }
        // Only bit 8 attaches the handlers. A later setVideoItem sets bit 1, and 1 & 0x8 is 0, so
        // the handlers already set stay in place.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.menuButton.setOnClickListener(this.primaryClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.rootLayout.setOnLongClickListener(this.rootLongClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // The thumbnail gets the file's path, while titleText gets the file's name.
            BindingAdapters.loadThumbnail(this.thumbnail, path);
            TextViewBindingAdapter.setText(this.titleText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0.0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits. Since 8 matches both masks, the next pass
            // still updates every bound view.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void setListener(final ItemCallback i) {
        this.listener = i;
        synchronized (this) {
            // Bit 4 matches neither mask in executeBindings, so the pass that follows clears the
            // flag and changes no view.
            this.dirtyFlags |= 4L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    /**
     * Sets the row's video; bit 1 makes the next pass rebind the texts and the thumbnail.
     */
    public final void setVideoItem(final VideoItem videoItem) {
        this.videoItem = videoItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setPosition(final Integer n) {
        this.position = n;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final boolean onItemLongClick() {
        final VideoItem videoItem = this.videoItem;
        final Integer position = this.position;
        final ItemCallback listener = this.listener;
        // False when no listener is set. Otherwise it returns the listener's answer for the
        // current item, without the position.
        return listener != null && listener.onItemLongClick(videoItem);
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        Label_0056: {
            // Id 1 is the root and id 3 the menu button, as created in the constructor, and any
            // other id reaches the label and does nothing. Each branch reads the fields at click
            // time, so a click uses the latest item, position and listener.
            if (sourceId != 1) {
                if (sourceId != 3) {
                    break Label_0056;
                }
                final VideoItem videoItem = this.videoItem;
                final Integer position = this.position;
                final ItemCallback listener = this.listener;
                if (listener != null) {
                    // The menu callback is the only one that also receives the clicked view.
                    listener.onMenuClick(position, videoItem, view);
                }
            }
            else {
                final VideoItem videoItem2 = this.videoItem;
                final Integer position2 = this.position;
                final ItemCallback listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onItemClick(position2, videoItem2);
                }
            }
        }
    }

    static {
        final SparseIntArray sparseIntArray;
        viewIndices = (sparseIntArray = new SparseIntArray());
        sparseIntArray.put(R.id.tv_item_subtitle, 4);
        sparseIntArray.put(R.id.tv_video_name, 5);
    }
}
