/*
 * Applies one edit to the conditions or actions of a RuleDraft and passes the edited copy,
 * together with scope and onResult, to AutomationComposables.selectAndNotify. kind chooses the
 * edit: 0 removes the condition at index, and 1 and 2 move it to index - 1 or index + 1 through
 * ListMoves.moveElement. 3 removes the action at index, 4 moves it to index - 1, and every other
 * value moves it to index + 1. Each branch returns q67.a.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class AutomationSpecEditor implements gl2 {

    public final byte kind;
    public final RuleDraft spec;
    /**
     * Position being edited. It is not range-checked here, so in the removal branches an index
     * outside the list matches no element and the copy keeps every entry.
     */
    public final int index;
    public final Function1 scope;
    public final MutableState onResult;

    public AutomationSpecEditor(RuleDraft ruleDraft, int i, Function1 composeFunction1, MutableState mutableStateHolder, byte b) {
        this.kind = b;
        this.spec = ruleDraft;
        this.index = i;
        this.scope = composeFunction1;
        this.onResult = mutableStateHolder;
    }

    @Override
    public final Object a() {
        q67 unit = q67.a;
        MutableState mutableStateHolder = this.onResult;
        Function1 composeFunction1 = this.scope;
        int i = this.index;
        switch (this.kind) {
            case 0:
                RuleDraft ruleDraft = this.spec;
                Iterable iterable = ruleDraft.conditions;
                ArrayList arrayList = new ArrayList();
                int i2 = 0;
                for (Object obj : iterable) {
                    int i3 = i2 + 1;
                    // Guards the counter against int overflow on huge iterables. It calls im5.p0()
                    // and then throws, so this branch never completes normally.
                    if (i2 < 0) {
                        im5.p0();
                        throw null;
                    }
                    // Keeps every element except the one at index; for example, index 1 on [a, b,
                    // c] yields [a, c].
                    if (i2 != i) {
                        arrayList.add(obj);
                    }
                    i2 = i3;
                }
                // The filtered list goes in the same argument position that cases 1 and 2 use for
                // the moved conditions.
                AutomationComposables.selectAndNotify(composeFunction1, mutableStateHolder, RuleDraft.copy(ruleDraft, null, false, null, 0, 0, null, arrayList, null, 0, null, 0, null, 8063));
                return unit;
            case 1:
                RuleDraft ruleDraft2 = this.spec;
                // For index 0 the target is -1, and what happens then is left to
                // ListMoves.moveElement.
                AutomationComposables.selectAndNotify(composeFunction1, mutableStateHolder, RuleDraft.copy(ruleDraft2, null, false, null, 0, 0, null, ListMoves.moveElement(ruleDraft2.conditions, i, i - 1), null, 0, null, 0, null, 8063));
                return unit;
            case 2:
                RuleDraft ruleDraft3 = this.spec;
                // For the last index the target is one past the end, which is again left to
                // ListMoves.moveElement.
                AutomationComposables.selectAndNotify(composeFunction1, mutableStateHolder, RuleDraft.copy(ruleDraft3, null, false, null, 0, 0, null, ListMoves.moveElement(ruleDraft3.conditions, i, i + 1), null, 0, null, 0, null, 8063));
                return unit;
            case 3:
                RuleDraft ruleDraft4 = this.spec;
                Iterable iterable2 = ruleDraft4.actions;
                ArrayList arrayList2 = new ArrayList();
                int i4 = 0;
                for (Object obj2 : iterable2) {
                    int i5 = i4 + 1;
                    if (i4 < 0) {
                        im5.p0();
                        throw null;
                    }
                    if (i4 != i) {
                        arrayList2.add(obj2);
                    }
                    i4 = i5;
                }
                // Filters the same way as case 0, but the new list goes in the last list argument,
                // the slot that case 4 and the default case use for actions. The final int also
                // differs from the one the condition branches pass.
                AutomationComposables.selectAndNotify(composeFunction1, mutableStateHolder, RuleDraft.copy(ruleDraft4, null, false, null, 0, 0, null, null, null, 0, null, 0, arrayList2, 4095));
                return unit;
            case 4:
                RuleDraft ruleDraft5 = this.spec;
                AutomationComposables.selectAndNotify(composeFunction1, mutableStateHolder, RuleDraft.copy(ruleDraft5, null, false, null, 0, 0, null, null, null, 0, null, 0, ListMoves.moveElement(ruleDraft5.actions, i, i - 1), 4095));
                return unit;
            default:
                RuleDraft ruleDraft6 = this.spec;
                AutomationComposables.selectAndNotify(composeFunction1, mutableStateHolder, RuleDraft.copy(ruleDraft6, null, false, null, 0, 0, null, null, null, 0, null, 0, ListMoves.moveElement(ruleDraft6.actions, i, i + 1), 4095));
                return unit;
        }
    }
}
