/*
 * Forwards to CameraScreenParts.statusSwitch with checked, thumbContent, an enabled flag and the
 * inner composer.
 */
package unnamed;

/**
 * Material3's Switch as the camera screen's server status row calls it: checked, no input of its
 * own (the menu item around it toggles the server), and a mark in its thumb (thumbContent) while on.
 */
public final class ArrowForwardKt {
    private ArrowForwardKt() {
    }

    public static void renderIndicator(boolean checked, Object onCheckedChange, Object modifier, Object thumbContent,
            boolean enabled, Object colors, Composer composer, int changed, int defaults) {
        // When defaults has its 16 bit set, enabled counts as true whatever was passed.
        CameraScreenParts.statusSwitch(checked, thumbContent, (defaults & 16) != 0 || enabled, composer.composer, 0);
    }
}
