package consent;

public interface ConsentFormLoadSuccessListener {
  /**
   * Hands over a ConsentForm that can then be shown on an activity.
   */
  void onConsentFormLoadSuccess(ConsentForm consentForm);
}
