package unnamed;

import java.util.Objects;

/** Helpers that generated JSON adapters and data classes call. */
public final class Equality {
    private Equality() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Null-safe equality. */
    public static boolean safeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
