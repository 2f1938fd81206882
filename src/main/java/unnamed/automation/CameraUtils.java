/*
 * Forwards for string concatenation, builder steps and data-class hashing; concatFour prints a
 * null argument as "null".
 */
package unnamed.automation;

/** The string join MqttAlertPublisher and the data-class helpers RuleDraft call under the name CameraUtils. */
public final class CameraUtils {
    private CameraUtils() {
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** One data-class hash step: (result + hash of value) * multiplier, 0 for null. */
    public static int hashObject(Object value, int result, int multiplier) {
        return unnamed.HashUtils.hashString(value, result, multiplier);
    }

    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        // A null a throws NullPointerException from the StringBuilder constructor; later nulls
        // append as "null".
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String finishBuilder(StringBuilder builder, Object value, String end) {
        // Closes the builder: finishBuilder(b, 5, ")") appends "5)" and returns the whole text.
        return builder.append(value).append(end).toString();
    }
}
