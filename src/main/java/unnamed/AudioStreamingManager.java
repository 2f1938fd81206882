/*
 * Plays uplink PCM through the current AudioTrack. writeUplink and stopUplink share one monitor,
 * so a write never runs on a released track, and a write that arrives with no track is dropped.
 */
package unnamed;

import android.media.AudioTrack;
import android.util.Log;

/**
 * The uplink (talkback) half of the app's audio manager: the PCM a client sends over
 * /ws/talkback is played through audioTrack while state is UplinkActive (WsAudioListener builds
 * the track on the first frame); stopUplink() ends it.
 */
public final class AudioStreamingManager {
    /** UplinkActive.INSTANCE while a track plays the uplink; null while idle. */
    public volatile Object state;
    public volatile AudioTrack audioTrack;

    public final synchronized void writeUplink(byte[] pcm) {
        AudioTrack track = this.audioTrack;
        if (track == null) {
            return;
        }
        int written = track.write(pcm, 0, pcm.length);
        if (written < 0) {
            // A negative result is an AudioTrack error code; it is only logged, and later writes
            // still go to the track.
            Log.w("AudioStreamingManager", "Uplink write failed: " + written);
        }
    }

    public final synchronized void stopUplink() {
        AudioTrack track = this.audioTrack;
        // Calling this with no track still resets state to idle.
        this.audioTrack = null;
        this.state = null;
        if (track == null) {
            return;
        }
        try {
            track.stop();
        } catch (IllegalStateException e) {
            // A track that never started playing has nothing to stop.
        }
        track.release();
        Log.d("AudioStreamingManager", "Uplink stopped");
    }
}
