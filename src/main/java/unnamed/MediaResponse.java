/*
 * An immutable holder that never closes stream, so whoever consumes the response must close it;
 * length is a long, so sizes past 2 GB fit.
 */
package unnamed;

import java.io.InputStream;

/**
 * One opened capture as served by GalleryRepository.openMedia: its length in bytes, the stream
 * to read it from, and its MIME type.
 */
public final class MediaResponse {
    public final long length;
    public final InputStream stream;
    public final String mimeType;

    public MediaResponse(long length, InputStream stream, String mimeType) {
        this.length = length;
        this.stream = stream;
        this.mimeType = mimeType;
    }
}
