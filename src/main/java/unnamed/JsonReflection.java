/*
 * Exposes Moshi's defaults-constructor marker class, the same Class object that every JsonUtils
 * constant holds.
 */
package unnamed;


/** Helpers that generated JSON adapters and data classes call. */
public final class JsonReflection {
    private JsonReflection() {
    }

    /** Class of the marker parameter that ends each defaults constructor. */
    public static final Class<?> MARKER_CLASS = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;
}
