/*
 * Static holders set at class load (the settings screen's field labels) or later (edgeToEdgeImpl),
 * plus list builders over Kotlin's collections.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Process-wide holders. */
public final class ArrayUtils {
    /** The web login's field labels and the password's hint (composable lambdas). */
    public static final Object firstFieldLabel = unnamed.ui.SettingsFields.usernameLabel;
    public static final Object secondFieldLabel = unnamed.ui.SettingsFields.passwordLabel;
    public static final Object secondFieldPlaceholder = unnamed.ui.SettingsFields.passwordHint;

    /** The edge-to-edge strategy for this device's API level, chosen once per process. */
    public static EdgeToEdgeStrategy edgeToEdgeImpl;

    private ArrayUtils() {
    }

    /** Kotlin listOf(vararg elements): a fixed-size list over the elements. */
    public static List listOf(Object... elements) {
        // No elements give Kotlin's shared empty list; otherwise the result is a fixed-size view
        // over elements, so later writes to the array show in it.
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
    }

    /** Kotlin listOf(element): an immutable one-element list. */
    public static List singletonList(Object element) {
        // Immutable, so add or set throws UnsupportedOperationException.
        return CollectionsKt.listOf(element);
    }

    public static List listOfOne(Object element) {
        // Both listOfOne and listOfElement give the same result as singletonList.
        return singletonList(element);
    }

    public static List listOfElement(Object element) {
        return singletonList(element);
    }

    /** Kotlin listOf(a, b, ...): a fixed-size list over the elements. */
    public static List asList(Object... elements) {
        // Unlike listOf, a zero-length call still wraps the array rather than returning the shared
        // empty list.
        return ArraysKt.asList(elements);
    }
}
