/*
 * Represents the path close command. It has no state, so the single shared instance c serves every
 * path.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's close (PathNode.Close) as the automation catalog's icon code reads it: c. */
public final class so4 implements Held {
    public static final so4 c = new so4();

    @Override
    public Object held() {
        return PathNode.Close.INSTANCE;
    }
}
