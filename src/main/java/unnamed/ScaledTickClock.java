/*
 * Turns the time elapsed on a shared TimeBase into strictly increasing ticks. nextTimestamp
 * records the start time on first use, scales the elapsed time by scale / 1000, and moves the
 * result past lastTick when it would not increase. peekTimestamp computes the same next value
 * without storing anything.
 */
package unnamed;

public final class ScaledTickClock {
    public final Object source;
    public long lastTick;
    public long scale;

    public ScaledTickClock(long scalePerTick, TimeBase source) {
        source.getClass();
        this.scale = scalePerTick;
        this.source = source;
        this.lastTick = -1L;
    }

    /**
     * For scale 90 and 2000 elapsed units the tick is 180; if lastTick is already 180, 181 is
     * returned instead.
     */
    public final long nextTimestamp() {
        TimeBase timeBase = (TimeBase) this.source;
        long uptimeMicros = ((Number) ((TimeProvider) timeBase.timeProvider).now()).longValue();
        if (timeBase.startTime < 0) {
            timeBase.startTime = uptimeMicros;
        }
        long diffMicros = uptimeMicros - timeBase.startTime;
        long nextTick = (diffMicros * this.scale) / 1000;
        long previousTick = this.lastTick;

        if (nextTick <= previousTick) {
            nextTick = 1 + previousTick;
        }
        this.lastTick = nextTick;

        return nextTick;
    }

    /**
     * Before any start time is set, it returns lastTick + 1, or 0 while lastTick is still
     * negative.
     */
    public final long peekTimestamp() {
        Long diffMicros;
        TimeBase timeBase = (TimeBase) this.source;

        if (timeBase.startTime < 0) {
            diffMicros = null;
        } else {
            diffMicros = ((Number) ((TimeProvider) timeBase.timeProvider).now()).longValue() - timeBase.startTime;
        }
        if (diffMicros != null) {
            long nextTick = (diffMicros * this.scale) / 1000;
            long lastTick = this.lastTick;
            return nextTick > lastTick ? nextTick : 1 + lastTick;
        }
        long lastTick = this.lastTick;
        return lastTick >= 0 ? lastTick + 1 : 0;
    }

    /**
     * Leaves scale and lastTick at 0, whereas the TimeBase constructor starts lastTick at -1.
     */
    public ScaledTickClock(TickSource source) {
        this.source = source;
    }

    public ScaledTickClock(TickSeries source, long scale, long lastTick) {
        this.source = source;
        this.scale = scale;
        this.lastTick = lastTick;
    }
}
