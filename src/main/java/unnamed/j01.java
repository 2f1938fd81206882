/*
 * Wraps one Compose PathBuilder and exposes its drawing commands under short names. Each call
 * appends one node, in call order. n is the builder's node list, read when the object is made.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.List;

/** A vector PathBuilder as the screens' icon code calls it (new j01((byte) 3)); n is its node list. */
public final class j01 {
    final PathBuilder path = new PathBuilder();
    public final List n = path.getNodes();

    public j01(byte kind) {
    }

    public void i() {
        // Joins back to the start of the current subpath; a later t begins a new subpath.
        path.close();
    }

    public void k(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void l(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        // Relative commands offset from the current point, e.g. after t(2, 3), an l call whose
        // last pair is (1, 1) ends at (3, 4).
        path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void p(float x) {
        path.horizontalLineTo(x);
    }

    public void q(float dx) {
        path.horizontalLineToRelative(dx);
    }

    public void r(float x, float y) {
        path.lineTo(x, y);
    }

    public void s(float dx, float dy) {
        path.lineToRelative(dx, dy);
    }

    public void t(float x, float y) {
        path.moveTo(x, y);
    }

    public void v(float dx1, float dy1, float dx2, float dy2) {
        // The first control point mirrors the previous curve's second control point about the
        // current point.
        path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    public void y(float y) {
        path.verticalLineTo(y);
    }

    public void z(float dy) {
        path.verticalLineToRelative(dy);
    }
}
