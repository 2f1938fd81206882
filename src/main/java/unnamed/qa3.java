/*
 * c is a shared instance. held always returns PathNode.Close.INSTANCE, the command that closes the
 * current path back to its start.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import unnamed.ui.Held;

/** A vector path's close (PathNode.Close) as the screens' icon code reads it: c. */
public final class qa3 implements Held {
    public static final qa3 c = new qa3();

    @Override
    public Object held() {
        return PathNode.Close.INSTANCE;
    }
}
