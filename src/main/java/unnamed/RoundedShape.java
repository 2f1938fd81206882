/*
 * Wraps one Compose Shape so it can travel as a Held; held() hands back that same Shape.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import unnamed.ui.Held;

/** A rounded shape (the circle of a card's marks), as the card's content types it. */
public final class RoundedShape implements Held {
    public final Shape value;

    RoundedShape(Shape value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}
