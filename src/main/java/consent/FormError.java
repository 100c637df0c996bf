/*
 * Immutable holder of one error message, handed to the consent failure callbacks.
 */
package consent;

public final class FormError {

    public final String message;

    public FormError(String message) {
        this.message = message;
    }

}
