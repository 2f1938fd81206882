/*
 * Immutable settings record with an on/off flag, three required strings and two nullable strings,
 * read and written as JSON by the adapter in this package, with value-based equals, hashCode and
 * toString. When their bits are set, the bit-mask constructor supplies false for the flag, "" for
 * the three required strings and null for the last two. The no-argument constructor uses it with
 * all six bits set. The static copy builds a changed instance from an existing one and carries
 * over the two nullable strings.
 */
package com.zenrevan.lenscast.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DataClassSupport;
import unnamed.Equality;
import com.squareup.moshi.JsonClass;

/**
 * Access control settings for the stream.
 */
@JsonClass(generateAdapter = true)
public final class StreamAuthSettings {
    public final boolean enabled;
    /**
     * On the JSON path, username, passwordHash and rtspDigestHa1 are non-null: the adapter rejects
     * an explicit null for them, and the defaults fill in "" when they are absent.
     */
    public final String username;
    public final String passwordHash;
    public final String rtspDigestHa1;
    public final String viewerUsername;
    public final String viewerPasswordHash;

    // Each set bit of mask replaces the matching argument by its default (false, "" or null).
    public StreamAuthSettings(boolean enabled, String username, String passwordHash, String rtspDigestHa1,
            String viewerUsername, String viewerPasswordHash, int mask, DefaultConstructorMarker marker) {
        // Bit order is enabled, username, passwordHash, rtspDigestHa1, viewerUsername,
        // viewerPasswordHash. Mask 0x30 keeps the first four arguments and nulls the two viewer
        // fields.
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? "" : username,
                (mask & 4) != 0 ? "" : passwordHash, (mask & 8) != 0 ? "" : rtspDigestHa1,
                (mask & 0x10) != 0 ? null : viewerUsername, (mask & 0x20) != 0 ? null : viewerPasswordHash);
    }

    // Set bits of mask keep the current value instead of the matching argument; viewer fields are always kept.
    public static StreamAuthSettings copy(StreamAuthSettings settings, boolean enabled, String username,
            String passwordHash, String rtspDigestHa1, int mask) {
        // Example: copy(s, false, "bob", null, null, 13) has bits 0, 2 and 3 set, so enabled,
        // passwordHash and rtspDigestHa1 come from s while username becomes "bob". Arguments whose
        // bits are set are ignored, so null is acceptable for them.
        boolean newEnabled = (mask & 1) != 0 ? settings.enabled : enabled;
        String newUsername = (mask & 2) != 0 ? settings.username : username;
        String newPasswordHash = (mask & 4) != 0 ? settings.passwordHash : passwordHash;
        String newRtspDigestHa1 = (mask & 8) != 0 ? settings.rtspDigestHa1 : rtspDigestHa1;
        String viewerUsername = settings.viewerUsername;
        String viewerPasswordHash = settings.viewerPasswordHash;
        return new StreamAuthSettings(newEnabled, newUsername, newPasswordHash, newRtspDigestHa1, viewerUsername,
                viewerPasswordHash);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The next three
        // fields go through DataClassSupport.hashStep with 31, and the two nullable fields add 0
        // when null.
        int result = (enabled ? 1231 : 1237) * 31;
        result = DataClassSupport.hashStep(username, result, 31);
        result = DataClassSupport.hashStep(passwordHash, result, 31);
        result = DataClassSupport.hashStep(rtspDigestHa1, result, 31);
        result = (result + (viewerUsername == null ? 0 : viewerUsername.hashCode())) * 31;
        return result + (viewerPasswordHash == null ? 0 : viewerPasswordHash.hashCode());
    }

    @Override
    public final String toString() {
        // Output lists all six fields in declaration order, with the middle ones appended through
        // DataClassSupport.appendAll.
        StringBuilder builder = new StringBuilder("StreamAuthSettings(enabled=");
        builder.append(enabled);
        builder.append(", username=");
        builder.append(username);
        builder.append(", passwordHash=");
        DataClassSupport.appendAll(builder, passwordHash, ", rtspDigestHa1=", rtspDigestHa1, ", viewerUsername=");
        return builder.append(viewerUsername).append(", viewerPasswordHash=").append(viewerPasswordHash)
                .append(")").toString();
    }

    public StreamAuthSettings(boolean enabled, String username, String passwordHash, String rtspDigestHa1,
            String viewerUsername, String viewerPasswordHash) {
        this.enabled = enabled;
        this.username = username;
        this.passwordHash = passwordHash;
        this.rtspDigestHa1 = rtspDigestHa1;
        this.viewerUsername = viewerUsername;
        this.viewerPasswordHash = viewerPasswordHash;
    }

    public StreamAuthSettings() {
        // 63 is 0x3F, with bits 0 to 5 set, so the result is false, three empty strings and two
        // nulls.
        this(false, null, null, null, null, null, 63, null);
    }

    @Override
    public final boolean equals(Object o) {
        // Compares the flag directly and the five strings with Equality.areEqual in declaration
        // order, returning false at the first difference.
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamAuthSettings)) {
            return false;
        }
        StreamAuthSettings other = (StreamAuthSettings) o;
        if (enabled != other.enabled) {
            return false;
        }
        if (!Equality.areEqual(username, other.username)) {
            return false;
        }
        if (!Equality.areEqual(passwordHash, other.passwordHash)) {
            return false;
        }
        if (!Equality.areEqual(rtspDigestHa1, other.rtspDigestHa1)) {
            return false;
        }
        if (!Equality.areEqual(viewerUsername, other.viewerUsername)) {
            return false;
        }
        if (!Equality.areEqual(viewerPasswordHash, other.viewerPasswordHash)) {
            return false;
        }
        return true;
    }
}
