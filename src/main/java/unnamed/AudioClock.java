package unnamed;

/** RTP clock of the audio track: ticks at the sample rate from the server's media time origin. */
public final class AudioClock {
    public final int sampleRate;
    public final MediaTimeBase timeBase;

    public AudioClock(int sampleRate, MediaTimeBase timeBase) {
        this.sampleRate = sampleRate;
        this.timeBase = timeBase;
    }

    /** The RTP timestamp of a sample at ptsUs; the first sample sets the origin. */
    public final long rtpTimestamp(long ptsUs) {
        if (this.timeBase.startUs < 0) {
            this.timeBase.startUs = ptsUs;
        }
        return ((ptsUs - this.timeBase.startUs) * this.sampleRate / 1000000L) & 0xFFFFFFFFL;
    }
}
