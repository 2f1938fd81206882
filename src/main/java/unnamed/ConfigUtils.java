/*
 * One static helper that joins a prefix, a long and a suffix into one string.
 */
package unnamed;

/** Small helpers that value classes' toString calls under this name. */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }
}
