/*
 * Completion callback for an audio-source release: it logs success or failure under the "Recorder"
 * tag and names the source by its hash code in hex.
 */
package unnamed;

public final class AudioSourceReleaseCallback implements CompletionCallback {
    public final AudioSourceHandle audioSource;

    public AudioSourceReleaseCallback(AudioSourceHandle audioSource) {
        this.audioSource = audioSource;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        OutputUtil.debug("Recorder", String.format("Released audio source successfully: 0x%x", Integer.valueOf(this.audioSource.hashCode())));
    }

    @Override
    public final void onFailure(Throwable th) {
        // The throwable itself is not logged; only the source's hash appears.
        OutputUtil.debug("Recorder", String.format("An error occurred while attempting to release audio source: 0x%x", Integer.valueOf(this.audioSource.hashCode())));
    }
}
