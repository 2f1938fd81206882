/*
 * Holds one PathNode.MoveTo, which wy1.a unwraps through Held when it builds a path.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's move (PathNode.MoveTo) as the automation catalog's icon code builds it. */
public final class wo4 implements Held {
    public final PathNode value;

    public wo4(float x, float y) {
        // Starts a new subpath at (x, y), in the viewport units of the vector being built.
        value = new PathNode.MoveTo(x, y);
    }

    @Override
    public Object held() {
        return value;
    }
}
