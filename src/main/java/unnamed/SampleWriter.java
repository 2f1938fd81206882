/*
 * Tracks sample timing and key-frame state for one media3 TrackOutput and emits that sample's
 * metadata on flush.
 */
package unnamed;

public final class SampleWriter {
    public final androidx.media3.extractor.TrackOutput sink;
    public boolean isEnabled;
    public boolean isDiscarding;
    public boolean isPending;
    public boolean isInitialized;
    public boolean isActive;
    public long lastOffset;
    public boolean isFlushing;
    public boolean isKeyFrame;
    public int count;
    public long startTimeUs;
    public long currentTimeUs;
    public long previousTimeUs;

    public SampleWriter(androidx.media3.extractor.TrackOutput trackOutput) {
        this.sink = trackOutput;
    }

    public final void flush(int flags) {
        long startTimeUs = this.startTimeUs;
        // The sentinel is media3's C.TIME_UNSET; without a start time, or when current equals
        // previous, nothing is emitted.
        if (startTimeUs != -9223372036854775807L) {
            long currentTimeUs = this.currentTimeUs;
            if (currentTimeUs != this.previousTimeUs) {
                // Flag 1 is the key-frame buffer flag; the size is current minus previous, e.g.
                // 1500 - 1000 = 500, and the flush argument goes in as the offset.
                sink.sampleMetadata(startTimeUs, isKeyFrame ? 1 : 0, (int) (currentTimeUs - this.previousTimeUs), flags, null);
            }
        }
    }
}
