/*
 * Immutable snapshot of an adaptive bitrate controller's state: an enabled flag, a quality label,
 * current and target quality and frame rate, estimated bandwidth and minimum client throughput in
 * kbps, the active client count and the number of adjustments made. The Moshi annotation asks for
 * a generated adapter, which builds instances through the ten-argument constructor. equals,
 * hashCode and toString each cover all ten fields in declaration order, so a new field has to be
 * added to all three.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;

import unnamed.BuilderUtils;
import unnamed.ConfigDelegates;

/**
 * Adaptive bitrate controller status.
 */
@JsonClass(generateAdapter = true)
public final class AdaptiveBitrateStatusDto {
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

    public AdaptiveBitrateStatusDto(
            boolean enabled,
            String qualityLevel,
            int currentQuality,
            int targetQuality,
            int currentFps,
            int targetFps,
            int estimatedBandwidthKbps,
            int minClientThroughputKbps,
            int activeClients,
            int adjustmentCount
    ) {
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

    /**
     * Two instances are equal only when all ten fields match; qualityLevel is compared with
     * String.equals and the rest by value. Keep this in step with hashCode so that equal objects
     * hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdaptiveBitrateStatusDto)) {
            return false;
        }
        AdaptiveBitrateStatusDto other = (AdaptiveBitrateStatusDto) o;
        return enabled == other.enabled
                && qualityLevel.equals(other.qualityLevel)
                && currentQuality == other.currentQuality
                && targetQuality == other.targetQuality
                && currentFps == other.currentFps
                && targetFps == other.targetFps
                && estimatedBandwidthKbps == other.estimatedBandwidthKbps
                && minClientThroughputKbps == other.minClientThroughputKbps
                && activeClients == other.activeClients
                && adjustmentCount == other.adjustmentCount;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each later field
        // is folded in with the usual multiply-by-31-and-add step, so the same values in different
        // fields give different hashes.
        int result = (enabled ? 1231 : 1237) * 31;
        result = ConfigDelegates.combineHash(qualityLevel, result, 31) + currentQuality;
        result = result * 31 + targetQuality;
        result = result * 31 + currentFps;
        result = result * 31 + targetFps;
        result = result * 31 + estimatedBandwidthKbps;
        result = result * 31 + minClientThroughputKbps;
        result = result * 31 + activeClients;
        return result * 31 + adjustmentCount;
    }

    @Override
    public final String toString() {
        // The label strings passed to each helper call give the output order: class name, then
        // each field as name=value, from enabled through adjustmentCount, closed by a parenthesis.
        StringBuilder builder = ConfigDelegates.startToString(enabled, "AdaptiveBitrateStatusDto(enabled=", ", qualityLevel=", qualityLevel, ", currentQuality=");
        BuilderUtils.appendIntPair(builder, currentQuality, ", targetQuality=", targetQuality, ", currentFps=");
        BuilderUtils.appendIntPair(builder, currentFps, ", targetFps=", targetFps, ", estimatedBandwidthKbps=");
        BuilderUtils.appendIntPair(builder, estimatedBandwidthKbps, ", minClientThroughputKbps=", minClientThroughputKbps, ", activeClients=");
        return builder.append(activeClients).append(", adjustmentCount=").append(adjustmentCount).append(")").toString();
    }
}
