/*
 * Turns one edited parameter value into a replacement spec. The value becomes text and is written
 * into a copy of the spec's parameter map, and a new condition or action spec with the same type
 * goes to onChange.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec;
import com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A parameter edit on a rule editor's card: the new value is put under the parameter's name in a
 * new spec of the same type (the old one is not changed), which goes to onChange. Kind 0 takes a
 * minute of the day (Integer), kind 1 the value as text, kind 2 a days mask (Integer) for
 * "days_mask".
 */
public final class ParamChangeLambda implements ValueCallback {
    public final byte kind;
    public final ValueCallback onChange;
    public final Object spec;
    public final ParamSpec param;

    public ParamChangeLambda(ValueCallback onChange, Object spec, ParamSpec param, byte kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.spec = spec;
        this.param = param;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 2 always writes days_mask, whatever param names; kinds 0 and 1 use the parameter's
        // own name.
        String name = kind == 2 ? "days_mask" : param.name;
        String text = String.valueOf(value);
        if (spec instanceof AutomationConditionSpec) {
            AutomationConditionSpec condition = (AutomationConditionSpec) spec;
            // LinkedHashMap keeps the old key order: an existing key keeps its place and a new key
            // goes last, so days_mask 62 written over {start: 480} gives {start: 480, days_mask:
            // 62}.
            Map<String, String> params = new LinkedHashMap<>(condition.params);
            params.put(name, text);
            onChange.invoke(new AutomationConditionSpec(condition.type, params));
        } else {
            // Any spec that is not a condition is cast to an action spec.
            AutomationActionSpec action = (AutomationActionSpec) spec;
            Map<String, String> params = new LinkedHashMap<>(action.params);
            params.put(name, text);
            onChange.invoke(new AutomationActionSpec(action.type, params));
        }
        return kotlin.Unit.INSTANCE;
    }
}
