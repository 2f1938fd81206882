/*
 * An immutable rate and channel pair; AudioSourceProvider builds it with 44100 Hz and 1 or 2
 * channels.
 */
package unnamed;

/** Sample rate and channel count of the captured audio. */
public final class AudioFormatInfo {
    public final int sampleRate;
    public final int channels;

    public AudioFormatInfo(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }
}
