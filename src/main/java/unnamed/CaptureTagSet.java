/*
 * Wraps an ArrayMap of tags, and EMPTY is one shared instance over an empty map.
 */
package unnamed;

import android.util.ArrayMap;

public class CaptureTagSet
{
    public static final CaptureTagSet EMPTY;
    public final ArrayMap tags;
    
    static {
        EMPTY = new CaptureTagSet(new ArrayMap<Object, Object>());
    }
    
    public CaptureTagSet(final ArrayMap tags) {
        this.tags = tags;
    }
    
    @Override
    public final String toString() {
        // Returns a fixed string, not the tag contents.
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
