/*
 * Model state carrying a failure message and equal by value on it, so two failures with the same
 * text are equal and hash alike.
 */
package unnamed;

/** The detection model could not be downloaded or installed; {@link #message} says why. */
public final class FailedState implements ModelState {
    public final String message;

    public FailedState(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        // message must be non-null, since equals and hashCode call methods on it.
        return this == other || other instanceof FailedState && this.message.equals(((FailedState) other).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(message=" + this.message + ")";
    }
}
