/*
 * Draws the trigger icon for a rule. invoke reads the rule's trigger id when it is called, looks
 * up its label resource through AutomationLookup, and passes the id and that label, through nw3.q,
 * to AutomationCardUi.triggerIcon with the composer.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import kotlin.jvm.functions.Function2;
import unnamed.ui.AutomationCardUi;

/** The rule card's trigger badge content (kind 9): the icon of the rule's trigger. */
public final class RuleLambda implements Function2<Object, Object, Object> {
    public final AutomationRule rule;
    public final byte kind;

    public RuleLambda(AutomationRule rule, byte kind) {
        this.rule = rule;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        qo2 composer = (qo2) composerArg;
        String trigger = rule.triggerType.getId();
        AutomationCardUi.triggerIcon(trigger, nw3.q(AutomationLookup.triggerLabelRes(trigger), composer), composer.composer, 0);
        return q67.a;
    }
}
