/*
 * One static method that throws NullPointerException with the caller's message; there are no
 * instances and no state.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** Throws a NullPointerException with the given message. */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
