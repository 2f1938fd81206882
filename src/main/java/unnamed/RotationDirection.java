package unnamed;

/**
 * Ordinals follow declaration order, CounterClockwise 0 and Clockwise 1, and $ENTRIES is built
 * from values() in that same order.
 */
public enum RotationDirection {
    CounterClockwise,
    Clockwise;

    private static final a62 $ENTRIES = new b62(values());

    RotationDirection() {
    }
}
