/*
 * Immutable holder for ten nullable properties that the adapter in this package reads from and
 * writes to JSON. It has value-based equals, hashCode and toString over all ten. Every property
 * defaults to null. The bit-mask constructor handles partial input: it turns each set bit into a
 * null argument and passes the result to the full constructor. The no-argument constructor takes
 * the same route with every bit set.
 */
package com.zenrevan.lenscast.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Equality;
import com.squareup.moshi.JsonClass;
import unnamed.TextBuilders;

/**
 * JSON-serializable representation of a masking zone.
 */
@JsonClass(generateAdapter = true)
public final class MaskingZoneJson {
    /**
     * Properties are boxed so that null can stand for a value that was absent or explicitly null
     * in the JSON; the adapter ends with null for both cases.
     */
    public final String id;
    public final String label;
    public final Boolean enabled;
    public final String type;
    public final Double x;
    public final Double y;
    public final Double width;
    public final Double height;
    public final Integer pixelateSize;
    public final Double blurRadius;

    // Each set bit of mask replaces the matching argument by its default (null).
    public MaskingZoneJson(String id, String label, Boolean enabled, String type, Double x, Double y, Double width,
            Double height, Integer pixelateSize, Double blurRadius, int mask, DefaultConstructorMarker marker) {
        // Bit n covers the n-th parameter in declaration order, so only bits 0 to 9 are tested and
        // higher bits have no effect. For example, mask 0x301 nulls id, pixelateSize and
        // blurRadius and keeps the other seven arguments.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : label, (mask & 4) != 0 ? null : enabled,
                (mask & 8) != 0 ? null : type, (mask & 0x10) != 0 ? null : x, (mask & 0x20) != 0 ? null : y,
                (mask & 0x40) != 0 ? null : width, (mask & 0x80) != 0 ? null : height,
                (mask & 0x100) != 0 ? null : pixelateSize, (mask & 0x200) != 0 ? null : blurRadius);
    }

    @Override
    public final String toString() {
        return TextBuilders.builderOf("MaskingZoneJson(id=", id, ", label=", label, ", enabled=").append(enabled)
                .append(", type=").append(type).append(", x=").append(x).append(", y=").append(y)
                .append(", width=").append(width).append(", height=").append(height).append(", pixelateSize=")
                .append(pixelateSize).append(", blurRadius=").append(blurRadius).append(")").toString();
    }

    public MaskingZoneJson(String id, String label, Boolean enabled, String type, Double x, Double y, Double width,
            Double height, Integer pixelateSize, Double blurRadius) {
        this.id = id;
        this.label = label;
        this.enabled = enabled;
        this.type = type;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.pixelateSize = pixelateSize;
        this.blurRadius = blurRadius;
    }

    public MaskingZoneJson() {
        // 1023 is 0x3FF, with bits 0 to 9 all set, so every property comes out null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    @Override
    public final boolean equals(Object o) {
        // Two instances are equal only when each of the ten properties matches, compared pairwise
        // through Equality.areEqual in declaration order; the first mismatch returns false.
        if (this == o) {
            return true;
        }
        if (!(o instanceof MaskingZoneJson)) {
            return false;
        }
        MaskingZoneJson other = (MaskingZoneJson) o;
        if (!Equality.areEqual(id, other.id)) {
            return false;
        }
        if (!Equality.areEqual(label, other.label)) {
            return false;
        }
        if (!Equality.areEqual(enabled, other.enabled)) {
            return false;
        }
        if (!Equality.areEqual(type, other.type)) {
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
        if (!Equality.areEqual(pixelateSize, other.pixelateSize)) {
            return false;
        }
        if (!Equality.areEqual(blurRadius, other.blurRadius)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the fields in declaration order, where a null
        // field adds 0; an instance whose fields are all null hashes to 0. A field added to equals
        // must be added here too, or equal objects could hash differently.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        result = (result + (enabled == null ? 0 : enabled.hashCode())) * 31;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = (result + (x == null ? 0 : x.hashCode())) * 31;
        result = (result + (y == null ? 0 : y.hashCode())) * 31;
        result = (result + (width == null ? 0 : width.hashCode())) * 31;
        result = (result + (height == null ? 0 : height.hashCode())) * 31;
        result = (result + (pixelateSize == null ? 0 : pixelateSize.hashCode())) * 31;
        return result + (blurRadius == null ? 0 : blurRadius.hashCode());
    }
}
