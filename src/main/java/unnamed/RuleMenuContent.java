/*
 * Builds two menu items for a rule card through AutomationCardUi.cardMenuItem, each with its own
 * click lambda. Both lambdas set expanded to false before calling their callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.R;
import unnamed.ui.AutomationCardUi;

/**
 * The rule card's overflow menu (kind 2): "Test now" runs the rule's actions, the second item is
 * the screen's further action on the rule (onMore); each closes the menu first.
 */
public final class RuleMenuContent implements yl2 {
    public final gl2 onTest;
    public final gl2 onMore;
    public final MutableState expanded;
    public final byte kind;

    public RuleMenuContent(gl2 onTest, gl2 onMore, MutableState expanded, byte kind) {
        this.onTest = onTest;
        this.onMore = onMore;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object b(Object scope, Object composerArg, Object changed) {
        qo2 composer = (qo2) composerArg;
        AutomationCardUi.cardMenuItem(nw3.q(R.string.automation_rule_test_now, composer), () -> {
            // Closing comes first, so the menu is already hidden when the callback runs, even if
            // the callback throws.
            expanded.setValue(false);
            onTest.a();
            return kotlin.Unit.INSTANCE;
        }, composer.composer, 0);
        // This item shows the gallery_delete string resource and calls onMore.
        AutomationCardUi.cardMenuItem(nw3.q(R.string.gallery_delete, composer), () -> {
            expanded.setValue(false);
            onMore.a();
            return kotlin.Unit.INSTANCE;
        }, composer.composer, 0);
        return q67.a;
    }
}
