/*
 * Onboarding page fragment that gives layout_onboarding_second to the base class and logs
 * "onboarding_second" through ErrorLogger on first view creation; onViewReady is empty.
 */
package app.splash;

import com.zenlavex.hdvideoplayer.allformat.R;
import logging.ErrorLogger;

import ui.permissions.BaseBindingFragment;

public final class OnboardingSecondFragment extends BaseBindingFragment {

    public OnboardingSecondFragment() {
        super(R.layout.layout_onboarding_second);
    }

    @Override
    public final void onViewReady() {

    }

    @Override
    public final void onFirstViewCreated() {
        ErrorLogger.log("onboarding_second");
    }

}
