/*
 * Carries the outcome of a registration as a success flag, a count and an optional error text,
 * with a JSON adapter generated by Moshi. equals and hashCode cover all three fields in
 * declaration order. toString hands the error and closing bracket to a joining helper.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.StringJoiner;

@JsonClass(generateAdapter = true)
public final class UnifiedPushRegisterResponseDto {
    public final boolean success;
    public final int count;
    public final String error;

    // Applies the default for each parameter flagged in mask.
    public UnifiedPushRegisterResponseDto(boolean success, int count, String error, int mask, DefaultConstructorMarker marker) {
        // Bit 2 forces count to 0 and bit 4 forces error to null. Success has no default, so bit 1
        // is never read and the passed success always survives.
        this(success, (mask & 2) != 0 ? 0 : count, (mask & 4) != 0 ? null : error);
    }

    public UnifiedPushRegisterResponseDto(boolean success, int count, String error) {
        this.success = success;
        this.count = count;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnifiedPushRegisterResponseDto)) {
            return false;
        }
        UnifiedPushRegisterResponseDto unifiedPushRegisterResponseDto = (UnifiedPushRegisterResponseDto) other;
        return this.success == unifiedPushRegisterResponseDto.success && this.count == unifiedPushRegisterResponseDto.count && ComposeUtils.areEqual(this.error, unifiedPushRegisterResponseDto.error);
    }

    @Override
    public final int hashCode() {
        String error = this.error;
        // 1231 and 1237 stand for true and false, as in Boolean.hashCode. For example,
        // success=true, count=2 and error=null give (1231*31+2)*31 = 1183053.
        return (((((this.success ? 1231 : 1237) * 31) + this.count) * 31) + (error == null ? 0 : error.hashCode()));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UnifiedPushRegisterResponseDto(success=");
        sb.append(this.success);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", error=");
        return StringJoiner.appendAndBuild(this.error, ")", sb);
    }
}
