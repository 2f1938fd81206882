/*
 * Eleven static entry points that all delegate, with their arguments unchanged, to two
 * DataClassSupport methods. The five hash-named ones call hashStep and the six append-named ones
 * call appendAll. Names such as hashList or appendPair do not change behaviour. A worked step:
 * with result 0, multiplier 31 and a value whose hash is 5, each hash method returns (0 + 5) * 31
 * = 155.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class Packetizer {
    private Packetizer() {
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int addHash(Object value, int result, int multiplier) {
        // The multiplier is an argument rather than a constant, so each caller chooses it for
        // every step.
        return DataClassSupport.hashStep(value, result, multiplier);
    }

    /** Appends the parts in order. */
    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        // Returns whatever DataClassSupport.appendAll returns for the same builder.
        return DataClassSupport.appendAll(builder, parts);
    }

    /** Appends the parts in order. */
    public static StringBuilder appendFields(StringBuilder builder, Object... parts) {
        return DataClassSupport.appendAll(builder, parts);
    }

    /** Appends the parts in order. */
    public static StringBuilder appendPair(StringBuilder builder, Object... parts) {
        return DataClassSupport.appendAll(builder, parts);
    }

    /** Appends the parts in order. */
    public static StringBuilder appendPairs(StringBuilder builder, Object... parts) {
        return DataClassSupport.appendAll(builder, parts);
    }

    /** Appends the parts in order. */
    public static StringBuilder appendParts(StringBuilder builder, Object... parts) {
        return DataClassSupport.appendAll(builder, parts);
    }

    /** Appends the parts in order. */
    public static StringBuilder appendStringPair(StringBuilder builder, Object... parts) {
        return DataClassSupport.appendAll(builder, parts);
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int hashList(Object value, int result, int multiplier) {
        // hashList passes the same three arguments to the same method as hashStep, so it gives
        // identical results for any value, list or not.
        return DataClassSupport.hashStep(value, result, multiplier);
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int hashStep(Object value, int result, int multiplier) {
        return DataClassSupport.hashStep(value, result, multiplier);
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int hashString(Object value, int result, int multiplier) {
        // hashString likewise gives hashStep's result, whatever the type of value.
        return DataClassSupport.hashStep(value, result, multiplier);
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int mixHash(Object value, int result, int multiplier) {
        return DataClassSupport.hashStep(value, result, multiplier);
    }
}
