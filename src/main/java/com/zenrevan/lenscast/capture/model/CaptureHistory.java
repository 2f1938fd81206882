/*
 * Holds one immutable record of a captured media file with its size, duration, trigger and
 * favorite flag, and CaptureHistoryJsonAdapter reads and writes it as JSON. There are two ways to
 * build one. The nine-argument constructor sets every field as given. The masked constructor lets
 * the adapter fill unread optional fields with defaults and then delegates to the nine-argument
 * one. copy builds a changed instance from an existing one, and equals and hashCode cover all nine
 * fields, so records with equal fields hash alike.
 */
package com.zenrevan.lenscast.capture.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.MediaKind;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class CaptureHistory {
    /**
     * hashCode calls id.hashCode() and type.hashCode() directly, so both must be non-null; the
     * adapter rejects null or missing values for them.
     */
    public final String id;
    public final MediaKind type;
    public final String fileName;
    public final String filePath;
    public final long timestamp;
    public final long fileSizeBytes;
    public final long durationMs;
    /**
     * Of the nine fields, only trigger is accepted as JSON null by the adapter; it defaults to
     * null and contributes 0 to hashCode when null.
     */
    public final String trigger;
    public final boolean favorite;

    // Bits set in mask select the default value for the matching optional parameter.
    public CaptureHistory(String id, MediaKind type, String fileName, String filePath, long timestamp,
            long fileSizeBytes, long durationMs, String trigger, boolean favorite, int mask, DefaultConstructorMarker marker) {
        // Only bits 0x20 through 0x100 are tested, so the first five arguments are always used as
        // passed; for example mask 0x60 keeps trigger and favorite but sets fileSizeBytes and
        // durationMs to 0.
        this(id, type, fileName, filePath, timestamp, (mask & 0x20) != 0 ? 0L : fileSizeBytes,
                (mask & 0x40) != 0 ? 0L : durationMs, (mask & 0x80) != 0 ? null : trigger,
                (mask & 0x100) != 0 ? false : favorite);
    }

    // Bits set in mask keep the value of the given history instead of the passed argument.
    public static CaptureHistory copy(CaptureHistory history, String id, String fileName, long timestamp,
            long fileSizeBytes, long durationMs, String trigger, boolean favorite, int mask) {
        // Example: mask 0x1F5 sets every tested bit and returns a copy equal to history, while
        // mask 0x1F4 takes only the new id.
        if ((mask & 1) != 0) {
            id = history.id;
        }
        if ((mask & 4) != 0) {
            fileName = history.fileName;
        }
        if ((mask & 0x10) != 0) {
            timestamp = history.timestamp;
        }
        if ((mask & 0x20) != 0) {
            fileSizeBytes = history.fileSizeBytes;
        }
        if ((mask & 0x40) != 0) {
            durationMs = history.durationMs;
        }
        if ((mask & 0x80) != 0) {
            trigger = history.trigger;
        }
        if ((mask & 0x100) != 0) {
            favorite = history.favorite;
        }
        // type and filePath have no parameter here and always come from history, which is why bits
        // 2 and 8 are never checked above.
        return new CaptureHistory(id, history.type, fileName, history.filePath, timestamp, fileSizeBytes, durationMs,
                trigger, favorite);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31; each long is folded to an
        // int as value ^ (value >>> 32), and favorite adds 1231 or 1237, the same values
        // Boolean.hashCode uses.
        int result = id.hashCode() * 31;
        result = (type.hashCode() + result) * 31;
        result = Packetizer.addHash(fileName, result, 31);
        result = Packetizer.addHash(filePath, result, 31);
        return ((((result + (int) (timestamp ^ timestamp >>> 32)) * 31 + (int) (fileSizeBytes ^ fileSizeBytes >>> 32))
                * 31 + (int) (durationMs ^ durationMs >>> 32)) * 31 + (trigger == null ? 0 : trigger.hashCode())) * 31
                + (favorite ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Lists all nine fields in declaration order as CaptureHistory(id=..., favorite=...); a
        // null trigger prints as null.
        StringBuilder builder = new StringBuilder("CaptureHistory(id=");
        builder.append(id);
        builder.append(", type=");
        builder.append(type);
        builder.append(", fileName=");
        Packetizer.appendAll(builder, fileName, ", filePath=", filePath, ", timestamp=");
        return builder.append(timestamp).append(", fileSizeBytes=").append(fileSizeBytes).append(", durationMs=")
                .append(durationMs).append(", trigger=").append(trigger).append(", favorite=").append(favorite)
                .append(")").toString();
    }

    public CaptureHistory(String id, MediaKind type, String fileName, String filePath, long timestamp,
            long fileSizeBytes, long durationMs, String trigger, boolean favorite) {
        this.id = id;
        this.type = type;
        this.fileName = fileName;
        this.filePath = filePath;
        this.timestamp = timestamp;
        this.fileSizeBytes = fileSizeBytes;
        this.durationMs = durationMs;
        this.trigger = trigger;
        this.favorite = favorite;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptureHistory)) {
            return false;
        }
        CaptureHistory history = (CaptureHistory) o;
        // Strings go through ComposeUtils.areEqual, type is compared by reference and the
        // primitives by value; these checks must stay in step with hashCode so equal records hash
        // alike.
        if (!ComposeUtils.areEqual(id, history.id)) {
            return false;
        }
        if (type != history.type) {
            return false;
        }
        if (!ComposeUtils.areEqual(fileName, history.fileName)) {
            return false;
        }
        if (!ComposeUtils.areEqual(filePath, history.filePath)) {
            return false;
        }
        if (timestamp != history.timestamp) {
            return false;
        }
        if (fileSizeBytes != history.fileSizeBytes) {
            return false;
        }
        if (durationMs != history.durationMs) {
            return false;
        }
        if (!ComposeUtils.areEqual(trigger, history.trigger)) {
            return false;
        }
        return favorite == history.favorite;
    }
}
