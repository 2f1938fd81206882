/*
 * Ignores its argument and returns one platform service from the Compose Owner, chosen by kind: 0
 * for input mode, 1 for text input, 2 for the software keyboard and 3 for the text toolbar.
 */
package unnamed;

public final class PlatformServiceGetter
implements ComposeFunction1 {
    public final byte kind;
    public final androidx.compose.ui.node.Owner services;

    public PlatformServiceGetter(androidx.compose.ui.node.Owner platformServices, byte by) {
        this.kind = by;
        this.services = platformServices;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                return this.services.getInputModeManager();
            case 1:
                return this.services.getTextInputService();
            case 2:
                return this.services.getSoftwareKeyboardController();
            case 3:
                return this.services.getTextToolbar();
            // Every kind outside 0 to 3 returns the pointer icon service.
            default:
                return this.services.getPointerIconService();
        }
    }
}
