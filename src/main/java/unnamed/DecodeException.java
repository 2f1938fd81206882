package unnamed;

public final class DecodeException extends androidx.media3.decoder.DecoderException {
    /**
     * Keeps both the message and the underlying cause for the codec layer.
     */
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
