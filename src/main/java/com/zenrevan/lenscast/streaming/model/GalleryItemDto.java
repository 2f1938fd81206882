/*
 * Immutable record of one gallery entry, serialized through a Moshi-generated adapter. All ten
 * fields are set once in the main constructor, and the mask constructor forwards to it, defaulting
 * only favorite. equals, hashCode and toString each walk the fields in declaration order, so a
 * field added to the class must be added to all three to keep equal objects hashing alike.
 */
package com.zenrevan.lenscast.streaming.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

/**
 * Gallery entry: file metadata plus thumbnail, view and download URLs.
 * `favorite` defaults to `false`.
 */
@JsonClass(generateAdapter = true)
public final class GalleryItemDto {

    public final String id;

    public final String type;

    public final String fileName;

    public final long timestamp;

    public final long fileSizeBytes;

    public final long durationMs;

    public final boolean favorite;

    public final String thumbnailUrl;

    public final String url;

    public final String downloadUrl;

    /**
     * Stores every argument as given with no checks, so the three long values keep whatever range
     * the caller passes.
     */
    public GalleryItemDto(String id, String type, String fileName,
                          long timestamp, long fileSizeBytes, long durationMs,
                          boolean favorite,
                          String thumbnailUrl, String url,
                          String downloadUrl) {
        this.id = id;
        this.type = type;
        this.fileName = fileName;
        this.timestamp = timestamp;
        this.fileSizeBytes = fileSizeBytes;
        this.durationMs = durationMs;
        this.favorite = favorite;
        this.thumbnailUrl = thumbnailUrl;
        this.url = url;
        this.downloadUrl = downloadUrl;
    }

    public /*synthetic*/ GalleryItemDto(String id, String type, String fileName,
                          long timestamp, long fileSizeBytes, long durationMs,
                          boolean favorite,
                          String thumbnailUrl, String url,
                          String downloadUrl, int mask, DefaultConstructorMarker marker) {
        // 0x40 is bit 6, matching favorite's zero-based position as the seventh parameter. When
        // that bit is set, favorite is forced to false and every other argument is forwarded
        // unchanged, so mask 0x40 with favorite true still yields favorite false.
        this(id, type, fileName, timestamp, fileSizeBytes, durationMs, (mask & 0x40) != 0 ? false : favorite,
                thumbnailUrl, url, downloadUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GalleryItemDto)) return false;
        GalleryItemDto other = (GalleryItemDto) o;
        if (!this.id.equals(other.id)) return false;
        if (!this.type.equals(other.type)) return false;
        if (!this.fileName.equals(other.fileName)) return false;
        if (this.timestamp != other.timestamp) return false;
        if (this.fileSizeBytes != other.fileSizeBytes) return false;
        if (this.durationMs != other.durationMs) return false;
        if (this.favorite != other.favorite) return false;
        if (!this.thumbnailUrl.equals(other.thumbnailUrl)) return false;
        if (!this.url.equals(other.url)) return false;
        if (!this.downloadUrl.equals(other.downloadUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain: each step multiplies the running total by 31 before adding
        // the next field's hash, so swapping two field values usually changes the result.
        int result = id.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + fileName.hashCode();
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does; for timestamp 1L << 32 this gives 1.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (fileSizeBytes ^ (fileSizeBytes >>> 32));
        result = 31 * result + (int) (durationMs ^ (durationMs >>> 32));
        result = 31 * result + (favorite ? 1231 : 1237);
        result = 31 * result + thumbnailUrl.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + downloadUrl.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GalleryItemDto(id=" + id + ", type=" + type + ", fileName=" + fileName
                + ", timestamp=" + timestamp + ", fileSizeBytes=" + fileSizeBytes
                + ", durationMs=" + durationMs + ", favorite=" + favorite
                + ", thumbnailUrl=" + thumbnailUrl + ", url=" + url
                + ", downloadUrl=" + downloadUrl + ")";
    }
}
