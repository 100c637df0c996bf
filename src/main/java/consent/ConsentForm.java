/*
 * Shows a consent form over an activity and reports back once it is dismissed.
 */
package consent;

import android.app.Activity;

public interface ConsentForm {
  /**
   * Takes the Activity to show on and the listener told when the form is dismissed.
   */
  void show(Activity activity, ConsentFormDismissedListener listener);
}
