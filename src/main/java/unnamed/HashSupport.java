package unnamed;

/** The step of a data class's hashCode over a float field. */
public final class HashSupport {
    private HashSupport() {
    }

    /** (hash + value's hash) * multiplier. */
    public static int mix(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
