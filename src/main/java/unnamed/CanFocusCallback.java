/*
 * Keeps one focusability flag in a static field, so every instance and the shared INSTANCE read
 * and write the same value; attach, exit and key events are ignored.
 */
package unnamed;

public final class CanFocusCallback implements FocusCallback {
    public static Boolean canFocusValue;
    public static final CanFocusCallback INSTANCE = new CanFocusCallback();

    @Override
    public final boolean canFocus() {
        Boolean bool = canFocusValue;
        // Reading before any setCanFocus call throws the error built by illegalState instead of
        // defaulting to false.
        if (bool == null) {
            throw BackCallbackSupport.illegalState("canFocus is read before it is written");
        }
        return bool.booleanValue();
    }

    @Override
    public final void onAttach(FocusTarget focusTarget) {
    }

    @Override
    public final void onExit(FocusTarget focusTarget) {
    }

    @Override
    public final void onKeyEvent(Rect2 rect2) {
    }

    @Override
    public final void setCanFocus(boolean z) {
        canFocusValue = Boolean.valueOf(z);
    }
}
