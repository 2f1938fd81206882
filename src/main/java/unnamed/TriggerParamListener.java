/*
 * Each edit copies the draft's trigger params, sets one entry, marks edited true, and passes a
 * copied draft to onChange. The draft's own params map is never modified here.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A trigger parameter's edit on the rule editor screen: the draft with that param set goes to onChange. */
public final class TriggerParamListener implements ComposeFunction1 {
    public final RuleDraft draft;
    public final ParamSpec param;
    public final ComposeFunction1 onChange;
    public final MutableStateHolder edited;
    public final byte kind;

    public TriggerParamListener(RuleDraft draft, ParamSpec param, ComposeFunction1 onChange, MutableStateHolder edited, byte kind) {
        this.draft = draft;
        this.param = param;
        this.onChange = onChange;
        this.edited = edited;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        // LinkedHashMap keeps the original order. An existing entry for the name is replaced in
        // place, and a new name goes last.
        Map params = new LinkedHashMap(draft.triggerParams);
        params.put(param.name, value);
        edited.setValue(Boolean.TRUE);
        onChange.invoke(RuleDraft.copy(draft, null, false, null, 0, 0, params, null, null, 0, null, 0, null, 8190 & ~64));
        return kotlin.Unit.INSTANCE;
    }
}
