package unnamed;

import com.zenrevan.lenscast.automation.AutomationViewModel;
import com.zenrevan.lenscast.automation.schedule.AutomationRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One function class for four callbacks, chosen by mode. flag is the boolean each one applies.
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
                ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    AutomationRule automationRule = (AutomationRule) it.next();
                    if (Equality.areEqual(automationRule.id, ruleId)) {
                        automationRule = AutomationRule.copy(automationRule, null, null, flag, null, 0, 0, null, null, null, 0, null, 0, null, null, 16379);
                    }
                    arrayList.add(automationRule);
                }
                return arrayList;
            case 1:
                SuspendWorker suspendWorker = (SuspendWorker) argument;
                CaptureResultHolder holder = (CaptureResultHolder) input;
                holder.getClass();
                // The handler pairs this capture result with the worker, and the task runs on the
                // worker's session.
                ResultHandler handler = new ResultHandler(holder, suspendWorker);
                CameraSession session = suspendWorker.session;
                holder.result.getFrameNumber();
                return Boolean.valueOf(TaskRunner.execute(new ResultTask(session, handler), flag));
            case 2:
                SwitchModel switchModel = (SwitchModel) argument;
                ModifierChain chain = (ModifierChain) input;
                // The switch state is set before the modified element is built, so the element
                // sees the new value.
                switchModel.setChecked(flag);
                return new ModifiedElement(chain, switchModel);
            default:
                PreferenceKey preferenceKey = (PreferenceKey) argument;
                PreferencesEditor preferencesEditor = (PreferencesEditor) input;
                preferencesEditor.getClass();
                // Passes flag as the third argument of the boolean preference read and returns the
                // result boxed.
                return Boolean.valueOf(StreamingUtils.readBooleanValue(preferencesEditor, preferenceKey, flag));
        }
    }
}
