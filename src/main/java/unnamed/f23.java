/*
 * Wraps a Compose ImageVector.Builder: the constructor starts it from the name and sizes, a
 * appends one filled path whose nodes are unwrapped from their Held holders, and b finishes it
 * into a VectorIcon.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.ArrayList;
import java.util.List;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/**
 * ImageVector.Builder as the automation catalog's icon code calls it: new f23(name, width, height,
 * viewport width, viewport height, tint, blend mode, auto-mirror, defaults), a adds a filled path, b builds.
 */
public final class f23 {
    final ImageVector.Builder builder;

    public f23(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
            int blendMode, boolean autoMirror, int defaults) {
        builder = CameraUi.vectorBuilder(name, width, height, viewportWidth, viewportHeight);
    }

    /** addPath(nodes, fill). */
    public static void a(f23 builder, List nodes, i86 fill) {
        List<PathNode> path = new ArrayList<>(nodes.size());
        for (Object node : nodes) {
            // Every node must hold a PathNode, or the cast throws; node order is kept, and it sets
            // the drawing order.
            path.add((PathNode) Held.unwrap(node));
        }
        CameraUi.addPath(builder.builder, path, (Brush) fill.held());
    }

    /** build(). */
    public VectorIcon b() {
        // ImageVector.Builder is single-use, so b must be called once, after every a.
        return new VectorIcon(builder.build());
    }
}
