/*
 * Holds a caught Throwable as a serializable value that equals, hashCode and toString forward to.
 */
package unnamed;

import java.io.Serializable;

/**
 * The failed outcome of a runCatching-style call: holds the Throwable that was caught. ResultFailure
 * and ei5 are the same value under the names other callers give it.
 */
public class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Throwable doesn't override equals, so two Failures are equal only when they hold the
        // very same exception object.
        return other instanceof Failure && this.exception.equals(((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
