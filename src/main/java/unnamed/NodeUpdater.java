package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout-node setter (ComposeUiNode.SetModifier and the like), as the readable screens type it. */
public final class NodeUpdater implements Function2<Object, Object, Object> {
    public final Function2 block;

    NodeUpdater(Function2 block) {
        this.block = block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object node, Object value) {
        return block.invoke(node, value);
    }
}
