/*
 * Does the same forwarding as Updater, but is typed with NodeSetter and HashApplier and takes the
 * hash boxed.
 */
package unnamed;

import unnamed.ui.NodeUpdates;
import unnamed.viewer.NodeUpdater;

/** Setting values on the layout node being emitted (the runtime's Updater), as a capture card's content calls it. */
public final class Updaters {
    private Updaters() {
    }

    public static void set(Composer composer, NodeSetter setter, Object value) {
        NodeUpdates.set(composer.composer, value, setter);
    }

    public static void setHash(Composer composer, Integer hash, NodeSetter setter) {
        // hash is an Integer, so a null reaches NodeUpdates.set as it is.
        NodeUpdates.set(composer.composer, hash, setter);
    }

    /** Runs applier on a node the composer reuses. */
    public static void applyHash(Composer composer, HashApplier applier) {
        // This method gets the wrapper composer, while the setters above pass composer.composer.
        NodeUpdater.runAction(composer, applier);
    }
}
