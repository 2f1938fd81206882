/*
 * Pairs a text label with an integer count as an immutable value whose equality and hash use both
 * fields.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class LabeledCountDto {
    public final String label;
    public final int count;

    public LabeledCountDto(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LabeledCountDto)) return false;
        LabeledCountDto other = (LabeledCountDto) o;
        // label.equals is called on this object's label, so it assumes label is non-null, which
        // the adapter ensures when reading JSON.
        return label.equals(other.label) && count == other.count;
    }

    @Override
    public final int hashCode() {
        // For label "a" and count 3 the hash is 31 * 97 + 3 = 3010.
        int result = label.hashCode();
        result = 31 * result + Integer.hashCode(count);
        return result;
    }

    @Override
    public final String toString() {
        return "LabeledCountDto(label=" + label + ", count=" + count + ")";
    }
}
