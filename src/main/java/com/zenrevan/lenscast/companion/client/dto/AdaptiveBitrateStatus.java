/*
 * Immutable snapshot of adaptive-bitrate state: an enabled flag, a quality-level string, current
 * and target quality and frame rate, bandwidth and client throughput in kbps, the active client
 * count and an adjustment count. Instances are built by the JSON adapter generated for it through
 * @JsonClass. Its equals, hashCode and toString take all ten fields into account.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonClass;
import unnamed.BackCallbackSupport;
import unnamed.ConfigDelegates;

@JsonClass(generateAdapter = true)
public final class AdaptiveBitrateStatus {
    public final boolean enabled;
    public final String qualityLevel;
    public final int currentQuality;
    public final int targetQuality;
    public final int currentFps;
    public final int targetFps;
    public final int estimatedBandwidthKbps;
    public final int minClientThroughputKbps;
    public final int activeClients;
    public final int adjustmentCount;

    public AdaptiveBitrateStatus(boolean enabled, String qualityLevel, int currentQuality, int targetQuality, int currentFps, int targetFps, int estimatedBandwidthKbps, int minClientThroughputKbps, int activeClients, int adjustmentCount) {
        this.enabled = enabled;
        this.qualityLevel = qualityLevel;
        this.currentQuality = currentQuality;
        this.targetQuality = targetQuality;
        this.currentFps = currentFps;
        this.targetFps = targetFps;
        this.estimatedBandwidthKbps = estimatedBandwidthKbps;
        this.minClientThroughputKbps = minClientThroughputKbps;
        this.activeClients = activeClients;
        this.adjustmentCount = adjustmentCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdaptiveBitrateStatus)) return false;
        AdaptiveBitrateStatus that = (AdaptiveBitrateStatus) other;
        // qualityLevel is compared by content with String.equals and the other nine fields by
        // value, so two snapshots decoded from identical JSON compare equal.
        return this.enabled == that.enabled && this.qualityLevel.equals(that.qualityLevel) && this.currentQuality == that.currentQuality && this.targetQuality == that.targetQuality && this.currentFps == that.currentFps && this.targetFps == that.targetFps && this.estimatedBandwidthKbps == that.estimatedBandwidthKbps && this.minClientThroughputKbps == that.minClientThroughputKbps && this.activeClients == that.activeClients && this.adjustmentCount == that.adjustmentCount;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the constants Boolean.hashCode uses (1231 for true, 1237 for false),
        // already multiplied by 31 for the next field; for enabled=true the seed is 38161.
        int result = (this.enabled ? 1231 : 1237) * 31;
        // The remaining fields are folded in declaration order with the usual h * 31 + field step,
        // with the ints added directly, so reordering the fields or this chain changes every hash
        // value.
        return (((((((ConfigDelegates.hashStep(this.qualityLevel, result, 31) + this.currentQuality) * 31 + this.targetQuality) * 31 + this.currentFps) * 31 + this.targetFps) * 31 + this.estimatedBandwidthKbps) * 31 + this.minClientThroughputKbps) * 31 + this.activeClients) * 31 + this.adjustmentCount;
    }

    @Override
    public String toString() {
        // The labels passed along name the fields in declaration order, giving text of the form
        // AdaptiveBitrateStatus(enabled=..., qualityLevel=..., ...), so each label must stay next
        // to its value.
        StringBuilder sb = ConfigDelegates.beginToString(this.enabled, "AdaptiveBitrateStatus(enabled=", ", qualityLevel=", this.qualityLevel, ", currentQuality=");
        BackCallbackSupport.appendIntPair(sb, this.currentQuality, ", targetQuality=", this.targetQuality, ", currentFps=");
        BackCallbackSupport.appendIntPair(sb, this.currentFps, ", targetFps=", this.targetFps, ", estimatedBandwidthKbps=");
        BackCallbackSupport.appendIntPair(sb, this.estimatedBandwidthKbps, ", minClientThroughputKbps=", this.minClientThroughputKbps, ", activeClients=");
        sb.append(this.activeClients).append(", adjustmentCount=").append(this.adjustmentCount);
        sb.append(")");
        return sb.toString();
    }
}
