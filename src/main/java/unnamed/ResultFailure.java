package unnamed;

import java.io.Serializable;

/**
 * Kotlin's Result.Failure as the Java callers build it: the failed outcome of a runCatching-style
 * call, holding the Throwable that was caught. ResultSupport reads it back.
 */
public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultFailure && this.exception.equals(((ResultFailure) other).exception);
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
