/*
 * Builds one absolute move command, which starts a new subpath, and exposes it through Held for
 * the icon builders.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's move (PathNode.MoveTo) as the screens' icon code builds it. */
public final class ua3 implements Held {
    public final PathNode value;

    public ua3(float x, float y) {
        value = new PathNode.MoveTo(x, y);
    }

    @Override
    public Object held() {
        return value;
    }
}
