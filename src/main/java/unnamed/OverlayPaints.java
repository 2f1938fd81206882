/*
 * Three shared static drawing objects and a colour parser. The paints and the rect are mutable and
 * shared by every caller, which is why drawing must happen under the bounds monitor.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/** The shared paints of the text overlay; callers hold the bounds rect's monitor while drawing. */
public final class OverlayPaints {
    public static final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Rect bounds = new Rect();

    private OverlayPaints() {
    }

    /** A "#RRGGBB" or "#AARRGGBB" setting as a colour, or fallback when it does not parse. */
    public static int resolveColor(int fallback, String color) {
        // Handled up front because only IllegalArgumentException is caught below.
        if (color == null || color.isEmpty()) {
            return fallback;
        }
        try {
            // Besides hex forms, parseColor also accepts colour names such as red.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
