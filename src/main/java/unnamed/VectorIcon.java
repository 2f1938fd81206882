/*
 * Holds one ImageVector in a public final field, so card code can pass it around as a VectorIcon.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** A vector icon (Compose's ImageVector), as the rule editor's cards name it. */
public final class VectorIcon {
    public final ImageVector vector;

    public VectorIcon(ImageVector vector) {
        this.vector = vector;
    }
}
