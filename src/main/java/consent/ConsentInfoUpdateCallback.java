package consent;

/**
 * Declares only an error hook; it has no success method.
 */
public interface ConsentInfoUpdateCallback {
  void onError(FormError error);
}
