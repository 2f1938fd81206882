package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class HashUtils {
    private HashUtils() {
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int hashList(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int hashString(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
