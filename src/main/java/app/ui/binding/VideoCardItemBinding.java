/*
 * Binds one video card: executeBindings copies the item file's name into titleText and its path
 * into the thumbnail loader. On a full rebind it attaches click handlers that call back into
 * onItemClick and onItemLongClick. Each setter stores a value, sets one dirty bit and requests a
 * rebind, and executeBindings takes and clears the bits to choose which views to update. Position
 * and listener are read only when a click arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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
 * Card binding with four click paths. Root click uses id 1, favourite icon id 3 and menu id 4, and
 * there is also a long click on the root.
 */
public final class VideoCardItemBinding extends VideoCardBinding implements ItemActionHandler, ItemLongClickHandler {
    public static final SparseIntArray viewIndices;
    /**
     * Bits: 1 is videoItem, 2 is position, 4 is listener, and 16 is a full rebind from
     * invalidateAll. The initial -1 lasts until the constructor's invalidateAll sets 16.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ItemClickHandler primaryClickListener;
    public final ItemClickHandler secondaryClickListener;
    public final ItemClickHandler rootClickListener;
    public final ItemLongClickListener rootLongClickListener;

    public VideoCardItemBinding(View root) {
        // Only slots 6 and 7 are in viewIndices. The views in slots 1 to 5 have no id entry and
        // have their tags cleared in the constructor.
        this(root, mapBindings(null, root, 8, null, viewIndices));
    }

    private VideoCardItemBinding(View root, Object[] o) {
        super(null, root, (TextView)o[6], (ImageFilterView)o[4], (MaterialButton)o[5], (TextView)o[7], (ImageFilterView)o[2], (TextView)o[3]);
        this.favoriteIcon.setTag(null);
        this.menuButton.setTag(null);
        ((LinearLayout)o[0]).setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout)o[1];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // These ids must match onItemClick: 3 goes to onFavoriteClick, 4 to onMenuClick, 1 to
        // onItemClick.
        this.primaryClickListener = new ItemClickHandler(this, 3);
        this.secondaryClickListener = new ItemClickHandler(this, 4);
        this.rootClickListener = new ItemClickHandler(this, 1);
        this.rootLongClickListener = new ItemLongClickListener(this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        VideoItem videoItem;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the pass sets a bit that the next pass sees rather than losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        videoItem = this.videoItem;
        String text = null;
        File videoFile;
        String path;
        // 0x11 is bit 1 or bit 16, so the file is read after setVideoItem (1) or invalidateAll
        // (16). A null item or a null file gives null text and a null path.
        if ((dirtyFlags & 0x11L) != 0x0L) {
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
        // Only a full rebind (16) attaches the handlers. setVideoItem sets 1, and 1 & 0x10 is 0,
        // so item changes keep the listeners already set.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.favoriteIcon.setOnClickListener(this.primaryClickListener);
            this.menuButton.setOnClickListener(this.secondaryClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.rootLayout.setOnLongClickListener(this.rootLongClickListener);
        }
        // For example, right after construction the flags are 16 and there is no item yet, so the
        // thumbnail path and the title are both null. A later setVideoItem sets 1 and only this
        // block runs again.
        if ((dirtyFlags & 0x11L) != 0x0L) {
            // The file path goes to thumbnail, while favoriteIcon only receives a click listener.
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
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final void setVideoItem(final VideoItem b) {
        this.videoItem = b;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // notifyChange tells observers of this binding that its properties changed, then
        // requestRebind schedules the pass that applies bit 1.
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setListener(final ItemCallback i) {
        this.listener = i;
        synchronized (this) {
            // Bit 4 is in neither mask of executeBindings, so the pass that follows updates no
            // view. The new listener takes effect at the next click.
            this.dirtyFlags |= 4L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setPosition(final Integer n) {
        this.position = n;
        synchronized (this) {
            // Bit 2 also matches no mask, and the position is read only when a click is routed.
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
        // Returns false when no listener is set. Otherwise it returns the listener's answer for
        // the current item, without the position.
        return listener != null && listener.onItemLongClick(videoItem);
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        Label_0073: {
            // Ids 1, 3 and 4 come from the handlers made in the constructor, and any other id
            // reaches the label and is ignored. Each branch reads the fields at click time, so it
            // uses the latest item, position and listener.
            if (sourceId != 1) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        break Label_0073;
                    }
                    final VideoItem videoItem = this.videoItem;
                    final Integer position = this.position;
                    final ItemCallback listener = this.listener;
                    if (listener != null) {
                        listener.onMenuClick(position, videoItem, view);
                    }
                }
                else {
                    final VideoItem videoItem2 = this.videoItem;
                    final Integer position2 = this.position;
                    final ItemCallback listener2 = this.listener;
                    if (listener2 != null) {
                        listener2.onFavoriteClick(position2, videoItem2);
                    }
                }
            }
            else {
                final VideoItem videoItem3 = this.videoItem;
                final Integer position3 = this.position;
                final ItemCallback listener3 = this.listener;
                if (listener3 != null) {
                    listener3.onItemClick(position3, videoItem3);
                }
            }
        }
    }

    static {
        final SparseIntArray sparseIntArray;
        viewIndices = (sparseIntArray = new SparseIntArray());
        // tv_video_name and tv_video_list_size fill slots 6 and 7, which the constructor passes on
        // as dateText and durationText.
        sparseIntArray.put(R.id.tv_video_name, 6);
        sparseIntArray.put(R.id.tv_video_list_size, 7);
    }
}
