package app.splash;

import ui.permissions.BaseBindingFragment;

public final class OnboardingOneFragment extends BaseBindingFragment {

    public OnboardingOneFragment() {
        // Passes this fragment's layout resource id to the binding base class.
        super(2131558547);
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onFirstViewCreated() {
    }

}
