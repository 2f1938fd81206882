package unnamed;

/**
 * Capture payload readable as raw bytes, attachable to a builder, or exposed as media.
 */
public interface MediaPayload {
    byte[] getBytes();

    void attach(bn2 builder);

    androidx.media3.common.b getMedia();
}
