/*
 * Immutable audio settings; AudioSourceProvider maps 2 or more channels to stereo and anything
 * else to mono, and echoCancellation picks the voice-communication input.
 */
package unnamed;

/** The audio streaming config StreamingManager.audioConfig() gives: AAC bitrate, channels, echo cancellation. */
public final class AudioParams {
    public final int bitrateKbps;
    public final int channels;
    public final boolean echoCancellation;

    public AudioParams(int bitrateKbps, int channels, boolean echoCancellation) {
        this.bitrateKbps = bitrateKbps;
        this.channels = channels;
        this.echoCancellation = echoCancellation;
    }

    @Override
    public final String toString() {
        // Printed in the log line when the microphone format is not supported.
        return "AudioParams(bitrateKbps=" + this.bitrateKbps + ", channels=" + this.channels + ", echoCancellation=" + this.echoCancellation + ")";
    }
}
