/*
 * Maps the camera screen's clickable and top-bar calls onto the UI kit, unwrapping modifiers and
 * leaving the composer flags behind.
 */
package unnamed;

import unnamed.ui.CameraUi;
import unnamed.ui.ModifierView;

/** Modifier.clickable as the camera screen calls it (enabled, label and role at their defaults). */
public final class rs0 {
    private rs0() {
    }

    /**
     * The 2 bit of defaults marks enabled as defaulted and forces it to true. Defaults 2 with
     * enabled false still gives an enabled click target.
     */
    public static tr2 l(Object modifier, boolean enabled, String onClickLabel, in1 onClick, int defaults) {
        return ModifierView.of(CameraUi.clickable(ModifierView.unwrap(modifier), (defaults & 2) != 0 || enabled, onClickLabel, onClick));
    }

    /** A screen's top bar: the title, a back arrow and the actions (the subtitle, left out at every call site, is not shown). */
    public static void d(String title, Object subtitle, in1 onBack, fi0 actions, yj0 composer, int changed, int defaults) {
        // Only the title, the back callback and the actions reach the kit. The in1's a method is
        // passed as the back callback by method reference.
        unnamed.ui.PartsKit.titleTopBar(title, onBack::a, actions, composer.composer, 0);
    }
}
