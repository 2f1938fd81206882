package unnamed;

/**
 * Constructors pass message, cause, or both straight to Exception.
 */
public final class StreamException extends Exception {
    public StreamException(String message) {
        super(message);
    }

    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }

    public StreamException(Throwable cause) {
        super(cause);
    }
}
