package app.splash;

import logging.ErrorLogger;

import ui.permissions.BaseBindingFragment;

public final class OnboardingFourFragment extends BaseBindingFragment {

    public OnboardingFourFragment() {
        super(2131558550);
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onFirstViewCreated() {
        // Records the onboarding_four step through ErrorLogger on first view creation.
        ErrorLogger.log("onboarding_four");
    }

}
