/*
 * Holds timing and range values and computes current once in the constructor through interpolate.
 * It passes duration as the value, 0 as the low bound, and the remaining arguments in order as
 * high, output low, output high and offset.
 */
package unnamed;

public final class ValueInterpolator
{
    public final long startTime;
    public final long duration;
    public long lastUpdate;
    public long outputMin;
    public long outputMax;
    public long velocity;
    public final long period;
    public long current;
    
    public ValueInterpolator(final long startTime, final long duration, final long outputMin, final long outputMax, final long velocity, final long period) {
        this.startTime = startTime;
        this.duration = duration;
        this.lastUpdate = 0L;
        this.outputMin = outputMin;
        this.outputMax = outputMax;
        this.velocity = velocity;
        this.period = period;
        this.current = interpolate(duration, 0L, outputMin, outputMax, velocity, period);
    }
    
    // Maps value from [low, high] onto [outputLow, outputHigh), minus the offset and a twentieth of the step
    public static long interpolate(final long value, final long low, final long high, final long outputLow, final long outputHigh, final long offset) {
        // Input or output spans under two units return outputLow at once, which also keeps the
        // divisor at 2 or more.
        if (outputLow + 1L >= outputHigh || low + 1L >= high) {
            return outputLow;
        }
        // Scaling runs in float and then truncates. Example: value 50 on [0,100] mapped onto
        // [0,200) with offset 10 scales to 100, then 100-10-5 gives 85, which lies within [0,199].
        final long scaled = (long)((value - low) * ((float)(outputHigh - outputLow) / (high - low)));
        return MathUtils.coerceIn(scaled + outputLow - offset - scaled / 20L, outputLow, outputHigh - 1L);
    }
}
