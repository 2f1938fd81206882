/*
 * Holds an arrangement alignment kind, and offers k, which always throws.
 */
package unnamed;

/**
 * The alignment of a spaced arrangement (wn), by kind: 3 places the items from the start, as
 * Arrangement.spacedBy does by default.
 */
public final class ez1 {
    public final byte kind;

    public ez1(byte kind) {
        this.kind = kind;
    }

    /** Kotlin's error(message): throws IllegalStateException. */
    public static Void k(String message) {
        // Never returns normally; the Void type only lets callers use it as an expression.
        throw new IllegalStateException(message);
    }
}
