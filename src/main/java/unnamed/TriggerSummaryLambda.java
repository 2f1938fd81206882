/*
 * The label comes from the string resource that getTriggerLabels maps the trigger type to, or is
 * the raw type when there is no mapping. Only time_of_day adds formatMinuteOfDay's text. For
 * example, an unmapped type foo shows foo with no detail.
 */
package unnamed;

import com.zenrevan.lenscast.automation.AutomationViewModel;

/** The rule editor screen's trigger card content: the trigger's label, with the time for a time-of-day trigger. */
public final class TriggerSummaryLambda implements ContentFactory {
    public final RuleDraft draft;
    public final byte kind;

    public TriggerSummaryLambda(RuleDraft draft, byte kind) {
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        Composer c = (Composer) composer;
        Integer res = AutomationViewModel.Companion.getTriggerLabels().get(draft.triggerType);
        String label = res != null ? FlowBuilder.stringResource(res, c) : draft.triggerType;
        String detail = "time_of_day".equals(draft.triggerType) ? AutomationLookup.formatMinuteOfDay(draft.minuteOfDay) : null;
        unnamed.ui.AutomationEditorUi.triggerSummary(label, detail, c.composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
