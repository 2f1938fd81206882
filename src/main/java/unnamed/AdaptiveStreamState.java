/*
 * Immutable value record of an adaptive streaming snapshot: whether adaptation is on, the quality
 * level, current and target quality and frame rate, bandwidth and minimum client throughput
 * estimates, a client count and an adjustment count. All ten fields are public and final and are
 * set once in the constructor. equals, hashCode and toString each cover every field in declaration
 * order.
 */
package unnamed;

public final class AdaptiveStreamState {
    public final boolean enabled;
    public final QualityLevel qualityLevel;
    public final int currentQuality;
    public final byte targetQuality;
    public final int currentFps;
    public final int targetFps;
    public final int estimatedBandwidthKbps;
    public final int minClientThroughputKbps;
    public final int activeClients;
    public final int adjustmentCount;

    public AdaptiveStreamState(boolean enabled, QualityLevel qualityLevel, int currentQuality, int targetQuality, int currentFps, int targetFps, int estimatedBandwidthKbps, int minClientThroughputKbps, int activeClients, int adjustmentCount) {
        this.enabled = enabled;
        this.qualityLevel = qualityLevel;
        this.currentQuality = currentQuality;
        // The int argument is narrowed to a byte, so values outside -128..127 wrap: 200 is stored
        // as -56. equals, hashCode and toString all see the narrowed value.
        this.targetQuality = (byte)targetQuality;
        this.currentFps = currentFps;
        this.targetFps = targetFps;
        this.estimatedBandwidthKbps = estimatedBandwidthKbps;
        this.minClientThroughputKbps = minClientThroughputKbps;
        this.activeClients = activeClients;
        this.adjustmentCount = adjustmentCount;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise any object that is not an AdaptiveStreamState,
        // including null, gives false, and qualityLevel is compared by reference rather than with
        // equals.
        if(this != other) {
            return !(other instanceof AdaptiveStreamState) ? false : this.enabled == ((AdaptiveStreamState)other).enabled && this.qualityLevel == ((AdaptiveStreamState)other).qualityLevel && this.currentQuality == ((AdaptiveStreamState)other).currentQuality && this.targetQuality == ((AdaptiveStreamState)other).targetQuality && this.currentFps == ((AdaptiveStreamState)other).currentFps && this.targetFps == ((AdaptiveStreamState)other).targetFps && this.estimatedBandwidthKbps == ((AdaptiveStreamState)other).estimatedBandwidthKbps && this.minClientThroughputKbps == ((AdaptiveStreamState)other).minClientThroughputKbps && this.activeClients == ((AdaptiveStreamState)other).activeClients && this.adjustmentCount == ((AdaptiveStreamState)other).adjustmentCount ? true : false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the seeds Boolean.hashCode uses, and each later field is folded in by
        // multiplying by 31. qualityLevel must be non-null here or hashCode throws.
        int hash = this.enabled ? 0x4CF : 1237;
        hash = hash * 0x1F + this.qualityLevel.hashCode();
        hash = hash * 0x1F + this.currentQuality;
        hash = hash * 0x1F + this.targetQuality;
        hash = hash * 0x1F + this.currentFps;
        hash = hash * 0x1F + this.targetFps;
        hash = hash * 0x1F + this.estimatedBandwidthKbps;
        hash = hash * 0x1F + this.minClientThroughputKbps;
        hash = hash * 0x1F + this.activeClients;
        return hash * 0x1F + this.adjustmentCount;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix reads AdaptiveState rather than the class name. Each field prints as
        // name=value separated by a comma and space, and targetQuality prints as its signed byte.
        builder.append("AdaptiveState(").append("enabled").append('=').append(this.enabled).append(", ");
        builder.append("qualityLevel").append('=');
        builder.append(this.qualityLevel).append(", ");
        builder.append("currentQuality").append('=');
        builder.append(this.currentQuality).append(", ");
        builder.append("targetQuality").append('=');
        builder.append(this.targetQuality).append(", ");
        builder.append("currentFps").append('=');
        builder.append(this.currentFps).append(", ");
        builder.append("targetFps").append('=');
        builder.append(this.targetFps).append(", ");
        builder.append("estimatedBandwidthKbps").append('=');
        builder.append(this.estimatedBandwidthKbps).append(", ");
        builder.append("minClientThroughputKbps").append('=');
        builder.append(this.minClientThroughputKbps).append(", ");
        builder.append("activeClients").append('=');
        builder.append(this.activeClients).append(", ");
        builder.append("adjustmentCount").append('=');
        return builder.append(this.adjustmentCount).append(')').toString();
    }
}
