/*
 * Two constants, Min and Max, plus a static list wrapping values().
 */
package unnamed;

public enum IntrinsicBound {
    Min,
    Max;

    private static final EnumEntries $ENTRIES = new EnumConstantList(values());

    IntrinsicBound() {
    }
}
