package unnamed;

import java.io.Serializable;

/** Kotlin's Result.Failure: the failed outcome of a runCatching-style call (see fi5.a). */
public final class ei5 implements Serializable {
    public final Throwable exception;

    public ei5(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ei5 && this.exception.equals(((ei5) other).exception);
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
