/*
 * Static helpers with no state of their own. The four equality aliases all reduce to
 * Objects.equals, so two nulls are equal and a null never equals a non-null. j0 defers to
 * FloatFormatter. The four bar composables forward to PartsKit, handing on the runtime composer
 * held by the yj0 or Composer wrapper and passing 0 in place of the caller's changed flags.
 */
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
        // Each in1 handler is passed on as a method reference to its a, so PartsKit receives plain
        // functions that forward to those handlers.
        unnamed.ui.PartsKit.selectionTopBar(selected, total, onClose::a, onSelectAll::a, onClear::a, composer.composer, 0);
    }

    /** A labelled bar action: its icon and text, enabled or not; destructive ones in the error colour. */
    public static void p(String label, xy1 icon, boolean enabled, boolean destructive, in1 onClick, yj0 composer, int changed) {
        unnamed.ui.PartsKit.labelAction(label, icon.value, enabled, destructive, onClick::a, composer.composer, 0);
    }

    /** The gallery's search field: the query, and its change handed on. */
    public static void searchBar(String query, kotlin.jvm.functions.Function1 onQueryChange, Object modifier, Composer composer, int changed) {
        unnamed.ui.PartsKit.searchField(query, onQueryChange, composer.composer, 0);
    }

    /** The gallery's filter chips, each with how many captures it holds (from the stats), and the chosen filter handed on. */
    public static void filterBar(com.zenrevan.lenscast.gallery.GalleryFilter filter, kotlin.jvm.functions.Function1 onFilterChange, GalleryStats stats,
            Composer composer, int changed) {
        // The counts go as one array in a fixed order: total, photos, videos, favourites. A null
        // stats throws NullPointerException before PartsKit is reached.
        unnamed.ui.PartsKit.filterChips(filter, onFilterChange, new int[]{stats.total, stats.photoCount, stats.videoCount, stats.favoriteCount},
                composer.composer, 0);
    }
}
