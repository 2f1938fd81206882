/*
 * Immutable audio settings value holding the on/off flag, bitrate in kbps, channel count and
 * echo-cancellation flag; equals, hashCode and toString all read these same four fields.
 */
package unnamed;

public final class AudioConfig {
    public final boolean enabled;
    public final int bitrateKbps;
    public final int channels;
    public final boolean echoCancellation;

    public AudioConfig(boolean enabled, int bitrateKbps, int channels, boolean echoCancellation) {
        this.enabled = enabled;
        this.bitrateKbps = bitrateKbps;
        this.channels = channels;
        this.echoCancellation = echoCancellation;
    }

    /**
     * Returns true at once for the same reference; otherwise the first field that differs returns
     * false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AudioConfig)) return false;
            var config = (AudioConfig) other;
            if (this.enabled != config.enabled) return false;
            if (this.bitrateKbps != config.bitrateKbps) return false;
            if (this.channels != config.channels) return false;
            if (this.echoCancellation != config.echoCancellation) return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields with a multiplier of 31 and maps each boolean to 1231 or 1237, so equal
        // configs get equal hashes.
        return ((((((this.enabled ? 1231 : 1237) * 31) + this.bitrateKbps) * 31) + this.channels) * 31) + (this.echoCancellation ? 1231 : 1237);
    }

    public String toString() {
        // The text label is AppliedAudioConfig, not the class name.
        return "AppliedAudioConfig(enabled=" + this.enabled + ", bitrateKbps=" + this.bitrateKbps + ", channels=" + this.channels + ", echoCancellation=" + this.echoCancellation + ")";
    }
}
