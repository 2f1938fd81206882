/*
 * Integer division truncates before the offset is added, so each destination index takes the
 * source sample at or left of its exact position.
 */
package unnamed;

/** Nearest-neighbour mapping of a destination index into a crop window of the source. */
public final class CropMapping {
    private CropMapping() {
    }

    /**
     * The source index for destination index i of target samples, when the crop window is crop
     * samples wide and starts at offset. 0..479 into a 540-wide window at 370 gives 370..908.
     */
    public static int remap(int i, int crop, int target, int offset) {
        // Trace: i = 479, crop = 540, target = 480 gives 258660 / 480 = 538, plus 370 = 908; i *
        // crop must fit in an int.
        return i * crop / target + offset;
    }
}
