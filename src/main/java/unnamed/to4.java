/*
 * Builds one cubic curve command for a vector path and exposes it through Held, so icon code can
 * collect path nodes without knowing their type.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's curve (PathNode.CurveTo) as the automation catalog's icon code builds it. */
public final class to4 implements Held {
    public final PathNode value;

    public to4(float x1, float y1, float x2, float y2, float x3, float y3) {
        // The arguments are two control points followed by the end point, in absolute coordinates.
        value = new PathNode.CurveTo(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public Object held() {
        return value;
    }
}
