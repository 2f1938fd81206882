/*
 * Forwards a rule-editor card call to AutomationEditorUi.clickableCard, converting the caller's
 * argument forms into the ones that method takes.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;
import unnamed.ui.AutomationEditorUi;
import unnamed.ui.ModifierView;

/** Material3's clickable Card as the rule editor screen calls it (the container colour as Compose colour bits). */
public final class Cards {
    private Cards() {
    }

    @SuppressWarnings("unchecked")
    public static void clickableCard(ValueSource onClick, Object modifier, boolean enabled, Object shape, long containerColor,
            long contentColor, float elevation, Object border, Object interactionSource, Object content, Composer composer,
            int changed, int defaults) {
        // The ValueSource call is wrapped as a Kotlin function returning Unit. The modifier is
        // unwrapped from its ModifierView form. enabled counts as true whenever bit 4 of defaults
        // is set, which means the caller left it at its default.
        AutomationEditorUi.clickableCard(() -> {
            onClick.get();
            return kotlin.Unit.INSTANCE;
        }, ModifierView.unwrap(modifier), (defaults & 4) != 0 || enabled, (Shape) shape, containerColor,
                (Function3) content, composer.composer, 0);
    }
}
