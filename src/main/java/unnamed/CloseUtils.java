/*
 * Two static helpers. The first closes a resource after a failure without losing the original
 * exception. The second normalizes the text of a rule parameter against its ParamSpec.
 */
package unnamed;

import java.io.Closeable;

/** Kotlin's Closeable.use ending: closes after a failure, keeping a close failure as suppressed. */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        // A null resource is accepted and nothing is closed.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            // Throwable.addSuppressed throws if given the exception itself, so a close failure
            // identical to cause is not attached. With a null cause there is nothing to attach the
            // close failure to.
            if (cause != null && cause != closeFailure) {
                cause.addSuppressed(closeFailure);
            }
        }
    }

    /**
     * A rule's raw parameter value in the form its spec takes: blank gives the spec's default (null
     * when it has none); a BOOL is "true" or "false"; an INT or FLOAT is held to the spec's bounds;
     * a STRING must be one of the spec's values when it lists some. A value that does not parse
     * gives the default.
     */
    public static String normalize(ParamSpec spec, String raw) {
        // An empty default counts as no default, so fallback is null in that case.
        String fallback = spec.defaultValue == null || spec.defaultValue.isEmpty() ? null : spec.defaultValue;
        // Surrounding whitespace is ignored, and a null raw is handled the same as blank text.
        String value = raw == null ? "" : raw.trim();
        if (value.isEmpty()) {
            return fallback;
        }
        switch (spec.type) {
            case BOOL:
                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                    // Case is folded, so "TRUE" becomes "true".
                    return value.toLowerCase(java.util.Locale.ROOT);
                }
                return fallback;
            case INT:
            case FLOAT: {
                double number;
                try {
                    number = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    return fallback;
                }
                // parseDouble accepts "NaN", which cannot be compared with bounds, so it gives the
                // fallback.
                if (Double.isNaN(number)) {
                    return fallback;
                }
                if (spec.min != null && number < spec.min) {
                    number = spec.min;
                }
                if (spec.max != null && number > spec.max) {
                    number = spec.max;
                }
                // Bounds apply before rounding. For an INT with min 0 and max 10, " 12.6 " becomes
                // 10.0 and then "10", and "2.5" rounds to "3". For a FLOAT, "3" gives "3.0".
                return spec.type == ParamType.INT ? Long.toString(Math.round(number)) : Double.toString(number);
            }
            default:
                // Any other type is matched exactly against the listed values, case included; an
                // empty list accepts any text.
                return spec.values.isEmpty() || spec.values.contains(value) ? value : fallback;
        }
    }
}
