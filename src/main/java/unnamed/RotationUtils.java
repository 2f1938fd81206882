/*
 * Limits rotation values to the four right-angle steps.
 */
package unnamed;

import java.util.Set;

public abstract class RotationUtils {
    public static final Set VALID_ROTATIONS = ByteUtils.setOf(new Integer[]{0, 90, 180, 270});

    /**
     * Returns 0, 90, 180 or 270 unchanged and 0 for anything else, so 45, 360 or -90 all give 0.
     */
    public static int sanitizeRotation(int rotation) {
        if (VALID_ROTATIONS.contains(Integer.valueOf(rotation))) {
            return rotation;
        }
        return 0;
    }
}
