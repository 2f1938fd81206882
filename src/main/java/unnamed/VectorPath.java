/*
 * Chains path commands: each method forwards to the wrapped PathBuilder, which appends a node, and
 * returns this, so calls read moveTo(...).lineTo(...).close().
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/** Compose's PathBuilder as the rule editor screen and the device card call it; nodes is the builder's own (growing) list. */
public final class VectorPath {
    public final PathBuilder path = new PathBuilder();
    public final List nodes = path.getNodes();

    public VectorPath(byte kind) {
    }

    /**
     * Starts a new subpath at (x, y) without drawing.
     */
    public VectorPath moveTo(float x, float y) {
        path.moveTo(x, y);
        return this;
    }

    public VectorPath lineTo(float x, float y) {
        path.lineTo(x, y);
        return this;
    }

    /**
     * Relative commands are offsets from the current point: after moveTo(2, 2),
     * horizontalLineToRelative(4) ends at (6, 2).
     */
    public VectorPath horizontalLineToRelative(float dx) {
        path.horizontalLineToRelative(dx);
        return this;
    }

    public VectorPath verticalLineToRelative(float dy) {
        path.verticalLineToRelative(dy);
        return this;
    }

    public VectorPath lineToRelative(float dx, float dy) {
        path.lineToRelative(dx, dy);
        return this;
    }

    public VectorPath horizontalLineTo(float x) {
        path.horizontalLineTo(x);
        return this;
    }

    public VectorPath verticalLineTo(float y) {
        path.verticalLineTo(y);
        return this;
    }

    /**
     * Draws a cubic curve; both control points and the end point are offsets from the current
     * point.
     */
    public VectorPath curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
        return this;
    }

    /**
     * Draws back to the start of the current subpath.
     */
    public VectorPath close() {
        path.close();
        return this;
    }
}
