/*
 * Static forwarders that pass the composer field of the given yj0, a value and a setter on to
 * NodeUpdates.set.
 */
package unnamed;

import unnamed.ui.NodeUpdates;

/** Node updates as the camera, gallery and detection screens call them. */
public final class c63 {
    private c63() {
    }

    /** Updater.set: applies setter to the node when inserting or when value changed. */
    public static void r(yj0 composer, nd setter, Object value) {
        // The setter must be an r41 at runtime; any other nd fails this cast.
        NodeUpdates.set(composer.composer, value, (r41) setter);
    }

    /** Sets the compound key hash on the node being emitted (when inserting or when it changed). */
    public static void k(yj0 composer, int keyHash, nd setter) {
        // keyHash is boxed and passed on as the value, just as r passes its Object value.
        NodeUpdates.set(composer.composer, keyHash, (r41) setter);
    }

    /**
     * Updater.reconcile with the node's deactivation assertion. Compose 1.7 (the served runtime)
     * has no such check, so there is nothing to do.
     */
    public static void n(yj0 composer, Object assertion) {
    }
}
