/*
 * Immutable audit log response that pairs a list of entries with a total count, with equals,
 * hashCode and toString covering both fields. Equality relies on the list's own equals, and
 * nothing here ties total to the list's size.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import com.squareup.moshi.JsonClass;

/**
 * Audit log response.
 */
@JsonClass(generateAdapter = true)
public final class AuditLogResponseDto {
    /**
     * The field uses the raw List type; the constructor accepts only List<AuditEntryDto>.
     */
    public final List entries;

    public final int total;

    public AuditLogResponseDto(List<AuditEntryDto> entries, int total) {
        this.entries = entries;
        this.total = total;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuditLogResponseDto)) {
            return false;
        }
        AuditLogResponseDto other = (AuditLogResponseDto) o;
        return entries.equals(other.entries) && total == other.total;
    }

    @Override
    public final int hashCode() {
        return entries.hashCode() * 31 + total;
    }

    @Override
    public final String toString() {
        return "AuditLogResponseDto(entries=" + entries + ", total=" + total + ")";
    }
}
