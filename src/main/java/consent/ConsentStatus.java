/*
 * Immutable pair of a consent-required flag and a status code copied from ConsentSettings at
 * construction; later changes there are not seen.
 */
package consent;

public final class ConsentStatus {
    public final boolean consentRequired;
    public final int statusCode;

    public ConsentStatus(boolean consentRequired, ConsentSettings consentInformation) {
        this.consentRequired = consentRequired;
        this.statusCode = consentInformation.statusCode;
    }
}
