/*
 * y forwards to NodeUpdates.set with the raw composer. w receives the composer and does nothing
 * with it.
 */
package unnamed;

import unnamed.ui.NodeUpdates;

/** Node updates as the settings, automation and capture screens call them. */
public final class m24 {
    private m24() {
    }

    /** Updater.set: applies setter to the node when inserting or when value changed. */
    public static void y(r41 setter, qo2 composer, Object value) {
        // The arguments reach NodeUpdates.set in a different order: composer, value, then setter.
        NodeUpdates.set(composer.composer, value, setter);
    }

    /**
     * Updater.reconcile with the node's deactivation assertion. Compose 1.7 (the served runtime)
     * has no such check, so there is nothing to do.
     */
    public static void w(qo2 composer) {
    }
}
