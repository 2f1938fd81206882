/*
 * Wraps a DialogNavigator as a FlowSource and pairs it with the default font family and a
 * DialogContent built with the value 7.
 */
package unnamed;

import androidx.navigation.compose.DialogNavigator;

public final class DialogNavigatorHost extends FlowSource {
    public final DialogContent dialogState;
    public final FontFamilySpec scope;

    public DialogNavigatorHost(DialogNavigator dialogNavigator) {
        super(dialogNavigator);
        FontFamilySpec scope = FontFamilies.DEFAULT;
        DialogContent dialogState = new DialogContent(7);
        this.dialogState = dialogState;
        this.scope = scope;
    }
}
