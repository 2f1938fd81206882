/*
 * Immutable JSON request carrying two optional zoom values that may each be null, with a
 * Moshi-generated adapter. The mask constructor lets a caller mark either field as absent, and
 * equals, hashCode and toString all cover both fields.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ZoomRequest {

    public final Double zoomRatio;

    public final Double ratio;

    /**
     * Each set bit in mask discards the matching argument: bit 1 nulls zoomRatio and bit 2 nulls
     * ratio. For example, mask 2 keeps zoomRatio and sets ratio to null.
     */
    public ZoomRequest(
            Double zoomRatio,
            Double ratio,
            int mask,
            DefaultConstructorMarker constructorMarker) {
        this(
                (mask & 1) != 0 ? null : zoomRatio,
                (mask & 2) != 0 ? null : ratio
        );
    }

    public ZoomRequest(Double zoomRatio, Double ratio) {
        this.zoomRatio = zoomRatio;
        this.ratio = ratio;
    }

    public ZoomRequest() {
        // Mask 3 sets both bits, so both fields end up null.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZoomRequest)) return false;
        ZoomRequest otherTyped = (ZoomRequest) other;
        if (!ComposeUtils.nullSafeEquals(zoomRatio, otherTyped.zoomRatio)) return false;
        if (!ComposeUtils.nullSafeEquals(ratio, otherTyped.ratio)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so a request with both fields null hashes to 31*0+0 = 0.
        int hash = zoomRatio != null ? Double.hashCode(zoomRatio) : 0;
        hash = 31 * hash + (ratio != null ? Double.hashCode(ratio) : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "ZoomRequest(zoomRatio=" + zoomRatio + ", ratio=" + ratio + ')';
    }
}
