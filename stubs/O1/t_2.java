// Stand-in for a package-private internal of media3's PlayerControlView (obfuscated): only what app/splash/ClickActionListener names.
package O1;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** The player control view: its player, settings popup and the adapters shown in it. */
public class t_2 extends FrameLayout {
    public A0.O_2 G0;
    public final j_2 f = new j_2();
    public final PopupWindow k = new PopupWindow();
    public View z;
    public Object g;
    public Object i;

    public t_2(Context context) {
        super(context);
        this.z = this;
    }

    /** Shows an adapter's list in the settings popup, anchored at the view. */
    public void e(Object adapter, View anchor) {
        k.showAsDropDown(anchor);
    }

    /** Toggles the settings popup. */
    public static void a(t_2 view) {
        if (view.k.isShowing()) {
            view.k.dismiss();
        }
    }
}
