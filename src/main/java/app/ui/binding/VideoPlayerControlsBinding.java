/*
 * Binds the video player controls layout. mapBindings walks the inflated root into 39 slots, and
 * each slot is cast to its view type and handed to PlayerControlsBinding2. Two included layouts
 * fill slots 3 and 4: slot 3 becomes includeLoadingAd, and slot 4 goes to the base as a
 * BaseDetailBinding. Dirty tracking spans this binding, includeLoadingAd and the inherited
 * detailsBinding: invalidateAll marks all three, hasPendingBindings asks all three, and
 * executeBindings clears its own flag and then runs each child's bindings. The constructor must
 * finish wiring both children before invalidateAll runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.DoubleTapPlayerView;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.youtube.YouTubeOverlay;
import com.zenlavex.hdvideoplayer.allformat.xmlViews.VerticalProgressBar;

public final class VideoPlayerControlsBinding extends PlayerControlsBinding2 {

    /**
     * Child binding for the loading-ad include, read from slot 3. It is final, so the private
     * constructor sets it once.
     */
    public final ItemHeaderBaseBinding includeLoadingAd;

    /**
     * Sized 39 to match the slot count passed to mapBindings in the public constructor, so the two
     * numbers must change together.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
    /**
     * View ids mapped to slots 5 to 38. Slots 0 to 4 are taken by the root, the two include hosts
     * and the two include bindings, so the ids start at 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // included layouts: host index, layout name, child binding index, layout id
        sIncludes.setIncludes(
                1,
                new String[] {"include_loading_ad_layout"},
                new int[] {3},
                new int[] {R.layout.include_loading_ad_layout});
        // The second include lives in host slot 2 and fills binding slot 4, which the constructor
        // passes to the superclass as a BaseDetailBinding.
        sIncludes.setIncludes(
                2,
                new String[] {"layout_complete_track"},
                new int[] {4},
                new int[] {R.layout.layout_complete_track});
        // Example: the view with id player_view_player_double_tap lands in slot 5, and the
        // constructor casts bindings[5] to DoubleTapPlayerView.
        sViewsWithIds.put(R.id.player_view_player_double_tap, 5);
        sViewsWithIds.put(R.id.yt_overlay_player_you_tube_overlay, 6);
        sViewsWithIds.put(R.id.cl_player_bottom_controls, 7);
        sViewsWithIds.put(R.id.tv_player_seek_hint, 8);
        sViewsWithIds.put(R.id.vpb_player_volume_bar, 9);
        sViewsWithIds.put(R.id.cl_player_top_controls, 10);
        sViewsWithIds.put(R.id.tv_player_title, 11);
        sViewsWithIds.put(R.id.brightness_bar, 12);
        sViewsWithIds.put(R.id.pb_player_loading_bar, 13);
        sViewsWithIds.put(R.id.cl_player_center_controls, 14);
        sViewsWithIds.put(R.id.overlay_view, 15);
        sViewsWithIds.put(R.id.tv_message, 16);
        sViewsWithIds.put(R.id.iv_player_cast_icon, 17);
        sViewsWithIds.put(R.id.ib_player_lock_button, 18);
        sViewsWithIds.put(R.id.iv_lock, 19);
        sViewsWithIds.put(R.id.cl_player_lock, 20);
        sViewsWithIds.put(R.id.tv_player_time, 21);
        sViewsWithIds.put(R.id.tv_player_quality, 22);
        sViewsWithIds.put(R.id.tv_player_speed, 23);
        sViewsWithIds.put(R.id.tv_player_remaining, 24);
        sViewsWithIds.put(R.id.tv_player_right_seek, 25);
        sViewsWithIds.put(R.id.tv_player_buffer, 26);
        sViewsWithIds.put(R.id.tv_player_left_seek, 27);
        sViewsWithIds.put(R.id.tv_player_subtitle, 28);
        sViewsWithIds.put(R.id.tv_player_position, 29);
        sViewsWithIds.put(R.id.tv_player_rewind, 30);
        sViewsWithIds.put(R.id.tv_player_forward, 31);
        sViewsWithIds.put(R.id.group_player_seek_group, 32);
        sViewsWithIds.put(R.id.iv_player_next_icon, 33);
        sViewsWithIds.put(R.id.tv_player_info, 34);
        sViewsWithIds.put(R.id.guideline_track_end, 35);
        sViewsWithIds.put(R.id.iv_player_shuffle_icon, 36);
        sViewsWithIds.put(R.id.guideline_track_start, 37);
        // Slot 38 is the last one used, which gives the array size of 39 = 38 + 1.
        sViewsWithIds.put(R.id.fl_player_loading, 38);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll first runs.
     */
    public long mDirtyFlags = -1L;

    public VideoPlayerControlsBinding(View root) {
        // mapBindings returns an array indexed by slot, and any slot whose view is not found stays
        // null.
        this(root, mapBindings(null, root, 39, sIncludes, sViewsWithIds));
    }

    private VideoPlayerControlsBinding(View root, Object[] bindings) {
        // Each slot is cast in the order the superclass constructor declares its parameters. A
        // slot holding a view of another type fails its cast here.
        super(null, root, (TextView) bindings[11],
                (VerticalProgressBar) bindings[12],
                (View) bindings[15],
                (TextView) bindings[27],
                (TextView) bindings[25],
                (TextView) bindings[31],
                (TextView) bindings[30],
                (ImageButton) bindings[18],
                (ImageView) bindings[19],
                (TextView) bindings[21],
                (ImageView) bindings[17],
                (TextView) bindings[29],
                (TextView) bindings[24],
                (TextView) bindings[26],
                (TextView) bindings[23],
                (TextView) bindings[28],
                (TextView) bindings[22],
                (ImageView) bindings[33],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[14],
                (FrameLayout) bindings[38],
                (ImageView) bindings[36],
                (Group) bindings[32],
                (LinearLayout) bindings[1],
                (BaseDetailBinding) bindings[4],
                (LinearLayout) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[34],
                (TextView) bindings[16],
                (ProgressBar) bindings[13],
                (ConstraintLayout) bindings[20],
                (DoubleTapPlayerView) bindings[5],
                (TextView) bindings[8],
                (VerticalProgressBar) bindings[9],
                (YouTubeOverlay) bindings[6]
        );
        // Clears the tag on this inherited view now that mapBindings has placed it in its slot.
        this.sideLayout.setTag(null);
        this.includeLoadingAd = (ItemHeaderBaseBinding) bindings[3];
        // The include is set as contained in this binding only when its slot was filled.
        if (includeLoadingAd != null)
            setContainedBinding(includeLoadingAd);
        // The inherited detailsBinding is registered under the same null check as
        // includeLoadingAd.
        if (detailsBinding != null)
            setContainedBinding(detailsBinding);
        this.bottomBar.setTag(null);
        this.progressLayout.setTag(null);
        // invalidateAll dereferences both include bindings, so it must run after they are assigned
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets, and the children keep their own flags,
                // which are invalidated just below.
                mDirtyFlags = 0x2L;
        }
        // Both child bindings are invalidated as well, so a full rebind reaches the included
        // layouts.
        includeLoadingAd.invalidateAll();
        detailsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's flag is checked first under the lock, and each child is then asked
        // outside it. A pending child keeps the whole binding pending.
        if (includeLoadingAd.hasPendingBindings()) {
            return true;
        }
        if (detailsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only this binding's flag is cleared, and none of its own views are written.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in turn, with the loading-ad include first and the
        // details binding second.
        executeBindingsOn(includeLoadingAd);
        executeBindingsOn(detailsBinding);
    }
}
