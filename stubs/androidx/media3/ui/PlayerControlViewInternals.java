// Stand-in for the private members of media3's PlayerControlView (its player, settings popup and the
// adapters shown in it are private): only what app/splash/ClickActionListener names.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

/** The player control view: its player, settings popup and the adapters shown in it. */
public class PlayerControlViewInternals extends FrameLayout {
    public Player player;
    public final SettingsAdapterInternals settingsAdapter = new SettingsAdapterInternals();
    public final PopupWindow settingsWindow = new PopupWindow();
    public View settingsButton;
    public Object playbackSpeedAdapter;
    public Object audioTrackSelectionAdapter;

    public PlayerControlViewInternals(Context context) {
        super(context);
        this.settingsButton = this;
    }

    /** Shows an adapter's list in the settings popup, anchored at the view. */
    public void displaySettingsWindow(Object adapter, View anchor) {
        // Ignores the adapter, unlike media3, which sets it as the popup's list and sizes and
        // offsets the window before showing it.
        settingsWindow.showAsDropDown(anchor);
    }

    /** Dismisses the settings popup when it shows. */
    public static void dismissSettingsWindow(PlayerControlViewInternals view) {
        if (view.settingsWindow.isShowing()) {
            view.settingsWindow.dismiss();
        }
    }
}
