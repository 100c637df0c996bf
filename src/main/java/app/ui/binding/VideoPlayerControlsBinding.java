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

import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.DoubleTapPlayerView;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.youtube.YouTubeOverlay;
import com.zenlavex.hdvideoplayer.allformat.xmlViews.VerticalProgressBar;

/**
 * Binding for the player controls layout with 39 view slots. Slot 0 is the root, slots 1 and 2
 * host included layouts whose bindings sit in slots 3 and 4, and slots 5 to 38 come from the id
 * table below.
 */
public final class VideoPlayerControlsBinding extends PlayerControlsBinding2 {

    public final ItemHeaderBaseBinding includeLoadingAd;

    /**
     * Sized 39 to match the slot count passed to G in the public constructor, so the two numbers
     * must change together.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // included layouts: host index, layout name, child binding index, layout id
        sIncludes.setIncludes(
                1,
                new String[] {"include_loading_ad_layout"},
                new int[] {3},
                new int[] {2131558525});
        sIncludes.setIncludes(
                2,
                new String[] {"layout_complete_track"},
                new int[] {4},
                new int[] {2131558545});
        // Each entry maps a view id to its slot. The constructor casts by slot, so moving an id
        // here without moving the matching cast fails with a ClassCastException.
        sViewsWithIds.put(2131363164, 5);
        sViewsWithIds.put(2131363197, 6);
        sViewsWithIds.put(2131362110, 7);
        sViewsWithIds.put(2131363182, 8);
        sViewsWithIds.put(2131363183, 9);
        sViewsWithIds.put(2131362101, 10);
        sViewsWithIds.put(2131361951, 11);
        sViewsWithIds.put(2131361952, 12);
        sViewsWithIds.put(2131363150, 13);
        sViewsWithIds.put(2131362118, 14);
        sViewsWithIds.put(2131361965, 15);
        sViewsWithIds.put(2131363144, 16);
        sViewsWithIds.put(2131362031, 17);
        sViewsWithIds.put(2131362025, 18);
        sViewsWithIds.put(2131361989, 19);
        sViewsWithIds.put(2131363156, 20);
        sViewsWithIds.put(2131362027, 21);
        sViewsWithIds.put(2131362046, 22);
        sViewsWithIds.put(2131362042, 23);
        sViewsWithIds.put(2131362038, 24);
        sViewsWithIds.put(2131362018, 25);
        sViewsWithIds.put(2131362039, 26);
        sViewsWithIds.put(2131362013, 27);
        sViewsWithIds.put(2131362043, 28);
        sViewsWithIds.put(2131362032, 29);
        sViewsWithIds.put(2131362022, 30);
        sViewsWithIds.put(2131362020, 31);
        sViewsWithIds.put(2131362307, 32);
        sViewsWithIds.put(2131362007, 33);
        sViewsWithIds.put(2131362877, 34);
        sViewsWithIds.put(2131362315, 35);
        sViewsWithIds.put(2131362185, 36);
        sViewsWithIds.put(2131362317, 37);
        sViewsWithIds.put(2131362181, 38);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until E first runs.
     */
    public long mDirtyFlags = -1L;

    public VideoPlayerControlsBinding(View root) {
        this(root, g0.f_2.G(root, 39, sIncludes, sViewsWithIds));
    }

    private VideoPlayerControlsBinding(View root, Object[] bindings) {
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
        // The container tags are cleared once every slot has been filled.
        this.sideLayout.setTag(null);
        this.includeLoadingAd = (ItemHeaderBaseBinding) bindings[3];
        // The include is set as contained in this binding only when its slot was filled.
        if (includeLoadingAd != null)
            setContainedBinding(includeLoadingAd);
        if (detailsBinding != null)
            setContainedBinding(detailsBinding);
        this.bottomBar.setTag(null);
        this.progressLayout.setTag(null);
        // E dereferences both include bindings, so it must run after they are assigned above.
        I(root);
        E();
    }

    @Override
    public final void E() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeLoadingAd.E();
        detailsBinding.invalidateAll();
        H();
    }

    @Override
    public final boolean D() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoadingAd.D()) {
            return true;
        }
        if (detailsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void A() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        includeLoadingAd.B();
        executeBindingsOn(detailsBinding);
    }
}
