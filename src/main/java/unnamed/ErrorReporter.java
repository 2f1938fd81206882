/*
 * One static method that throws NullPointerException with the caller's message; the class has no
 * instances or state.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Throws a NullPointerException with the given message. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
