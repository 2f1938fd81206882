/*
 * Adds nothing to ob4. Because it is a subclass, ob4.of returns it unchanged rather than wrapping
 * it again.
 */
package unnamed;

import androidx.navigation.NavHostController;

/** The navigation controller, as the root (AppRoot) types it: the graph and its screens get it as ob4. */
public final class oy2 extends ob4 {
    oy2(NavHostController controller) {
        super(controller);
    }
}
