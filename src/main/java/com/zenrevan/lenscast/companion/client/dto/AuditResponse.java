/*
 * Holds a page of audit entries with a total count, as carried in one JSON response and decoded by
 * its generated adapter.
 */
package com.zenrevan.lenscast.companion.client.dto;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AuditResponse {
    /**
     * Declared as a raw List, but the constructor accepts only List<RemoteAuditEntry>, and the
     * adapter decodes it with that element type.
     */
    public final List entries;
    public final int total;

    public AuditResponse(List<RemoteAuditEntry> entries, int total) {
        this.entries = entries;
        this.total = total;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuditResponse)) return false;
        AuditResponse that = (AuditResponse) other;
        return this.entries.equals(that.entries) && this.total == that.total;
    }

    @Override
    public int hashCode() {
        // Combines the list's hash with the total; for an empty list (hash 1) and total 5, the
        // result is 31 + 5 = 36.
        return (31 * this.entries.hashCode()) + Integer.valueOf(this.total).hashCode();
    }

    @Override
    public String toString() {
        return "AuditResponse(entries=" + this.entries + ", total=" + this.total + ")";
    }
}
