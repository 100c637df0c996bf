package consent;

import android.app.Activity;

public interface ConsentFormShower {
  /**
   * Takes the Activity to show on and a callback that only receives errors.
   */
  void show(Activity activity, ConsentInfoUpdateCallback consentInfoUpdateCallback);
}
