/*
 * An immutable holder of one integer status code, fixed at construction.
 */
package consent;

/**
 * The stored consent information ConsentStatus copies its status code from.
 */
public final class ConsentSettings {
    public final int statusCode;

    public ConsentSettings(int statusCode) {
        this.statusCode = statusCode;
    }
}
