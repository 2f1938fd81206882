package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class HashHelper {
    private HashHelper() {
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int combine(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
