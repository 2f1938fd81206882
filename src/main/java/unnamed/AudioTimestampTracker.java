/*
 * Keeps the polling state for an AudioTrack's timestamps. The constructor takes the track's sample
 * rate and wraps the track, then resets through setState(0). setState stores the mode and picks
 * the polling interval for it. Only mode 0 also clears the position fields and records the current
 * time.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public byte mode;
    public long lastUpdateNanos;
    public int intervalUs;
    public long lastPosition;
    public long lastTimestampFrames;
    public long startTime;
    public final TimestampWrapper timestampHelper;
    public final int sampleRate;
    public final DispatchHolder listener;

    public AudioTimestampTracker(AudioTrack track, DispatchHolder listener) {
        timestampHelper = new TimestampWrapper(track);
        sampleRate = track.getSampleRate();
        this.listener = listener;
        setState(0);
    }

    public final void setState(int state) {
        this.mode = (byte) state;
        if (state != 0) {
            if (state != 1) {
                if (state != 2 && state != 3) {
                    // Mode 4 uses 500000, modes 2 and 3 use 10000000, and modes 0 and 1 use 10000.
                    if (state == 4) {
                        intervalUs = 500000;
                        return;
                    }
                    // Any state outside 0 to 4 goes to the illegal-state helper.
                    MappingFunction.throwIllegalState();
                    return;
                }
                intervalUs = 10000000;
                return;
            }
            intervalUs = 10000;
            return;
        }
        lastPosition = 0L;
        // -1 means no timestamp frame count has been recorded since the reset.
        lastTimestampFrames = -1L;
        startTime = -9223372036854775807L;
        // nanoTime() divided by 1000 stores microseconds, whatever the field name says.
        lastUpdateNanos = System.nanoTime() / 1000L;
        intervalUs = 10000;
    }
}
