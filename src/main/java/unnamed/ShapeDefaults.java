/*
 * Exposes Compose's shared rectangle shape once, typed as Object, so callers cast it back.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

/** Compose's RectangleShape, as the rule editor screen names it. */
public final class ShapeDefaults {
    public static final Object RECTANGLE = RectangleShapeKt.getRectangleShape();

    private ShapeDefaults() {
    }
}
