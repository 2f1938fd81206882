/*
 * Immutable value wrapping a list of id strings, with equals, hashCode and toString all delegating
 * to that list. The constructor stores the list reference as given, without copying it.
 */
package com.zenrevan.lenscast.companion.client.dto;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BatchDeleteRequest {
    public final List ids;

    public BatchDeleteRequest(List<String> list) {
        this.ids = list;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof BatchDeleteRequest)) return false;
            // Two requests are equal when their id lists are equal by List.equals, so the order of
            // the ids matters.
            if (this.ids.equals(((BatchDeleteRequest)object).ids)) return true;
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This calls ids directly, so ids must be non-null; BatchDeleteRequestJsonAdapter never
        // passes null to the constructor.
        return this.ids.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchDeleteRequest(ids=" + this.ids + ")";
    }
}
