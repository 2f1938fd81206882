/*
 * Immutable value type for a detection test response, serialized through a Moshi-generated adapter
 * as the @JsonClass annotation requests. Every constructor ends in the two-argument one: the mask
 * constructor swaps in defaults for flagged arguments, and the no-argument constructor calls it
 * with both bits set.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EmptyList;
import com.squareup.moshi.JsonClass;

/**
 * Result of a detection test: whether it succeeded and which actions were
 * dispatched.
 */
@JsonClass(generateAdapter = true)
public final class DetectionTestResponseDto {

    public final boolean success;

    public final List<String> dispatchedActions;

    // Default-argument constructor: mask bit 0 defaults success to true,
    // bit 1 defaults dispatchedActions to an empty list.
    public /*synthetic*/ DetectionTestResponseDto(boolean success, List dispatchedActions, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : success, (mask & 2) != 0 ? EmptyList.INSTANCE : dispatchedActions);
    }

    public DetectionTestResponseDto(boolean success, List<String> dispatchedActions) {
        this.success = success;
        this.dispatchedActions = dispatchedActions;
    }

    public DetectionTestResponseDto() {
        // Mask 3 sets bits 0 and 1, so the false and null passed here are both ignored; the result
        // has success true and dispatchedActions EmptyList.INSTANCE.
        this(false, null, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DetectionTestResponseDto)) return false;
        DetectionTestResponseDto other = (DetectionTestResponseDto) o;
        if (this.success != other.success) return false;
        if (!this.dispatchedActions.equals(other.dispatchedActions)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses, so the seed matches hashing the flag
        // as a Boolean.
        int result = (success ? 1231 : 1237);
        result = 31 * result + dispatchedActions.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DetectionTestResponseDto(success=" + success
                + ", dispatchedActions=" + dispatchedActions + ")";
    }
}
