/*
 * Holds one optional torch flag as a value type. The Moshi annotation has Moshi generate its JSON
 * adapter, and equals, hashCode and toString all work from that single field.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TorchRequest {
    public final Boolean enabled;

    // Applies the default for each parameter flagged in mask.
    public TorchRequest(Boolean enabled, int mask, DefaultConstructorMarker marker) {
        // Bit 1 in the mask discards the passed value and leaves enabled null.
        this((mask & 1) != 0 ? null : enabled);
    }

    public TorchRequest(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TorchRequest)) {
            return false;
        }
        return ComposeUtils.areEqual(this.enabled, ((TorchRequest) other).enabled);
    }

    @Override
    public final int hashCode() {
        Boolean enabled = this.enabled;
        // A null flag hashes to 0, the same value a default request gets.
        return enabled == null ? 0 : enabled.hashCode();
    }

    @Override
    public final String toString() {
        return "TorchRequest(enabled=" + this.enabled + ")";
    }

    public TorchRequest() {
        // Mask 1 marks enabled as not supplied, so a no-argument request carries enabled=null.
        this(null, 1, null);
    }
}
