/*
 * Checked exception that carries a message, a cause or both, passed straight to Exception.
 */
package unnamed;

public final class CaptureException2 extends Exception {
    public CaptureException2(String message) {
        super(message);
    }

    public CaptureException2(String message, Throwable cause) {
        super(message, cause);
    }

    public CaptureException2(Throwable cause) {
        super(cause);
    }
}
