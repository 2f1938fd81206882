/*
 * One static helper that always throws; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws a NullPointerException with the given message. */
    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }
}
