package unnamed;

/** Process-wide holders. */
public final class ArrayUtils {
    /** The edge-to-edge strategy for this device's API level, chosen once per process. */
    public static EdgeToEdgeStrategy edgeToEdgeImpl;

    private ArrayUtils() {
    }
}
