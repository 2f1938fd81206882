/*
 * Applies the pointer hover icon to the view of the current Android icon service, using the
 * default icon when given null. Nothing happens when no service is provided or when the API level
 * is below 24.
 */
package unnamed;

import android.os.Build;

public final class PointerHoverIconModifier extends HoverIconNode {
    public PointerHoverIconModifier(HoverIcon icon, HoverCallback callback) {
        super(icon, callback);
    }

    @Override
    public final void updateIcon(HoverIcon icon) {
        IconService service = (IconService) DetectionCard.currentValueOf(this, CompositionLocals.iconService);
        if (service != null) {
            AndroidIconService androidService = (AndroidIconService) service;
            if (icon == null) {
                icon = HoverIcons.DEFAULT;
            }
            // Pointer icons can only be set from API 24
            if (Build.VERSION.SDK_INT >= 24) {
                IconApi24.INSTANCE.apply(androidService.view, icon);
            }
        }
    }

    @Override
    public final Object getName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }
}
