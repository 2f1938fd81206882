/*
 * Lists the five stages a layout can be in, with the entry list built once from values().
 */
package unnamed;

public enum LayoutPass {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle;

    private static final fb1 $ENTRIES = new gb1(values());
}
