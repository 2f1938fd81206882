/*
 * Carries the ids of a batch delete request; Moshi generates its JSON adapter, and equality
 * follows the list.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BatchDeleteRequest {
    public final List ids;

    public BatchDeleteRequest(List<String> ids) {
        // Rejects a null list. The caller's list is stored without copying, so later changes to it
        // affect equals and hashCode.
        ids.getClass();
        this.ids = ids;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof BatchDeleteRequest) && this.ids.equals(((BatchDeleteRequest) obj).ids);
    }

    @Override
    public final int hashCode() {
        return this.ids.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchDeleteRequest(ids=" + this.ids + ")";
    }
}
