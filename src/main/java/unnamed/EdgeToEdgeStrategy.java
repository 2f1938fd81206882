/*
 * The base setup does nothing in apply, so a subclass overrides it only where its API range needs
 * to.
 */
package unnamed;

import android.view.Window;

/** How edge-to-edge is set up on one range of API levels; apply sets the display-cutout mode. */
public abstract class EdgeToEdgeStrategy {
    public void apply(Window window) {
    }
}
