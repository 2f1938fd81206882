/*
 * prepare settles a capture format and createSource opens captures in it. createSource uses
 * whatever prepare last stored, or 44100 Hz mono with no echo cancellation before any call.
 * AudioCapture checks ready between the two calls.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The microphone as an audio source for the RTSP output: prepare() settles the capture format
 * from the audio config, createSource() opens a capture in that format. StreamingManager hands
 * its AudioCapture in this place.
 */
public class AudioSourceProvider {
    public static final int SAMPLE_RATE = 44100;
    public final AtomicBoolean ready = new AtomicBoolean(false);
    public volatile AudioFormatInfo format = new AudioFormatInfo(SAMPLE_RATE, 1);
    public volatile AudioParams params;

    /** Ready when the device can capture 16-bit PCM at the rate and channel count asked for. */
    public void prepare(AudioParams params) {
        this.params = params;
        // Null params or fewer than 2 channels give mono; 2 or more are capped at stereo.
        int channels = params != null && params.channels >= 2 ? 2 : 1;
        this.format = new AudioFormatInfo(SAMPLE_RATE, channels);
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, channelMask(channels), AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code for an unsupported format, which leaves
        // ready false.
        this.ready.set(minBuffer > 0);
    }

    /** A started capture, or null when the microphone can't be opened (no permission, busy). */
    public AudioSource createSource() {
        // Both fields are read once into locals, so a concurrent prepare can't change them partway
        // through.
        AudioFormatInfo info = this.format;
        AudioParams audioParams = this.params;
        try {
            return new AudioSource(info, audioParams != null && audioParams.echoCancellation);
        } catch (RuntimeException e) {
            Log.w("AudioSource", "Could not open the microphone", e);
            return null;
        }
    }

    public static int channelMask(int channels) {
        return channels >= 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
    }
}
