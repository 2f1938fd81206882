/*
 * Signals an invalid auth update as an IllegalArgumentException carrying only the given message.
 */
package unnamed;

/** Thrown when a web auth configuration update is invalid; the message is shown to the caller. */
public final class AuthValidationException extends IllegalArgumentException {
    public AuthValidationException(String message) {
        super(message);
    }
}
