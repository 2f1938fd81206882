/*
 * Immutable value holding four applied audio settings. equals, hashCode and toString all work
 * field by field over those same four fields.
 */
package unnamed;

public final class AppliedAudioConfig {
    public final boolean enabled;
    public final int bitrateKbps;
    public final int channels;
    public final boolean echoCancellation;

    /**
     * The arguments run bitrate, channels, enabled, echoCancellation, which is not the field
     * order, so positional callers must follow this list.
     */
    public AppliedAudioConfig(
            int bitrateKbps,
            int channels,
            boolean enabled,
            boolean echoCancellation) {
        this.enabled = enabled;
        this.bitrateKbps = bitrateKbps;
        this.channels = channels;
        this.echoCancellation = echoCancellation;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppliedAudioConfig)) {
            return false;
        }
        AppliedAudioConfig that = (AppliedAudioConfig) other;
        if (this.enabled != that.enabled) {
            return false;
        }
        if (this.bitrateKbps != that.bitrateKbps) {
            return false;
        }
        if (this.channels != that.channels) {
            return false;
        }
        if (this.echoCancellation != that.echoCancellation) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {

        // Booleans hash as 1231 or 1237, the same values Boolean.hashCode uses. Example: enabled
        // true, 64 kbps, 2 channels and no echo cancellation give 1231, then 38225, then 1184977,
        // then 36735524.
        int result = this.enabled ? 1231 : 1237;

        result = (31 * result) + this.bitrateKbps;

        result = (31 * result) + this.channels;

        result = (31 * result) + (this.echoCancellation ? 1231 : 1237);
        return result;
    }

    public String toString() {
        return "AppliedAudioConfig(enabled=" + this.enabled + ", bitrateKbps=" + this.bitrateKbps + ", channels=" + this.channels + ", echoCancellation=" + this.echoCancellation + ")";
    }
}
