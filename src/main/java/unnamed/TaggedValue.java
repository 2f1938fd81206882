/*
 * A bundle-serializable pair of a string value and an integer index, with string constants ONE and
 * ZERO.
 */
package unnamed;

public final class TaggedValue implements BundleSerializable {
    public static final String ONE = "1";
    public static final String ZERO = "0";
    public final int index;
    public final String value;

    static {
        String summary = SystemInfo2.summary;
    }

    public TaggedValue(String value, int index) {
        this.value = value;
        this.index = index;
    }
}
