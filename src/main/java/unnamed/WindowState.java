/*
 * Four window states, each fixing an attached flag and a visible flag through its constructor.
 */
package unnamed;

public enum WindowState {
    Active(true, true),
    ActiveParent(true, false),
    Captured(true, true),
    Inactive(false, false);

    private static final EnumEntries $ENTRIES = new EnumConstantList(values());

    private final boolean isAttached;
    private final boolean isVisible;

    WindowState(boolean z, boolean z2) {
        this.isAttached = z;
        this.isVisible = z2;
    }

    public final boolean isAttached() {
        return this.isAttached;
    }

    /**
     * Returns the visible flag: true for Active and Captured, false for ActiveParent and Inactive.
     */
    public final boolean isForeground() {
        return this.isVisible;
    }


}
