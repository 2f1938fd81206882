/*
 * Immutable record of today's firing, holding just its minute of day.
 */
package unnamed;

/** A rule that last fired today, at this minute of the day. */
public final class FiredToday {
    public final int minuteOfDay;

    public FiredToday(int minuteOfDay) {
        this.minuteOfDay = minuteOfDay;
    }
}
