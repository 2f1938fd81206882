/*
 * Five entry points that each throw a NullPointerException carrying the caller's message. They
 * differ only by name, so a caller may use any of them.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class Checks {
    private Checks() {
    }

    /** Throws a NullPointerException with the given message. */
    public static void fail(String message) {
        // Each method is declared void but never returns normally, so code after a call never
        // runs.
        throw new NullPointerException(message);
    }

    /** Throws a NullPointerException with the given message. */
    public static void failNullValue(String message) {
        throw new NullPointerException(message);
    }

    /** Throws a NullPointerException with the given message. */
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** Throws a NullPointerException with the given message. */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Throws a NullPointerException with the given message. */
    public static void failNull(String message) {
        throw new NullPointerException(message);
    }
}
