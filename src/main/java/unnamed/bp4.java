/*
 * Builds one PathNode.RelativeCurveTo and returns it from held. The six values are offsets from
 * the current point: first the first control point, then the second control point, then the end
 * point.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's relative curve (PathNode.RelativeCurveTo) as the automation catalog's icon code builds it. */
public final class bp4 implements Held {
    public final PathNode value;

    public bp4(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        value = new PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    @Override
    public Object held() {
        return value;
    }
}
