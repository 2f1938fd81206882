/*
 * Carries the result of a removal as two flags, success and removed, with a JSON adapter generated
 * by Moshi. equals and hashCode use both flags.
 */
package com.zenrevan.lenscast.streaming.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class UnifiedPushRemoveResponseDto {
    public final boolean success;
    public final boolean removed;

    // Applies the default for each parameter flagged in mask.
    public UnifiedPushRemoveResponseDto(boolean success, boolean removed, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces success with true and bit 2 replaces removed with false, so a defaulted
        // field ignores whatever was passed.
        this((mask & 1) != 0 ? true : success, (mask & 2) != 0 ? false : removed);
    }

    public UnifiedPushRemoveResponseDto(boolean success, boolean removed) {
        this.success = success;
        this.removed = removed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnifiedPushRemoveResponseDto)) {
            return false;
        }
        return this.success == ((UnifiedPushRemoveResponseDto) other).success && this.removed == ((UnifiedPushRemoveResponseDto) other).removed;
    }

    @Override
    public final int hashCode() {
        // For example, success=true and removed=false give 1231*31 + 1237 = 39398.
        return (((this.success ? 1231 : 1237) * 31) + (this.removed ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "UnifiedPushRemoveResponseDto(success=" + this.success + ", removed=" + this.removed + ")";
    }

    public UnifiedPushRemoveResponseDto() {
        // Mask 3 sets both bits, so the false arguments are discarded and the result is
        // success=true, removed=false.
        this(false, false, 3, null);
    }
}
