/*
 * throwNullMessage never returns normally; callers use it to fail with a NullPointerException that
 * carries their message.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class MetadataErrorLogger {
    private MetadataErrorLogger() {
    }

    /** Throws a NullPointerException with the given message. */
    public static void throwNullMessage(String message) {
        throw new NullPointerException(message);
    }
}
