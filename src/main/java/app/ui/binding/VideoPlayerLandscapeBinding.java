/*
 * Binds the landscape player controls by mapping the inflated root into 38 slots with mapBindings
 * and passing the cast views to PlayerControlsBinding2. It uses the same two includes as
 * VideoPlayerControlsBinding, in slots 3 and 4, but many ids sit in different slots, so the casts
 * cannot be copied between the two classes. invalidateAll, hasPendingBindings and executeBindings
 * each act on this binding, then on includeLoadingAd and then on the inherited detailsBinding. The
 * private constructor must assign and register both children before it calls invalidateAll.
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

public final class VideoPlayerLandscapeBinding extends PlayerControlsBinding2 {

    /**
     * Loading-ad child binding taken from slot 3 and assigned once in the private constructor.
     */
    public final ItemHeaderBaseBinding includeLoadingAd;

    /**
     * Must equal the 38 passed to mapBindings in the public constructor.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
    /**
     * Ids occupy slots 5 to 37. Slots 0 to 4 belong to the root, the two include hosts and the two
     * include bindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // included layouts: host index, layout name, child binding index, layout id
        sIncludes.setIncludes(
                1,
                new String[] {"include_loading_ad_layout"},
                new int[] {3},
                new int[] {R.layout.include_loading_ad_layout});
        // Host slot 2 carries the second include, whose binding lands in slot 4 and reaches the
        // superclass as a BaseDetailBinding.
        sIncludes.setIncludes(
                2,
                new String[] {"layout_complete_track"},
                new int[] {4},
                new int[] {R.layout.layout_complete_track});
        sViewsWithIds.put(R.id.cl_player_center_controls, 5);
        sViewsWithIds.put(R.id.overlay_view, 6);
        sViewsWithIds.put(R.id.tv_message, 7);
        sViewsWithIds.put(R.id.iv_player_cast_icon, 8);
        sViewsWithIds.put(R.id.ib_player_lock_button, 9);
        sViewsWithIds.put(R.id.iv_lock, 10);
        sViewsWithIds.put(R.id.cl_player_lock, 11);
        sViewsWithIds.put(R.id.tv_player_time, 12);
        sViewsWithIds.put(R.id.tv_player_quality, 13);
        sViewsWithIds.put(R.id.tv_player_speed, 14);
        sViewsWithIds.put(R.id.tv_player_remaining, 15);
        sViewsWithIds.put(R.id.tv_player_right_seek, 16);
        sViewsWithIds.put(R.id.tv_player_buffer, 17);
        sViewsWithIds.put(R.id.tv_player_left_seek, 18);
        sViewsWithIds.put(R.id.tv_player_subtitle, 19);
        sViewsWithIds.put(R.id.tv_player_position, 20);
        sViewsWithIds.put(R.id.tv_player_rewind, 21);
        sViewsWithIds.put(R.id.tv_player_forward, 22);
        sViewsWithIds.put(R.id.group_player_seek_group, 23);
        // Example: the same double-tap player id that sits in slot 5 in VideoPlayerControlsBinding
        // sits in slot 24 here, so the constructor casts bindings[24] to DoubleTapPlayerView.
        sViewsWithIds.put(R.id.player_view_player_double_tap, 24);
        sViewsWithIds.put(R.id.yt_overlay_player_you_tube_overlay, 25);
        sViewsWithIds.put(R.id.pb_player_loading_bar, 26);
        sViewsWithIds.put(R.id.cl_player_bottom_controls, 27);
        sViewsWithIds.put(R.id.tv_player_seek_hint, 28);
        sViewsWithIds.put(R.id.vpb_player_volume_bar, 29);
        sViewsWithIds.put(R.id.cl_player_top_controls, 30);
        sViewsWithIds.put(R.id.tv_player_title, 31);
        sViewsWithIds.put(R.id.brightness_bar, 32);
        sViewsWithIds.put(R.id.iv_player_next_icon, 33);
        sViewsWithIds.put(R.id.tv_player_info, 34);
        sViewsWithIds.put(R.id.guideline_player_land, 35);
        sViewsWithIds.put(R.id.fl_player_loading, 36);
        // Slot 37 is the last one used, so the slot count is 37 + 1 = 38.
        sViewsWithIds.put(R.id.iv_player_shuffle_icon, 37);
    }

    /**
     * Every bit is set, so the binding reads as pending until invalidateAll runs in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public VideoPlayerLandscapeBinding(View root) {
        // Slots that mapBindings finds no view for are left null in the returned array.
        this(root, mapBindings(null, root, 38, sIncludes, sViewsWithIds));
    }
    private VideoPlayerLandscapeBinding(View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. A slot whose view
        // has a different type fails its cast.
        super(null, root, (TextView) bindings[31],
                (VerticalProgressBar) bindings[32],
                (View) bindings[6],
                (TextView) bindings[18],
                (TextView) bindings[16],
                (TextView) bindings[22],
                (TextView) bindings[21],
                (ImageButton) bindings[9],
                (ImageView) bindings[10],
                (TextView) bindings[12],
                (ImageView) bindings[8],
                (TextView) bindings[20],
                (TextView) bindings[15],
                (TextView) bindings[17],
                (TextView) bindings[14],
                (TextView) bindings[19],
                (TextView) bindings[13],
                (ImageView) bindings[33],
                (ConstraintLayout) bindings[30],
                (ConstraintLayout) bindings[27],
                (ConstraintLayout) bindings[5],
                (FrameLayout) bindings[36],
                (ImageView) bindings[37],
                (Group) bindings[23],
                (LinearLayout) bindings[1],
                (BaseDetailBinding) bindings[4],
                (LinearLayout) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[34],
                (TextView) bindings[7],
                (ProgressBar) bindings[26],
                (ConstraintLayout) bindings[11],
                (DoubleTapPlayerView) bindings[24],
                (TextView) bindings[28],
                (VerticalProgressBar) bindings[29],
                (YouTubeOverlay) bindings[25]
        );
        // Drops the tag from this inherited view once mapBindings has placed it in its slot.
        this.sideLayout.setTag(null);
        this.includeLoadingAd = (ItemHeaderBaseBinding) bindings[3];
        // The include is set as contained in this binding only when its slot was filled.
        if (includeLoadingAd != null)
            setContainedBinding(includeLoadingAd);
        // detailsBinding is inherited, and it is registered as contained only when it is non-null.
        if (detailsBinding != null)
            setContainedBinding(detailsBinding);
        this.bottomBar.setTag(null);
        this.progressLayout.setTag(null);
        // invalidateAll touches both include bindings, so it has to come after their assignment.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used here, and each child tracks its own dirtiness through the
                // calls below.
                mDirtyFlags = 0x2L;
        }
        // Both children are marked dirty too, so invalidating this binding also rebinds the
        // included layouts.
        includeLoadingAd.invalidateAll();
        detailsBinding.invalidateAll();
        // The rebind is requested only after this binding and both children are marked.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding has no pending flag, each child is asked in turn outside the lock, and
        // either one being pending makes the result true.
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
            // Only this binding's flag is reset, and none of its own views are written.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLoadingAd);
        // The details child is run after the loading-ad child.
        executeBindingsOn(detailsBinding);
    }
}
