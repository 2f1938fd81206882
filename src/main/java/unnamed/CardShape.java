/*
 * Wraps a Compose Shape so card content can get it back through held(), which returns that same
 * Shape.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import unnamed.ui.Held;

/** A capture card's shape, as the card's content types it. */
public final class CardShape implements Held {
    public final Shape value;

    /**
     * Package-private, so only code in this package creates one.
     */
    CardShape(Shape value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}
