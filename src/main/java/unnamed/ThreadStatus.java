/*
 * Five thread states; $ENTRIES wraps the values() array in a gb1.
 */
package unnamed;

public enum ThreadStatus {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

    private static final fb1 $ENTRIES = new gb1(values());
}
