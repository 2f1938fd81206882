/*
 * Exception for an audio track that could not be set up. It records whether the failure is
 * recoverable and builds its message from the sample rate, channel count, format, encoding and
 * format object given to it.
 */
package unnamed;

public final class AudioTrackInitException extends Exception {
    public final boolean recoverable;

    public AudioTrackInitException(int sampleRate, int channelCount, int format, int encoding, androidx.media3.common.b format2, boolean recoverable, AudioCause reason) {
        super(buildMessage(sampleRate, channelCount, format, encoding, format2, recoverable), reason);
        this.recoverable = recoverable;
    }

    private static String buildMessage(int sampleRate, int channelCount, int format, int encoding, androidx.media3.common.b format2, boolean recoverable) {
        StringBuilder cause = CameraUtils.buildMixed("AudioTrack init failed 0 Config(", sampleRate, ", ", channelCount, ", ");
        BackCallbackSupport.appendInts(cause, format, ", ", encoding, ") ");
        cause.append(format2);
        // The recoverable marker is added only when the flag is set; otherwise the message ends
        // with the format text.
        cause.append(recoverable ? " (recoverable)" : "");
        return cause.toString();
    }
}
