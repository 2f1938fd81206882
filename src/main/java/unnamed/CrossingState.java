/*
 * Three states, CROSSED, NOT_CROSSED and COLLAPSED; $ENTRIES wraps values() in a gb1.
 */
package unnamed;

public enum CrossingState {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED;

    private static final fb1 $ENTRIES = new gb1(values());
}
