/*
 * Reports monotonic nanoseconds elapsed since this class was initialized, using System.nanoTime
 * differences.
 */
package unnamed;

public abstract class NanoClock {

    public static final long startNanos;
    public static final int origin;

    static {
        origin = 0;
        startNanos = System.nanoTime();
    }

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
