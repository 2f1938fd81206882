/*
 * An immutable wrapper around one status line, set once when constructed.
 */
package unnamed;

/** The sound classifier's state as the detection settings show it (a line of text). */
public final class SoundClassifierStatus {
    public final String message;

    public SoundClassifierStatus(String message) {
        this.message = message;
    }
}
