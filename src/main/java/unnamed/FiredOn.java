/*
 * Immutable record of a firing before yesterday: epoch milliseconds plus its minute of day.
 */
package unnamed;

/** A rule that last fired before yesterday: when (epoch ms) and at which minute of that day. */
public final class FiredOn {
    public final long millis;
    public final int minuteOfDay;

    public FiredOn(long millis, int minuteOfDay) {
        this.millis = millis;
        this.minuteOfDay = minuteOfDay;
    }
}
