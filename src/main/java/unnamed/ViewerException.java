/*
 * An unchecked exception that is also a ViewerState, so one object can be thrown or held as a
 * state; getReason is its message.
 */
package unnamed;

/** A WHEP viewer session that could not be set up; as a viewer's state, the session that failed. */
public final class ViewerException extends RuntimeException implements ViewerState {
    public ViewerException(String message) {
        super(message);
    }

    /** Why the session failed, as the console reads it. */
    public String getReason() {
        return getMessage();
    }
}
