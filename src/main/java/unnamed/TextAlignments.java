/*
 * Resolves two Layout.Alignment constants once, at class initialization, by scanning the name of
 * every value and keeping ALIGN_NORMAL for any name not found.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment LEFT_ALIGNMENT;
    public static final Layout.Alignment RIGHT_ALIGNMENT;

    static {
        Layout.Alignment[] values = Layout.Alignment.values();
        int len = values.length;

        // Both start as ALIGN_NORMAL; if ALIGN_LEFT is not among the values, LEFT_ALIGNMENT stays
        // ALIGN_NORMAL, and the same holds for the right side.
        Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment right = left;

        // Look the constants up by name so that a missing one falls back to ALIGN_NORMAL.
        for (int i = 0; i < len; i++) {
            Layout.Alignment alignment = values[i];
            if (Equality.equal(alignment.name(), "ALIGN_LEFT")) {
                left = alignment;
            } else if (Equality.equal(alignment.name(), "ALIGN_RIGHT")) {
                right = alignment;
            }
        }
        LEFT_ALIGNMENT = left;
        RIGHT_ALIGNMENT = right;
    }
}
