/*
 * Passes a message, a cause and an int unchanged to BaseCaptureException.
 */
package unnamed;

public final class CodedException extends BaseCaptureException {
    public CodedException(String str, Exception exc, int i) {
        super(str, exc, i);
    }
}
