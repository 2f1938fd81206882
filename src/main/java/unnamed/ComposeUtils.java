package unnamed;

import java.util.Objects;

/** Helpers that generated JSON adapters and data classes call. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Null-safe equality. */
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Null-safe equality. */
    public static boolean nullSafeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Null-safe equality. */
    public static boolean safeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Offset's coordinate text: the float with one decimal (toStringAsFixed(1)). */
    public static String j0(float value) {
        return FloatFormatter.formatLowPrecision(value);
    }

    /** The gallery's bar in selection mode: the chosen count of the shown total; close, select all and clear. */
    public static void t(int selected, int total, in1 onClose, in1 onSelectAll, in1 onClear, yj0 composer, int changed) {
        unnamed.ui.PartsKit.selectionTopBar(selected, total, onClose::a, onSelectAll::a, onClear::a, composer.composer, 0);
    }

    /** A labelled bar action: its icon and text, enabled or not; destructive ones in the error colour. */
    public static void p(String label, xy1 icon, boolean enabled, boolean destructive, in1 onClick, yj0 composer, int changed) {
        unnamed.ui.PartsKit.labelAction(label, icon.value, enabled, destructive, onClick::a, composer.composer, 0);
    }
}
