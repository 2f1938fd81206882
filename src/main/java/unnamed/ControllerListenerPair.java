/*
 * Keeps a Function1 controller and a wl2 listener together as two final fields, both set once by
 * the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ControllerListenerPair {
    public final Function1 controller;
    public final wl2 listener;

    public ControllerListenerPair(Function1 controller, wl2 listener) {
        this.controller = controller;
        this.listener = listener;
    }
}
