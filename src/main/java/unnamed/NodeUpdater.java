/*
 * Wraps a Function2 node setter so it can be typed as a NodeSetter, and gives static helpers that
 * apply a setter through the composer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout-node setter (ComposeUiNode.SetModifier and the like), as the readable screens type it. */
public final class NodeUpdater implements Function2<Object, Object, Object>, NodeSetter {
    public final Function2 block;

    NodeUpdater(Function2 block) {
        this.block = block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object node, Object value) {
        // Passes node and value straight to the wrapped block and returns its result.
        return block.invoke(node, value);
    }

    /** Updater.set as the rule editor's cards call it: hands value to the node being emitted. */
    public static void set(NodeSetter setter, Composer composer, Object value) {
        // setter is cast to NodeUpdater, so other NodeSetter types throw ClassCastException.
        CommonUtilsKt.update((NodeUpdater) setter, composer, value);
    }

    /**
     * Updater.reconcile with the node's deactivation assertion. Compose 1.7 (the served runtime)
     * has no such check, so there is nothing to do.
     */
    public static void commit(Composer composer) {
    }
}
