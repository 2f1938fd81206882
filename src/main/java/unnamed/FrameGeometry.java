/*
 * Orders a frame's width and height to match the orientation the encoder needs.
 */
package unnamed;

import kotlin.Pair;

/** Frame sizes of the encoded stream in the camera's current orientation. */
public final class FrameGeometry {
    private FrameGeometry() {
    }

    /**
     * The size (width, height) fitted to the orientation: landscape puts the longer side first,
     * portrait (swap, a 90 or 270 degree rotation) the shorter. 1280x720 gives 720x1280 in portrait.
     */
    public static Pair<Integer, Integer> fitDimensions(int width, int height, boolean swap) {
        // The input order does not matter. Both 720x1280 and 1280x720 give 1280x720 without swap
        // and 720x1280 with swap.
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        return swap ? new Pair<>(shortSide, longSide) : new Pair<>(longSide, shortSide);
    }
}
