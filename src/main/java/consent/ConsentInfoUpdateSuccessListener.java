/*
 * No-argument callback for a successful consent information update.
 */
package consent;

public interface ConsentInfoUpdateSuccessListener {
  void onConsentInfoUpdateSuccess();
}
