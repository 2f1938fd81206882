/*
 * Copies text into a new StringBuilder sized by capacity; the builder grows past capacity when
 * text is longer.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class StringSupport {
    private StringSupport() {
    }

    /** Builds text in a builder of the given capacity. */
    public static String buildString(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }
}
