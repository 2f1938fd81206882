/*
 * Pops the back stack of navigator's controller and returns q67.a. The kind byte is stored but not
 * read by a(), so every instance behaves the same.
 */
package unnamed;

/** A navigation action (kind 0: back, the add-device form's). */
public final class ActionDispatcher4 implements gl2 {
    public final jt3 navigator;
    public final byte kind;

    public ActionDispatcher4(jt3 navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object a() {
        this.navigator.controller.popBackStack();
        return q67.a;
    }
}
