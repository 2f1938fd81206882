/*
 * Wraps a node constructor as a Function0; each invoke calls it again, so each call makes a new
 * node.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A layout-node constructor (ComposeUiNode.Constructor), as the readable screens type it. */
public final class NodeFactory implements Function0<Object> {
    public final Function0 constructor;

    NodeFactory(Function0 constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object invoke() {
        return constructor.invoke();
    }
}
