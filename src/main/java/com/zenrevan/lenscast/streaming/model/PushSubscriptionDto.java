/*
 * Immutable value pairing a push subscription endpoint with its creation time in milliseconds. It
 * defines field-by-field equality, a matching hash and a readable string form, and
 * PushSubscriptionDtoJsonAdapter builds and writes it.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PushSubscriptionDto {
    public final String endpoint;
    public final long createdAtMs;
    public PushSubscriptionDto(String endpoint, long createdAtMs) {
        this.endpoint = endpoint;
        this.createdAtMs = createdAtMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushSubscriptionDto)) {
            return false;
        }
        PushSubscriptionDto other = (PushSubscriptionDto) o;
        return endpoint.equals(other.endpoint) && createdAtMs == other.createdAtMs;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit time into 32 bits by XOR-ing its high and low halves, the same mix
        // Long.hashCode uses. For example, createdAtMs = 2^32 gives (2^32 ^ 1) cast to int = 1.
        return endpoint.hashCode() * 31 + (int) (createdAtMs ^ (createdAtMs >>> 32));
    }

    @Override
    public final String toString() {
        return "PushSubscriptionDto(endpoint=" + endpoint + ", createdAtMs=" + createdAtMs + ")";
    }
}
