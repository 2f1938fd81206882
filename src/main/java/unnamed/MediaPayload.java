/*
 * Supplies raw bytes and a Media3 Format, and fills a MediaMetadata builder.
 */
package unnamed;

public interface MediaPayload {
    byte[] getBytes();

    void attach(androidx.media3.common.MediaMetadata.Builder builder);

    androidx.media3.common.Format getMedia();
}
