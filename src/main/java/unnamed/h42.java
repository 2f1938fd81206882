package unnamed;

import java.util.Objects;

/** Helpers that generated JSON adapters and data classes call. */
public final class h42 {
    private h42() {
    }

    /** Null-safe equality. */
    public static boolean B(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
