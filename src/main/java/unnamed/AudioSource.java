/*
 * The constructor opens and starts an AudioRecord, so a built instance is already recording; close
 * stops and releases it, and the record must not be used after that.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/** One open microphone capture (16-bit PCM) in the format of an {@link AudioSourceProvider}. */
public final class AudioSource {
    public final AudioFormatInfo format;
    public final AudioRecord record;
    public final int bufferSize;

    public AudioSource(AudioFormatInfo format, boolean echoCancellation) {
        this.format = format;
        int mask = AudioSourceProvider.channelMask(format.channels);
        // getMinBufferSize can return a negative error code; the 4096-byte floor also covers that
        // case.
        this.bufferSize = Math.max(AudioRecord.getMinBufferSize(format.sampleRate, mask, AudioFormat.ENCODING_PCM_16BIT), 4096);
        int input = echoCancellation ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.MIC;
        this.record = new AudioRecord(input, format.sampleRate, mask, AudioFormat.ENCODING_PCM_16BIT, this.bufferSize);
        if (this.record.getState() != AudioRecord.STATE_INITIALIZED) {
            // Released before throwing, so a failed construction doesn't keep the microphone open.
            this.record.release();
            throw new IllegalStateException("AudioRecord not initialized");
        }
        this.record.startRecording();
    }

    public final void close() {
        try {
            // stop() throws IllegalStateException on a record that isn't recording; release runs
            // either way.
            this.record.stop();
        } catch (IllegalStateException e) {
            // never started
        }
        this.record.release();
    }
}
