// Stand-in for IAB OMID's weak view reference (OMID is not served).
package app.webview.reference;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
