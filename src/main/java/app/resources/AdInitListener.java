/*
 * Receives the ads SDK's initialization-complete callback and ignores the status, so finishing
 * initialization triggers nothing here.
 */
package app.resources;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
