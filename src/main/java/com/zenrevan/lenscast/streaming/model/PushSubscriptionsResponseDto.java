/*
 * Immutable response wrapper holding a list of PushSubscriptionDto and a separate count, with
 * equality and hashing over both. Nothing here ties count to the list size; each is taken as
 * given.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PushSubscriptionsResponseDto {
    public final List<PushSubscriptionDto> subscriptions;
    public final int count;
    public PushSubscriptionsResponseDto(List<PushSubscriptionDto> subscriptions, int count) {
        this.subscriptions = subscriptions;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushSubscriptionsResponseDto)) {
            return false;
        }
        PushSubscriptionsResponseDto other = (PushSubscriptionsResponseDto) o;
        // List equality compares elements pairwise through PushSubscriptionDto.equals, so two
        // responses with the same subscriptions in a different order are not equal.
        return subscriptions.equals(other.subscriptions) && count == other.count;
    }

    @Override
    public final int hashCode() {
        // Combines the list hash with count; for an empty list (hash 1) and count 0 this gives 31.
        return subscriptions.hashCode() * 31 + count;
    }

    @Override
    public final String toString() {
        return "PushSubscriptionsResponseDto(subscriptions=" + subscriptions + ", count=" + count + ")";
    }
}
