/*
 * invoke forwards node and value to the wrapped block and returns its result unchanged, so the
 * setter behaves exactly like the block.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout-node setter (ComposeUiNode.SetModifier and the like), as the screens type it. */
public final class r41 implements Function2<Object, Object, Object>, nd {
    public final Function2 block;

    r41(Function2 block) {
        this.block = block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object node, Object value) {
        return block.invoke(node, value);
    }
}
