/*
 * Returns a long read from the clock state on each get, with kind choosing the call: 0 uses
 * snapshot(true), 1 uses snapshotRange(true, true), and any other kind uses snapshotRange(false,
 * true).
 */
package unnamed;

public final class TimestampClock implements LongValueSource {
    // Selects which snapshot of the clock is read.
    public final byte kind;
    public final ClockState clock;

    public TimestampClock(ClockState clock, byte kind) {
        this.kind = kind;
        this.clock = clock;
    }

    @Override
    public final long get() {
        switch (this.kind) {
            case 0:
                return this.clock.snapshot(true).value;
            case 1:
                return this.clock.snapshotRange(true, true).value;
            default:
                return this.clock.snapshotRange(false, true).value;
        }
    }
}
