/*
 * Playback timing fields, plus a helper that smooths a rate estimate.
 */
package unnamed;

public final class PlaybackClock {
    public long startTime;
    public long endTime;
    public long position;
    public long duration;
    public int count;
    /**
     * Blends the rates 1:3 after dividing each by 4, e.g. current 100 and compensation 200 give 25
     * + 150 = 175; a compensation of 0 returns the current rate unchanged.
     */
    public  static long estimateRate(long currentRate, long compensationRate) {
        if (compensationRate == 0) return currentRate;
        long divisor = 4;
        long weight = 3;
        long weighted = (compensationRate / divisor) * weight;
        return (currentRate / divisor) + weighted;
    }
}
