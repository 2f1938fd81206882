/*
 * Holds an ArrayMap of tags and shares EMPTY as one instance over an empty map; toString ignores
 * the map and returns a fixed string.
 */
package unnamed;

import android.util.ArrayMap;

public class CaptureTags {

    public static final CaptureTags EMPTY = new CaptureTags(new ArrayMap());
    public final ArrayMap tags;

    public CaptureTags(ArrayMap tags) {
        this.tags = tags;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
