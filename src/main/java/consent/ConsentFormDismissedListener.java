/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package consent;

/**
 * Told when the consent form is dismissed; error describes what went wrong, if anything.
 */
public interface ConsentFormDismissedListener {
  void onConsentFormDismissed(FormError error);
}
