/*
 * Onboarding page fragment that gives layout_onboarding_first to the base class; both lifecycle
 * hooks are left empty.
 */
package app.splash;

import com.zenlavex.hdvideoplayer.allformat.R;
import ui.permissions.BaseBindingFragment;

public final class OnboardingOneFragment extends BaseBindingFragment {

    public OnboardingOneFragment() {
        super(R.layout.layout_onboarding_first);
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onFirstViewCreated() {
    }

}
