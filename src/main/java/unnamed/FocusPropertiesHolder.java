/*
 * A single shared FocusEventModifier whose only behaviour is a canFocus flag kept in a static
 * field. The focus and params callbacks do nothing.
 */
package unnamed;

public final class FocusPropertiesHolder
implements FocusEventModifier {
    public static final FocusPropertiesHolder INSTANCE = new FocusPropertiesHolder();
    /**
     * The field is static, so INSTANCE and any other instance share it. It stays null until
     * setCanFocus runs, and getCanFocus throws until then.
     */
    public static Boolean canFocus;

    @Override
    public final boolean getCanFocus() {
        Boolean bl = canFocus;
        if (bl == null) {
            throw HelperUtils.illegalState("canFocus is read before it is written");
        }
        return bl;
    }

    @Override
    public final void onFocusEnter(FocusState focusState) {
    }

    @Override
    public final void onFocusExit(FocusState focusState) {
    }

    @Override
    public final void onParamsChange(FilterParams filterParams) {
    }

    @Override
    public final void setCanFocus(boolean bl) {
        canFocus = bl;
    }
}
