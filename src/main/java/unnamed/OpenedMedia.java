/*
 * Value holder for an opened input stream and its size in bytes, with equality and hashing over
 * both fields.
 */
package unnamed;

import java.io.InputStream;

public final class OpenedMedia {
    public final InputStream stream;
    public final long sizeBytes;

    public OpenedMedia(InputStream stream, long sizeBytes) {
        stream.getClass();
        this.stream = stream;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenedMedia)) {
            return false;
        }
        OpenedMedia media = (OpenedMedia) other;
        // Streams are compared with Equality.areEqual, so a stream class that does not override
        // equals matches only the same instance.
        if (!Equality.areEqual(this.stream, media.stream)) {
            return false;
        }
        return this.sizeBytes == media.sizeBytes;
    }

    @Override
    public final int hashCode() {
        // The long size is folded into an int the same way Long.hashCode does.
        return (this.stream.hashCode() * 31 + (int) (this.sizeBytes ^ (this.sizeBytes >>> 32)));
    }

    @Override
    public final String toString() {
        return "OpenedMedia(stream=" + this.stream + ", sizeBytes=" + this.sizeBytes + ")";
    }
}
