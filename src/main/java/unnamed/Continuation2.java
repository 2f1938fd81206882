/*
 * Callback interface with no arguments or results; implementers carry any state they need
 * themselves.
 */
package unnamed;

/** A pending operation's callback: resume() when it goes on, onCancel() when it is cancelled. */
public interface Continuation2 {
    void resume();

    void onCancel();
}
