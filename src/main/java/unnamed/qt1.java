/*
 * invoke calls the wrapped factory each time and returns whatever it produces, so each call may
 * yield a new node.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A node factory (the layout node's constructor) as the settings, automation and capture screens type it. */
public final class qt1 implements Function0<Object> {
    public final Function0<?> factory;

    public qt1(Function0<?> factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
