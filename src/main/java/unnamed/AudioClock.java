/*
 * Converts microsecond presentation times to 32-bit RTP ticks at sampleRate, measured from a
 * shared origin.
 */
package unnamed;

/**
 * RTP clock of one track (audio at its sample rate, video at 90 kHz): ticks from the server's
 * media time origin.
 */
public final class AudioClock {
    public final int sampleRate;
    public final MediaTimeBase timeBase;

    public AudioClock(int sampleRate, MediaTimeBase timeBase) {
        this.sampleRate = sampleRate;
        this.timeBase = timeBase;
    }

    /** The RTP timestamp of a sample at ptsUs; the first sample sets the origin. */
    public final long rtpTimestamp(long ptsUs) {
        // A negative startUs means no origin has been set yet, so the first call's time becomes
        // tick 0.
        if (this.timeBase.startUs < 0) {
            this.timeBase.startUs = ptsUs;
        }
        // Multiplying before dividing keeps sub-second precision: at 48000 Hz, 500000 us after the
        // origin gives 24000 ticks; the mask wraps the result to 32 bits.
        return ((ptsUs - this.timeBase.startUs) * this.sampleRate / 1000000L) & 0xFFFFFFFFL;
    }

    /** The RTP timestamp of a sample taken now (monotonic time). */
    public final long now() {
        return rtpTimestamp(System.nanoTime() / 1000L);
    }
}
