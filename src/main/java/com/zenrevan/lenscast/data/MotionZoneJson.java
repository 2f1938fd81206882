/*
 * Immutable holder for seven nullable properties, all defaulting to null, with equals, hashCode
 * and toString over every one. The bit-mask constructor nulls the arguments whose bits are set and
 * delegates to the full constructor. The adapter in this package uses it when some properties are
 * missing from the JSON, and the no-argument constructor uses it with every bit set.
 */
package com.zenrevan.lenscast.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Equality;
import com.squareup.moshi.JsonClass;
import unnamed.TextBuilders;

/**
 * JSON-serializable representation of a motion detection zone.
 */
@JsonClass(generateAdapter = true)
public final class MotionZoneJson {
    public final String id;
    public final String label;
    public final Boolean enabled;
    public final Double x;
    public final Double y;
    public final Double width;
    public final Double height;

    // Each set bit of mask replaces the matching argument by its default (null).
    public MotionZoneJson(String id, String label, Boolean enabled, Double x, Double y, Double width, Double height,
            int mask, DefaultConstructorMarker marker) {
        // Bits 0 to 6 map to id, label, enabled, x, y, width and height in that order; for
        // instance, mask 0x18 nulls x and y and keeps the rest.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : label, (mask & 4) != 0 ? null : enabled,
                (mask & 8) != 0 ? null : x, (mask & 0x10) != 0 ? null : y, (mask & 0x20) != 0 ? null : width,
                (mask & 0x40) != 0 ? null : height);
    }

    @Override
    public final String toString() {
        return TextBuilders.builderOf("MotionZoneJson(id=", id, ", label=", label, ", enabled=").append(enabled)
                .append(", x=").append(x).append(", y=").append(y).append(", width=").append(width)
                .append(", height=").append(height).append(")").toString();
    }

    public MotionZoneJson(String id, String label, Boolean enabled, Double x, Double y, Double width, Double height) {
        this.id = id;
        this.label = label;
        this.enabled = enabled;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public MotionZoneJson() {
        // 127 is 0x7F, with bits 0 to 6 all set, so all seven properties start as null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @Override
    public final boolean equals(Object o) {
        // Compares all seven properties pairwise through Equality.areEqual and stops at the first
        // mismatch.
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionZoneJson)) {
            return false;
        }
        MotionZoneJson other = (MotionZoneJson) o;
        if (!Equality.areEqual(id, other.id)) {
            return false;
        }
        if (!Equality.areEqual(label, other.label)) {
            return false;
        }
        if (!Equality.areEqual(enabled, other.enabled)) {
            return false;
        }
        if (!Equality.areEqual(x, other.x)) {
            return false;
        }
        if (!Equality.areEqual(y, other.y)) {
            return false;
        }
        if (!Equality.areEqual(width, other.width)) {
            return false;
        }
        if (!Equality.areEqual(height, other.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses multiplier 31 over the same field order as equals, with a null field contributing
        // 0, so two all-null instances both hash to 0.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        result = (result + (enabled == null ? 0 : enabled.hashCode())) * 31;
        result = (result + (x == null ? 0 : x.hashCode())) * 31;
        result = (result + (y == null ? 0 : y.hashCode())) * 31;
        result = (result + (width == null ? 0 : width.hashCode())) * 31;
        return result + (height == null ? 0 : height.hashCode());
    }
}
