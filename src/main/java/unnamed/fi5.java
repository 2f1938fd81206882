/*
 * Models Kotlin's Result for Java callers: value holds a success value or a failure, a extracts a
 * failure's exception from a raw value, and equality follows the held value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/** Kotlin's Result: a success value or an ei5 failure. */
public final class fi5 implements Serializable {
    public final Object value;

    public fi5(Object value) {
        this.value = value;
    }

    /** Result.exceptionOrNull on the raw value: the failure's Throwable, else null. */
    public static Throwable a(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof fi5 && Objects.equals(this.value, ((fi5) other).value);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, consistent with equals treating two null values as equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value instanceof ei5 ? this.value.toString() : "Success(" + this.value + ")";
    }
}
