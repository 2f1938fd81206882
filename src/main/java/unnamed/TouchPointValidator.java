/*
 * Checks through a shared instance that a pointer's raw coordinates in a MotionEvent are finite
 * numbers.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchPointValidator {
    public static final TouchPointValidator instance = new TouchPointValidator();

    // Both raw coordinates must be finite (neither NaN nor infinite)
    public final boolean isValidPointer(MotionEvent event, int pointerIndex) {
        // Clearing the sign bit leaves the magnitude bits. 0x7f800000 and above means all exponent
        // bits are set, which is infinity or NaN; for example, 1.5f gives 0x3FC00000 and passes.
        int check1 = Float.floatToRawIntBits(event.getRawX(pointerIndex)) & 0x7FFFFFFF;
        int check2 = Float.floatToRawIntBits(event.getRawY(pointerIndex)) & 0x7FFFFFFF;
        return check1 < 0x7f800000 && check2 < 0x7f800000;
    }
}
