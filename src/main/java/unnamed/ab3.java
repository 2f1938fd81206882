/*
 * Builds the relative horizontal path step once at construction; value and held() always return
 * that same instance.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's relative horizontal line (PathNode.RelativeHorizontalTo) as the screens' icon code builds it. */
public final class ab3 implements Held {
    public final PathNode value;

    public ab3(float dx) {
        value = new PathNode.RelativeHorizontalTo(dx);
    }

    @Override
    public Object held() {
        return value;
    }
}
