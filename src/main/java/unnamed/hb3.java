/*
 * Builds one absolute vertical-line path node at construction. held() then returns that same node
 * every time, so its y never changes.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's vertical line (PathNode.VerticalTo) as the screens' icon code builds it. */
public final class hb3 implements Held {
    public final PathNode value;

    public hb3(float y) {
        value = new PathNode.VerticalTo(y);
    }

    @Override
    public Object held() {
        return value;
    }
}
