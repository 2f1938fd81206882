/*
 * Writes each setting into the detector's volatile fields, one after another. When detection is
 * on, it first resets the comparison state. It then converts sensitivity and cooldown, and
 * rebuilds the region list from the enabled zones clipped to the frame.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Applies the motion settings to the streaming manager's motion detector (the settings update's
 * motion group, SettingsUpdateContinuation2 case 5; MotionSync runs it on each change).
 */
public final class MotionSettingsUpdate {
    private MotionSettingsUpdate() {
    }

    public static void apply(StreamingManager manager, MotionSettings motionSettings) {
        boolean enabled = motionSettings.enabled;
        manager.motionDetector.enabled = enabled;
        // Every update with motion enabled clears the previous frame, last motion time and
        // count, not only a switch from off.
        if (enabled) {
            MotionDetector detector = manager.motionDetector;
            // After this reset the next frame only becomes the baseline and the warm-up count
            // restarts, so at least eleven frames pass before a detection.
            detector.previousFrame = null;
            detector.lastMotionAt = 0L;
            detector.motionCount.set(0L);
        }
        // Percent to fraction: 50 becomes 0.5.
        manager.motionDetector.sensitivity = motionSettings.sensitivity / 100.0F;
        ArrayList<MotionZone> enabledZones = new ArrayList<>();
        // Only enabled zones become regions. With none enabled, the region list is empty.
        for (Object zone : motionSettings.zones) {
            if (((MotionZone) zone).enabled) {
                enabledZones.add((MotionZone) zone);
            }
        }
        ArrayList regions = new ArrayList<>(CollectionUtils.sizeOrDefault(enabledZones, 10));
        for (MotionZone zone : enabledZones) {
            MotionZone defaultZone = MotionZone.DEFAULT;
            // Each zone is clipped to the frame, so a zone reaching past an edge covers only its
            // visible part.
            regions.add(MotionZones.toRegion(zone));
        }
        // The list is assigned only after it is fully built, so the frame thread sees either the
        // old regions or the new ones, never a partly filled list.
        manager.motionDetector.regions = regions;
        // Seconds to milliseconds, computed as a long so large values cannot overflow int:
        // 5 becomes 5000.
        manager.motionDetector.cooldownMs = motionSettings.cooldownSeconds * 1000L;
    }
}
