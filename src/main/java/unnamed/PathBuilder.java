/*
 * Forwards drawing commands one to one to Compose's vector PathBuilder, renaming the relative and
 * horizontal ones.
 */
package unnamed;

import java.util.List;

/** Compose's vector PathBuilder as the server status row's Wi-Fi off icon calls it; nodes is its node list. */
public final class PathBuilder {
    /**
     * path must stay declared above nodes, because field initialisers run in order and nodes reads
     * path.
     */
    final androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
    public final List nodes = path.getNodes();

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    public void relativeLineTo(float dx, float dy) {
        path.lineToRelative(dx, dy);
    }

    /**
     * Draws a line to absolute x at the current y.
     */
    public void horizontalLine(float x) {
        path.horizontalLineTo(x);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /**
     * Closes the current subpath back to its starting point.
     */
    public void close() {
        path.close();
    }
}
