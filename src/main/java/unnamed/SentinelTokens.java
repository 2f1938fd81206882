/*
 * Seven separate instances with no state of their own, each created once when the class loads. The
 * class adds no fields, so the instances can be told apart only by reference.
 */
package unnamed;

public final class SentinelTokens extends CaptureUtils {
    public static final SentinelTokens sentinelFifth = new SentinelTokens();
    public static final SentinelTokens sentinelFirst = new SentinelTokens();
    public static final SentinelTokens sentinelFourth = new SentinelTokens();
    public static final SentinelTokens sentinelSecond = new SentinelTokens();
    public static final SentinelTokens sentinelSeventh = new SentinelTokens();
    public static final SentinelTokens sentinelSixth = new SentinelTokens();
    public static final SentinelTokens sentinelThird = new SentinelTokens();
}
