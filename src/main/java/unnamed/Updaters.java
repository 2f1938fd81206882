package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.ui.NodeUpdates;

/** Setting values on the layout node being emitted (the runtime's Updater), as a capture card's content calls it. */
public final class Updaters {
    private Updaters() {
    }

    public static void set(Composer composer, NodeSetter setter, Object value) {
        NodeUpdates.set(composer.composer, value, setter);
    }

    public static void setHash(Composer composer, Integer hash, NodeSetter setter) {
        NodeUpdates.set(composer.composer, hash, setter);
    }

    /** Runs applier on a node the composer reuses. */
    @SuppressWarnings("unchecked")
    public static void applyHash(Composer composer, HashApplier applier) {
        if (!composer.composer.getInserting()) {
            composer.composer.apply(Unit.INSTANCE, (Function2) (node, ignored) -> applier.invoke(node));
        }
    }
}
