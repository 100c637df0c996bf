/*
 * Holds one loading flag, a MutableLiveData starting at false; loadingState is only a second
 * reference to that same object.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class OnboardingViewModel extends ViewModel {
    public final MutableLiveData isLoading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData loadingState = isLoading;

}
