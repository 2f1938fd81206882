/*
 * The two photo aspect ratios, R4_3 first.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** The photo aspect ratio (stored under photo_aspect_ratio by name). */
public enum AspectRatio {
    R4_3, R16_9;

    /** The constants in order, as the photo settings list them. */
    public static List<AspectRatio> entries() {
        // Each call wraps a fresh values() copy in a fixed-size list.
        return Arrays.asList(values());
    }
}
