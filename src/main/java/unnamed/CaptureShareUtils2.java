package unnamed;

/**
 * Moved unchanged out of CaptureShareUtils: its three per-thread date formatters, which wait on
 * their factory (qp1, the formatter for each variant) that no file holds yet.
 */
final class CaptureShareUtils2 {
    /**
     * Each thread gets its own formatter, one per qp1 variant.
     */
    public static final DateFormatThreadLocal primaryFormat = new DateFormatThreadLocal(new qp1((byte) 0));
    public static final DateFormatThreadLocal secondaryFormat = new DateFormatThreadLocal(new qp1((byte) 1));
    public static final DateFormatThreadLocal tertiaryFormat = new DateFormatThreadLocal(new qp1((byte) 2));
}
