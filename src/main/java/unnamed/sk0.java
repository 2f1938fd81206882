/*
 * Adapts a node factory to Function0. It calls the factory again on every invoke, with nothing
 * cached here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The layout-node factory (ComposeUiNode.Constructor), as the camera, gallery and detection screens type it. */
public final class sk0 implements Function0<Object> {
    public final Function0 factory;

    sk0(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
