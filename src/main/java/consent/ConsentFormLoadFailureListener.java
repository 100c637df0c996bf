/*
 * Callback that receives a FormError when a consent form fails to load.
 */
package consent;

public interface ConsentFormLoadFailureListener {
  void onConsentFormLoadFailure(FormError error);
}
