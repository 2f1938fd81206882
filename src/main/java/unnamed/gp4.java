/*
 * Wraps a relative smooth cubic curve node: the first control point mirrors the previous curve's
 * last one, (dx1, dy1) is the second control point and (dx2, dy2) the end, both as offsets.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's relative smooth curve (PathNode.RelativeReflectiveCurveTo) as the automation catalog's icon code builds it. */
public final class gp4 implements Held {
    public final PathNode value;

    public gp4(float dx1, float dy1, float dx2, float dy2) {
        value = new PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2);
    }

    @Override
    public Object held() {
        return value;
    }
}
