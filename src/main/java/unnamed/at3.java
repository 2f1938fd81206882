/*
 * Two repeat modes in declared order; e is an icon reference read when the enum initialises.
 */
package unnamed;

/** An infinite animation's repeat mode as the camera screen names it; e the add-device trust dialog's icon. */
public enum at3 {
    Restart,
    Reverse;

    public static final Object e = unnamed.ui.AddDeviceUi.trustIcon;
}
