/*
 * Forwards each call to NodeUpdates.set or NodeUpdater.runAction, taking the runtime composer out
 * of the Composer wrapper where NodeUpdates needs it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ui.NodeUpdates;
import unnamed.viewer.NodeUpdater;

/** Setting values on the layout node being emitted (the runtime's Updater), as the gallery content calls it. */
public final class Updater {
    private Updater() {
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        // NodeUpdates.set takes the value before the setter, the reverse of this method's order.
        NodeUpdates.set(composer.composer, value, setter);
    }

    public static void setCompositeKeyHash(Composer composer, int hash, Function2 setter) {
        NodeUpdates.set(composer.composer, hash, setter);
    }

    /** Runs update on a node the composer reuses. */
    public static void applyUpdate(Composer composer, Function1 update) {
        // Here the wrapper itself is passed, not composer.composer.
        NodeUpdater.runAction(composer, update);
    }
}
