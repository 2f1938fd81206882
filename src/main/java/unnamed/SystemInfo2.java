/*
 * Static pass-throughs to media3 Util and Guava LongMath; the private constructor keeps the class
 * from being instantiated.
 */
package unnamed;

import androidx.media3.common.util.Util;

import com.google.common.math.LongMath;

/**
 * media3's Util under the name that the tree's media copies call it by; only the members that
 * those files use, each handing on to the served library.
 */
public final class SystemInfo2 {
    public static final String DEVICE_INFO = Util.DEVICE_DEBUG_INFO;

    private SystemInfo2() {
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /** Sum that sticks at Long.MIN_VALUE or Long.MAX_VALUE instead of overflowing. */
    public static long saturatedAdd(long a, long b) {
        // For example saturatedAdd(Long.MAX_VALUE, 1) returns Long.MAX_VALUE instead of wrapping
        // to Long.MIN_VALUE.
        return LongMath.saturatedAdd(a, b);
    }
}
