/*
 * Onboarding page fragment that hands layout_onboarding_third to the base class and logs
 * "onboarding_four" through ErrorLogger on first view creation; onViewReady does nothing.
 */
package app.splash;

import com.zenlavex.hdvideoplayer.allformat.R;
import logging.ErrorLogger;

import ui.permissions.BaseBindingFragment;

public final class OnboardingFourFragment extends BaseBindingFragment {

    public OnboardingFourFragment() {
        super(R.layout.layout_onboarding_third);
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onFirstViewCreated() {
        ErrorLogger.log("onboarding_four");
    }

}
