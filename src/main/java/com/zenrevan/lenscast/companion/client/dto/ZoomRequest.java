/*
 * Immutable value carrying one zoom ratio. equals uses Double.compare, which counts NaN equal to
 * NaN and 0.0 unequal to -0.0, consistent with Double.hashCode, and the annotation asks Moshi for
 * a generated adapter.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ZoomRequest {
    public final double zoomRatio;

    public ZoomRequest(double d) {
        this.zoomRatio = d;
    }

    @Override
    public String toString() {
        return "ZoomRequest(zoomRatio=" + this.zoomRatio + ")";
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.zoomRatio);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomRequest)) {
            return false;
        }
        return Double.compare(this.zoomRatio, ((ZoomRequest) obj).zoomRatio) == 0;
    }
}
