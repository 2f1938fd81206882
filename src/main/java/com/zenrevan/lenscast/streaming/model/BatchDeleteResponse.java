/*
 * Carries the result of a batch delete, a success flag and the list of deleted entries, as an
 * immutable Moshi value whose equality and hash come from both fields.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

/**
 * Batch delete response.
 */
@JsonClass(generateAdapter = true)
public final class BatchDeleteResponse {
    public final boolean success;
    public final List<String> deleted;

    public BatchDeleteResponse(boolean success, List<String> deleted) {
        this.success = success;
        this.deleted = deleted;
    }

    /** Constructor with defaults; bit 1 of {@code mask} makes {@code success} default to true. */
    public BatchDeleteResponse(boolean success, List<String> deleted, int mask, DefaultConstructorMarker marker) {
        // Mask 1 with success false still yields true; without bit 1 the passed flag is kept.
        this((mask & 1) != 0 ? true : success, deleted);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = (success ? 1231 : 1237) * 31;
        // The list's hash depends on element order, so the same entries in another order usually
        // hash differently.
        return deleted.hashCode() + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BatchDeleteResponse)) {
            return false;
        }
        BatchDeleteResponse other = (BatchDeleteResponse) o;
        if (success != other.success) {
            return false;
        }
        if (!ComposeUtils.areEqual(deleted, other.deleted)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "BatchDeleteResponse(success=" + success + ", deleted=" + deleted + ")";
    }
}
