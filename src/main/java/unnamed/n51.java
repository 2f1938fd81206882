/*
 * Throwing helpers: d and l raise IllegalArgumentException, while m and k raise
 * IllegalStateException. Each message goes through String.valueOf, so a null message becomes the
 * text null.
 */
package unnamed;

/**
 * Failed preconditions: each method throws with the given message.
 */
public final class n51 {
    private n51() {
    }

    /** The layout node's companion (ComposeUiNode.Companion), as the screens read it before emitting a node. */
    public static final Object k = androidx.compose.ui.node.ComposeUiNode.Companion;

    /** A failed argument check. */
    public static void d(Object message) {
        // None of these methods returns normally.
        throw new IllegalArgumentException(String.valueOf(message));
    }

    /** A failed argument check on indices. */
    public static void l(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    /** A failed state check. */
    public static void m(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    /** A failed state check. */
    public static void k(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
