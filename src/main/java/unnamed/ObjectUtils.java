package unnamed;

import java.util.Objects;

/** Helpers that generated JSON adapters and data classes call. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
