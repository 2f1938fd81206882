package unnamed;

public final class DecodeException extends CodecException {
    /**
     * Keeps both the message and the underlying cause for the codec layer.
     */
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
