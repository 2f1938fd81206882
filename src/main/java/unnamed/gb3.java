/*
 * Wraps a relative vertical line path node. Example: from (12, 4), dy 6 draws a line to (12, 10).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's relative vertical line (PathNode.RelativeVerticalTo) as the screens' icon code builds it. */
public final class gb3 implements Held {
    public final PathNode value;

    public gb3(float dy) {
        value = new PathNode.RelativeVerticalTo(dy);
    }

    @Override
    public Object held() {
        return value;
    }
}
