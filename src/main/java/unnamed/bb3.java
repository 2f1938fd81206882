/*
 * Builds one PathNode.RelativeLineTo in the constructor, offset from the current point by dx and
 * dy, and returns that same node from every held call.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's relative line (PathNode.RelativeLineTo) as the screens' icon code builds it. */
public final class bb3 implements Held {
    public final PathNode value;

    public bb3(float dx, float dy) {
        value = new PathNode.RelativeLineTo(dx, dy);
    }

    @Override
    public Object held() {
        return value;
    }
}
