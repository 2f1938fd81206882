/*
 * Static helpers for generated toString and hashCode code, in pairs or triples with identical
 * bodies under different names. The text helpers join their parts in a fixed order. The hash
 * helpers add a field's hash to the running result and multiply, so callers chain them field by
 * field.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class ConfigDelegates {
    private ConfigDelegates() {
    }

    /** Starts a builder: prefix, first, separator, second, suffix. */
    public static StringBuilder beginToString(Object first, String prefix, String separator, Object second, String suffix) {
        // A null first or second is appended as "null". The builder is returned still open, so the
        // caller can append more fields.
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int combineHash(Object value, int result, int multiplier) {
        // Example: value null, result 5 and multiplier 31 give (5 + 0) * 31 = 155. Int arithmetic
        // wraps on overflow.
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int hashCombine(Object value, int result, int multiplier) {
        // Same body as combineHash.
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One step of a data class hashCode: (result + hash of value) * multiplier, with 0 for null. */
    public static int hashStep(Object value, int result, int multiplier) {
        // Same body as combineHash.
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** prefix, first, separator, second, suffix as text. */
    public static String startDescription(Object first, String prefix, String separator, Object second, String suffix) {
        // A null first or second becomes "null" in the text.
        return prefix + first + separator + second + suffix;
    }

    /** Starts a builder: prefix, first, separator, second, suffix. */
    public static StringBuilder startToString(Object first, String prefix, String separator, Object second, String suffix) {
        // Same as beginToString.
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /** prefix, value and the closing character as text, e.g. "MirrorMode(value=1)". */
    public static String concat(String prefix, int value, char suffix) {
        // The char is appended as a character, not as its numeric code, and a negative value keeps
        // its minus sign.
        return prefix + value + suffix;
    }

    /** prefix, value and the closing character as text. */
    public static String format(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }

    /** prefix, value and the closing character as text. */
    public static String formatWithInt(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }

    /** (hash + value's hash) * multiplier: a data class's hash step over a float field. */
    public static int mix(float value, int hash, int multiplier) {
        // Passes the arguments to HashSupport.mix unchanged.
        return HashSupport.mix(value, hash, multiplier);
    }

    /** (hash + value's hash) * multiplier: a data class's hash step over a float field. */
    public static int hashFloat(float value, int hash, int multiplier) {
        // Same as mix.
        return HashSupport.mix(value, hash, multiplier);
    }
}
