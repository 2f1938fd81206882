/*
 * Holds only constant xz0 ranges, each built from two float bounds, created once when the class
 * loads and shared by every caller.
 */
package unnamed;

/**
 * The detection settings sliders' ranges, each the bounds its setting is stored within (see
 * MotionSync, SoundSync, DetectionSettings and SoundClassification).
 */
public final class RoomTransactionUtils {
    private RoomTransactionUtils() {
    }

    /** Minutes of the day (arm window, quiet hours). */
    public static final xz0 timeOfDayRange = new xz0(0.0F, 1440.0F);
    public static final xz0 motionSensitivityRange = new xz0(1.0F, 100.0F);
    /**
     * The motion and sound cooldowns share the bounds 1 to 300, and motion sensitivity and sound
     * threshold share 1 to 100, so each pair of sliders behaves alike.
     */
    public static final xz0 motionCooldownRange = new xz0(1.0F, 300.0F);
    public static final xz0 postRollRange = new xz0(0.0F, 120.0F);
    public static final xz0 soundThresholdRange = new xz0(1.0F, 100.0F);
    public static final xz0 soundCooldownRange = new xz0(1.0F, 300.0F);
    public static final xz0 soundConfidenceRange = new xz0(10.0F, 95.0F);
    public static final xz0 mlConfidenceRange = new xz0(10.0F, 95.0F);
}
