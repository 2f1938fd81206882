/*
 * A checked exception, so callers must catch or declare it, and its code is fixed once
 * constructed.
 */
package unnamed;

/** A capture failure: message, cause and an int error code (CodedException). */
public class BaseCaptureException extends Exception {
    public final int code;

    public BaseCaptureException(String message, Exception cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
