/*
 * Clips a zone's rectangle to the unit frame by clamping both edges on each axis and recomputing
 * the size from the clamped edges.
 */
package unnamed;

/** Motion zones as the motion detector's regions (fractions of the frame). */
public final class MotionZones {
    private MotionZones() {
    }

    /** The zone clipped to the frame (0..1 on both axes); id, label and enabled stay. */
    public static MotionZone toRegion(MotionZone zone) {
        float x = clamp(zone.x);
        float y = clamp(zone.y);
        // Example: x 0.8 with width 0.4 gives a right edge of 1.0, so the width becomes 0.2. A
        // zone that starts past 1 ends up with width 0.
        float width = clamp(zone.x + zone.width) - x;
        float height = clamp(zone.y + zone.height) - y;
        return new MotionZone(zone.id, zone.label, zone.enabled, x, y, width, height);
    }

    private static float clamp(float value) {
        return Math.max(0.0F, Math.min(1.0F, value));
    }
}
