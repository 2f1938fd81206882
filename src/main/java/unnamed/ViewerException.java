package unnamed;

/** A WHEP viewer session that could not be set up. */
public final class ViewerException extends RuntimeException {
    public ViewerException(String message) {
        super(message);
    }
}
