package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class Failures {
    private Failures() {
    }

    /** Throws a NullPointerException with the given message. */
    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    /** Throws a NullPointerException with the given message. */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Throws an IllegalStateException with the given message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
