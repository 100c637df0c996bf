/*
 * Holds the views of the video player's control overlay so player code can reach them without its
 * own lookups. Views and the included details binding passed to the constructor are stored as
 * given. The remaining buttons and panels are found under the root with findViewById while the
 * binding is built. No variables are accepted and no field changes are observed, so the binding
 * makes no updates itself; callers change state directly on these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavex.hdvideoplayer.allformat.R;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.DoubleTapPlayerView;
import com.zenlavex.hdvideoplayer.allformat.ui.activities.videoPlayer.modules.doubletapplayer.youtube.YouTubeOverlay;
import com.zenlavex.hdvideoplayer.allformat.xmlViews.VerticalProgressBar;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {
    public final VerticalProgressBar brightnessBar;
    public final ImageButton lockButton;
    public final ImageView lockIcon;
    public final TextView leftSeekText;
    public final TextView rightSeekText;
    public final TextView forwardText;
    public final TextView rewindText;
    public final Group seekGroup;
    public final LinearLayout sideLayout;
    public final LinearLayout bottomBar;
    public final ConstraintLayout progressLayout;
    public final TextView infoView;
    public final TextView hintView;
    public final ConstraintLayout bottomControls;
    public final ProgressBar loadingBar;
    public final ConstraintLayout lockLayout;
    public final DoubleTapPlayerView doubleTapView;
    public final TextView seekHintView;
    public final VerticalProgressBar volumeBar;
    public final TextView titleView;
    public final YouTubeOverlay youTubeOverlay;
    public final View overlayView;
    public final TextView timeView;
    public final ImageView castIcon;
    public final TextView positionView;
    public final TextView remainingView;
    public final TextView bufferView;
    public final TextView speedView;
    public final TextView subtitleView;
    public final TextView qualityView;
    public final ImageView nextIcon;
    public final ConstraintLayout topControls;
    /**
     * A nested binding, not a view; nothing in this class invalidates it or runs its pass.
     */
    public final BaseDetailBinding detailsBinding;
    public final ConstraintLayout centerControls;
    public final FrameLayout loadingLayout;
    public final ImageView shuffleIcon;
    /** Player buttons and panels that are not binding slots; looked up by id. */
    public final View btnAction4;
    public final View btnAction5;
    public final View btnAction6;
    public final View btnAction7;
    public final View btnAction8;
    public final View btnAction9;
    public final View btnAction10;
    public final View btnAction12;
    public final View btnAction13;
    public final View btnAction15;
    public final View btnAction16;
    public final View btnAction17;
    public final View btnAction18;
    public final View btnAction19;
    /**
     * btnMore, moreControlsPanel and controlsOverlay are typed as plain View, so callers cast them
     * before using any subclass-specific method.
     */
    public final View btnMore;
    public final View moreControlsPanel;
    public final View controlsOverlay;
    /**
     * Typed as TextView, so the views under more_controls_button and shuffle_button must be
     * TextViews or construction fails with a ClassCastException.
     */
    public final TextView moreControlsButton;
    public final TextView shuffleButton;
    /**
     * Parameter order differs from field declaration order (titleView first, brightnessBar second,
     * overlayView third, and so on). When adding or moving a view, match its parameter position,
     * not where the field is declared.
     */
    public PlayerControlsBinding2(DataBindingComponent _bindingComponent,
            View _root, TextView titleView, VerticalProgressBar brightnessBar,
            View overlayView, TextView leftSeekText, TextView rightSeekText,
            TextView forwardText, TextView rewindText, ImageButton lockButton,
            ImageView lockIcon, TextView timeView, ImageView castIcon,
            TextView positionView, TextView remainingView, TextView bufferView,
            TextView speedView, TextView subtitleView, TextView qualityView,
            ImageView nextIcon, ConstraintLayout topControls,
            ConstraintLayout bottomControls, ConstraintLayout centerControls,
            FrameLayout loadingLayout, ImageView shuffleIcon, Group seekGroup,
            LinearLayout sideLayout, BaseDetailBinding detailsBinding,
            LinearLayout bottomBar, ConstraintLayout progressLayout, TextView infoView,
            TextView hintView, ProgressBar loadingBar, ConstraintLayout lockLayout,
            DoubleTapPlayerView doubleTapView, TextView seekHintView,
            VerticalProgressBar volumeBar, YouTubeOverlay youTubeOverlay) {
        // One local field slot is reserved, as in MainNavigationBinding, while the flat row
        // bindings reserve none.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.brightnessBar = brightnessBar;
        this.overlayView = overlayView;
        this.leftSeekText = leftSeekText;
        this.rightSeekText = rightSeekText;
        this.forwardText = forwardText;
        this.rewindText = rewindText;
        this.lockButton = lockButton;
        this.lockIcon = lockIcon;
        this.timeView = timeView;
        this.castIcon = castIcon;
        this.positionView = positionView;
        this.remainingView = remainingView;
        this.bufferView = bufferView;
        this.speedView = speedView;
        this.subtitleView = subtitleView;
        this.qualityView = qualityView;
        this.nextIcon = nextIcon;
        this.topControls = topControls;
        this.bottomControls = bottomControls;
        this.centerControls = centerControls;
        this.loadingLayout = loadingLayout;
        this.shuffleIcon = shuffleIcon;
        this.seekGroup = seekGroup;
        this.sideLayout = sideLayout;
        // Stored exactly as passed; its pending state and passes belong to that binding.
        this.detailsBinding = detailsBinding;
        this.bottomBar = bottomBar;
        this.progressLayout = progressLayout;
        this.infoView = infoView;
        this.hintView = hintView;
        this.loadingBar = loadingBar;
        this.lockLayout = lockLayout;
        this.doubleTapView = doubleTapView;
        this.seekHintView = seekHintView;
        this.volumeBar = volumeBar;
        this.youTubeOverlay = youTubeOverlay;
        // findViewById searches the root and its descendants and returns null for an id that is
        // not present, so any of these fields can be null when the layout lacks that view and must
        // be checked before use. The lookups run once, here, so views added to the hierarchy later
        // are not picked up.
        this.btnAction4 = _root.findViewById(R.id.btn_action4);
        this.btnAction5 = _root.findViewById(R.id.btn_action5);
        this.btnAction6 = _root.findViewById(R.id.btn_action6);
        this.btnAction7 = _root.findViewById(R.id.btn_action7);
        this.btnAction8 = _root.findViewById(R.id.btn_action8);
        this.btnAction9 = _root.findViewById(R.id.btn_action9);
        this.btnAction10 = _root.findViewById(R.id.btn_action10);
        this.btnAction12 = _root.findViewById(R.id.btn_action12);
        this.btnAction13 = _root.findViewById(R.id.btn_action13);
        this.btnAction15 = _root.findViewById(R.id.btn_action15);
        this.btnAction16 = _root.findViewById(R.id.btn_action16);
        this.btnAction17 = _root.findViewById(R.id.btn_action17);
        this.btnAction18 = _root.findViewById(R.id.btn_action18);
        this.btnAction19 = _root.findViewById(R.id.btn_action19);
        this.btnMore = _root.findViewById(R.id.btn_more);
        this.moreControlsPanel = _root.findViewById(R.id.more_controls_panel);
        this.controlsOverlay = _root.findViewById(R.id.controls_overlay);
        // The generic findViewById result is cast to TextView at this assignment; a view of
        // another type under this id throws while the binding is being built.
        this.moreControlsButton = _root.findViewById(R.id.more_controls_button);
        this.shuffleButton = _root.findViewById(R.id.shuffle_button);
    }

    /**
     * Returns false for every id; player state is pushed into the views by callers instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Ignores every field change, so the binding never schedules a rebind by itself.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
