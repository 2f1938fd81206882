package unnamed;

/**
 * Keeps a controller and its listener together. Neither is null-checked.
 */
public final class ControllerListenerPair {
    public final il2 controller;
    public final wl2 listener;

    public ControllerListenerPair(il2 controller, wl2 listener) {
        this.controller = controller;
        this.listener = listener;
    }
}
