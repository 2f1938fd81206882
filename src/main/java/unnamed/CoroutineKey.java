/*
 * Holds Compose's start alignment in a static field, read once when the class loads.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** The start alignment, as the gallery content reads it. */
public final class CoroutineKey {
    public static final Alignment.Horizontal startAlignment = Alignment.Companion.getStart();

    private CoroutineKey() {
    }
}
