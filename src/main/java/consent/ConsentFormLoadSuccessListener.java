package consent;

public interface ConsentFormLoadSuccessListener {
  /**
   * Hands over a ConsentFormShower that can then be shown on an activity.
   */
  void onConsentFormLoadSuccess(ConsentFormShower consentForm);
}
