/*
 * Describes one push target: a required endpoint and instance, an optional label and distributor,
 * and a creation time in milliseconds, with a JSON adapter generated by Moshi. The main
 * constructor rejects null for the two required strings. The masked constructor defaults only the
 * optional ones. equals, hashCode and toString each walk the five fields in declaration order.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.json.HelperUtils;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class UnifiedPushTargetDto {
    public final String endpoint;
    public final String instance;
    public final String label;
    public final String distributor;
    public final long createdAtMs;

    public UnifiedPushTargetDto(String endpoint, String instance, String label, String distributor, long createdAtMs) {
        // Calling getClass() on a null reference throws NullPointerException, so endpoint and
        // instance must be non-null before any field is set.
        endpoint.getClass();
        instance.getClass();
        this.endpoint = endpoint;
        this.instance = instance;
        this.label = label;
        this.distributor = distributor;
        this.createdAtMs = createdAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnifiedPushTargetDto)) {
            return false;
        }
        UnifiedPushTargetDto unifiedPushTargetDto = (UnifiedPushTargetDto) other;
        return ComposeUtils.areEqual(this.endpoint, unifiedPushTargetDto.endpoint) && ComposeUtils.areEqual(this.instance, unifiedPushTargetDto.instance) && ComposeUtils.areEqual(this.label, unifiedPushTargetDto.label) && ComposeUtils.areEqual(this.distributor, unifiedPushTargetDto.distributor) && this.createdAtMs == unifiedPushTargetDto.createdAtMs;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with endpoint's hash times 31 and folds instance in through
        // Packetizer.hashStep. Later terms keep the multiply-by-31 pattern, and a null label or
        // distributor adds 0.
        int instanceHash = Packetizer.hashStep(this.instance, this.endpoint.hashCode() * 31, 31);
        String label = this.label;
        int hashCode = (instanceHash + (label == null ? 0 : label.hashCode())) * 31;
        String distributor = this.distributor;
        // Long.hashCode XORs the high and low 32 bits of createdAtMs, so the upper half of the
        // timestamp still affects the result.
        return Long.hashCode(this.createdAtMs) + ((hashCode + (distributor != null ? distributor.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = HelperUtils.startBuilderFive("UnifiedPushTargetDto(endpoint=", this.endpoint, ", instance=", this.instance, ", label=");
        Packetizer.appendAll(sb, this.label, ", distributor=", this.distributor, ", createdAtMs=");
        return HelperUtils.appendLongString(this.createdAtMs, ")", sb);
    }

    // Applies the default for each parameter flagged in mask.
    public UnifiedPushTargetDto(String endpoint, String instance, String label, String distributor, long createdAtMs, int mask, DefaultConstructorMarker marker) {
        // Bits 4 and 8 null out label and distributor. Endpoint, instance and createdAtMs pass
        // through unchanged and still face the null checks.
        this(endpoint, instance, (mask & 4) != 0 ? null : label, (mask & 8) != 0 ? null : distributor, createdAtMs);
    }
}
