/*
 * Immutable record of yesterday's firing, holding just its minute of day.
 */
package unnamed;

/** A rule that last fired yesterday, at this minute of the day. */
public final class FiredYesterday {
    public final int minuteOfDay;

    public FiredYesterday(int minuteOfDay) {
        this.minuteOfDay = minuteOfDay;
    }
}
