/*
 * Two rotation directions, with the constants also kept in a static EnumEntries list built from
 * values().
 */
package unnamed;

public enum RotationDirection {
    CounterClockwise,
    Clockwise;

    private static final EnumEntries $ENTRIES = new EnumConstantList(values());

    RotationDirection() {
    }
}
