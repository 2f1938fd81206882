/*
 * Neither method returns normally; the void return type lets callers write them as plain
 * statements, and the throw is what ends the caller's path.
 */
package unnamed;

/** Kotlin's requireNotNull and error as the OpenAPI schema mapper calls them: each always throws with the message. */
public final class CamerabottestnoopKt {
    private CamerabottestnoopKt() {
    }

    /** A required value was null: IllegalArgumentException. */
    public static void invokeRequireNotNull(String message) {
        throw new IllegalArgumentException(message);
    }

    /** IllegalStateException. */
    public static void invokeError(String message) {
        throw new IllegalStateException(message);
    }
}
