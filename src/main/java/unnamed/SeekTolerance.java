/*
 * Chooses where a seek lands, given a requested position and two candidate sync points, allowing a
 * result up to toleranceBefore earlier or toleranceAfter later; zero allows only the exact
 * position, and unboundedStart allows any earlier point but none later.
 */
package unnamed;

public final class SeekTolerance {
    public static final SeekTolerance zero;
    public static final SeekTolerance unboundedStart;
    public final long toleranceAfter;
    public final long toleranceBefore;

    static {
        SeekTolerance seekTolerance = new SeekTolerance(0, 0);
        new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
        unboundedStart = new SeekTolerance(Long.MAX_VALUE, 0);
        new SeekTolerance(0, Long.MAX_VALUE);
        zero = seekTolerance;
    }

    /**
     * Negative tolerances fail the argument checks; Long.MAX_VALUE is accepted and, through the
     * saturating bounds, leaves that side unbounded.
     */
    public SeekTolerance(long before, long after) {
        boolean z = false;
        IndexChecks.checkArgument(before >= 0);
        if (after >= 0) {
            z = true;
        }
        IndexChecks.checkArgument(z);
        toleranceBefore = before;
        toleranceAfter = after;
    }

    public final long resolveSeekTarget(long positionUs, long firstSyncUs, long secondSyncUs) {
        // With both tolerances zero the requested position is returned as is and the sync points
        // are ignored.
        if (toleranceBefore == 0) {
            int i;
            if (toleranceAfter == 0) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                return positionUs;
            }
        }
        String deviceInfo = SystemInfo2.DEVICE_INFO;
        // Subtraction that saturates to Long.MIN_VALUE on overflow
        long difference = positionUs - toleranceBefore;
        long lowerBound;
        // Subtraction overflows only when positionUs and toleranceBefore differ in sign and the
        // result's sign differs from positionUs; then lowerBound becomes Long.MAX_VALUE or
        // Long.MIN_VALUE, and the next check forces Long.MIN_VALUE.
        if ((((toleranceBefore ^ positionUs) >= 0 ? 1 : 0) | ((positionUs ^ difference) >= 0 ? 1 : 0)) != 0) {
            lowerBound = difference;
        } else {
            lowerBound = (difference >>> 63 ^ 1L) + Long.MAX_VALUE;
        }
        if (lowerBound == Long.MIN_VALUE && difference != Long.MIN_VALUE || lowerBound == Long.MAX_VALUE && difference != Long.MAX_VALUE) {
            lowerBound = Long.MIN_VALUE;
        }
        long upperBound = SystemInfo2.saturatedAdd(positionUs, toleranceAfter);
        // A sync point counts only inside the inclusive window; position 10000, before 2000 and
        // after 1000 give [8000, 11000], so sync 7000 is out, 10500 is in, and 10500 is returned.
        int firstInRange = (lowerBound > firstSyncUs || firstSyncUs > upperBound) ? 0 : 1;
        int secondInRange = (lowerBound > secondSyncUs || secondSyncUs > upperBound) ? 0 : 1;
        if (firstInRange != 0) {
            // With both in range the closer one wins and ties go to firstSyncUs; with neither in
            // range, lowerBound is returned rather than positionUs.
            return (secondInRange == 0 || Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)) ? firstSyncUs : secondSyncUs;
        } else {
            return secondInRange != 0 ? secondSyncUs : lowerBound;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SeekTolerance seekTolerance = (SeekTolerance) obj;
        if (toleranceBefore == seekTolerance.toleranceBefore && toleranceAfter == seekTolerance.toleranceAfter) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each tolerance is cut to its low 32 bits before the two are combined.
        return (((int) toleranceBefore) * 31) + ((int) toleranceAfter);
    }
}
