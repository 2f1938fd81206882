/*
 * Holds one audit log record, a millisecond timestamp with action, detail and outcome strings, as
 * an immutable value that Moshi reads and writes through a generated adapter. The mask constructor
 * substitutes defaults and then delegates to the main one, and equals, hashCode and toString all
 * use the same four fields.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

/**
 * Audit log entry DTO.
 */
@JsonClass(generateAdapter = true)
public final class AuditEntryDto {
    public final long timestampMs;
    public final String action;
    public final String detail;
    public final String outcome;

    public AuditEntryDto(
            long timestampMs,
            String action,
            String detail,
            String outcome) {
        this.timestampMs = timestampMs;
        this.action = action;
        this.detail = detail;
        this.outcome = outcome;
    }

    /**
     * Constructor used by the generated adapter; bit 4 of {@code mask} selects the default detail,
     * bit 8 the default outcome.
     */
    public AuditEntryDto(long timestampMs, String action, String detail, String outcome, int mask,
            DefaultConstructorMarker marker) {
        // With mask 12 both defaults apply, so the passed detail and outcome are ignored; with
        // mask 8 only outcome becomes "ok" and the given detail is kept.
        this(timestampMs, action, (mask & 4) != 0 ? "" : detail, (mask & 8) != 0 ? "ok" : outcome);
    }

    @Override
    public final int hashCode() {
        // The XOR of the high and low halves folds the 64-bit timestamp into an int, as
        // Long.hashCode does, before the string fields are mixed in.
        int result = Packetizer.hashStep(action, (int) (timestampMs ^ timestampMs >>> 32) * 31, 31);
        result = Packetizer.hashStep(detail, result, 31);
        return outcome.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AuditEntryDto(timestampMs=");
        builder.append(timestampMs);
        builder.append(", action=");
        builder.append(action);
        Packetizer.appendPairs(builder, ", detail=", detail, ", outcome=", outcome);
        return builder.append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuditEntryDto)) {
            return false;
        }
        AuditEntryDto other = (AuditEntryDto) o;
        // Returns at the first differing field; any field added to this comparison must also feed
        // hashCode so equal records keep equal hashes.
        if (timestampMs != other.timestampMs) {
            return false;
        }
        if (!ComposeUtils.areEqual(action, other.action)) {
            return false;
        }
        if (!ComposeUtils.areEqual(detail, other.detail)) {
            return false;
        }
        if (!ComposeUtils.areEqual(outcome, other.outcome)) {
            return false;
        }
        return true;
    }
}
