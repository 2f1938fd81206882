package unnamed;

import com.zenrevan.lenscast.automation.AutomationViewModel;
import com.zenrevan.lenscast.automation.schedule.AutomationRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One function class for four callbacks, chosen by mode. flag is the boolean each one applies.
 * Mode 0 (a rule's enabled switch) stands here; modes 1 to 3 were moved unchanged to
 * DispatchingLambda22.
 */
public final class DispatchingLambda2 implements ComposeFunction1 {
    public final byte mode;
    public final Object argument;
    public final boolean flag;

    public DispatchingLambda2(byte mode, Object argument, boolean flag) {
        this.mode = mode;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        byte mode = this.mode;
        boolean flag = this.flag;
        Object argument = this.argument;
        String ruleId;
        switch (mode) {
            case 0:
                // Returns a new list in the same order. Rules whose id equals ruleId are replaced
                // by copies carrying flag, and the other rule objects are reused unchanged.
                ruleId = (String) argument;
                Iterable iterable = (List) input;
                AutomationLookup automationLookup = AutomationViewModel.catalog;
                // Both the list and ruleId are null-checked before iterating.
                iterable.getClass();
                ruleId.getClass();
                // Presizes the result from the input's size, or 10 when no size is known.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    AutomationRule automationRule = (AutomationRule) it.next();
                    if (Equality.areEqual(automationRule.id, ruleId)) {
                        automationRule = AutomationRule.copy(automationRule, null, null, flag, null, 0, 0, null, null, null, 0, null, 0, null, null, 16379);
                    }
                    arrayList.add(automationRule);
                }
                return arrayList;
            default:
                // Modes 1 to 3 wait on types no file holds; they stand in DispatchingLambda22.
                throw new IllegalArgumentException("DispatchingLambda2 mode " + mode + " is in DispatchingLambda22");
        }
    }
}
