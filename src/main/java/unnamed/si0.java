package unnamed;

import unnamed.ui.NodeUpdates;

/** Compose helpers as the settings, automation and capture screens call them. */
public final class si0 {
    private si0() {
    }

    /** Sets the compound key hash on the node being emitted (when inserting or when it changed). */
    public static void K(int keyHash, qo2 composer, r41 setter, qo2 applyComposer) {
        NodeUpdates.set(applyComposer.composer, keyHash, setter);
    }
}
