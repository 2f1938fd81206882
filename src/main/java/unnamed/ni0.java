/*
 * Thin facade over Compose's PathBuilder. Each method appends one path command, absolute or
 * relative to the current point, and n exposes the builder's node list.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/**
 * A vector PathBuilder as the automation catalog's icon code calls it (new ni0((byte) 4), or
 * ac1.g(x, y) already moved to x, y); n is its node list.
 */
public final class ni0 {
    final PathBuilder path = new PathBuilder();
    public final List n = path.getNodes();

    public ni0(byte kind) {
    }

    public void j() {
        // Closes the current subpath back to where it started.
        path.close();
    }

    public void k(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    /**
     * Control points and end point are measured from the current point. From (2,2), l(0,1,1,2,3,3)
     * ends at (5,5).
     */
    public void l(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /**
     * Moves only along x, by dx from the current point.
     */
    public void o(float dx) {
        path.horizontalLineToRelative(dx);
    }

    public void p(float x, float y) {
        path.lineTo(x, y);
    }

    public void q(float dx, float dy) {
        path.lineToRelative(dx, dy);
    }

    public void s(float x, float y) {
        path.moveTo(x, y);
    }

    /**
     * The first control point mirrors the previous curve's second one. x1, y1 is the second
     * control point and x2, y2 is the end point.
     */
    public void t(float x1, float y1, float x2, float y2) {
        path.reflectiveCurveTo(x1, y1, x2, y2);
    }

    public void u(float dx1, float dy1, float dx2, float dy2) {
        path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    /**
     * Moves only along y, by dy from the current point.
     */
    public void y(float dy) {
        path.verticalLineToRelative(dy);
    }
}
