/*
 * An immutable bundle set once in the constructor; the sources are typed as Object, so each user
 * casts them back, and hasAudio travels as a flag beside audioSource.
 */
package unnamed;

/** What WHEP viewers are fed from: the peer connection factory, the shared video source, the audio source (hasAudio). */
public final class StreamSources {
    public final Object factory;
    public final Object videoSource;
    public final Object audioSource;
    public final boolean hasAudio;

    public StreamSources(Object factory, Object videoSource, Object audioSource, boolean hasAudio) {
        this.factory = factory;
        this.videoSource = videoSource;
        this.audioSource = audioSource;
        this.hasAudio = hasAudio;
    }
}
