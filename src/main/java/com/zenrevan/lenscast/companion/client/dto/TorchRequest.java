/*
 * Immutable value carrying one boolean for a torch request; toString, hashCode and equals all
 * derive from that single field, and the annotation asks Moshi for a generated adapter.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TorchRequest {
    public final boolean enabled;

    public TorchRequest(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "TorchRequest(enabled=" + this.enabled + ")";
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TorchRequest)) {
            return false;
        }
        return this.enabled == ((TorchRequest) obj).enabled;
    }
}
