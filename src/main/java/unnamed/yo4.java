/*
 * Builds a single PathNode.ReflectiveCurveTo from a control point and an end point at construction
 * and exposes it through Held, so icon code can collect nodes uniformly.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's smooth curve (PathNode.ReflectiveCurveTo) as the automation catalog's icon code builds it. */
public final class yo4 implements Held {
    public final PathNode value;

    public yo4(float x1, float y1, float x2, float y2) {
        value = new PathNode.ReflectiveCurveTo(x1, y1, x2, y2);
    }

    @Override
    public Object held() {
        return value;
    }
}
