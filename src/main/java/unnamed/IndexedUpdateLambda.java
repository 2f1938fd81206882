/*
 * Replaces one entry of a rule draft's conditions or actions. invoke copies the chosen list, sets
 * the entry at index, builds the next draft with RuleDraft.copy, marks it edited and hands it to
 * onChange.
 */
package unnamed;

import java.util.ArrayList;

/** A card's edit on the rule editor screen: the condition (kind 0) or action (kind 1) at index replaced. */
public final class IndexedUpdateLambda implements ComposeFunction1 {
    public final RuleDraft draft;
    public final int index;
    public final ComposeFunction1 onChange;
    public final MutableStateHolder edited;
    public final byte kind;

    public IndexedUpdateLambda(RuleDraft draft, int index, ComposeFunction1 onChange, MutableStateHolder edited, byte kind) {
        this.draft = draft;
        this.index = index;
        this.onChange = onChange;
        this.edited = edited;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object spec) {
        RuleDraft next;
        if (kind == 0) {
            // Any kind but 0 edits actions instead. The list is copied, so the current draft's
            // list stays as it was. set throws IndexOutOfBoundsException when index lies outside 0
            // to size-1.
            ArrayList conditions = new ArrayList(draft.conditions);
            conditions.set(index, spec);
            next = RuleDraft.copy(draft, null, false, null, 0, 0, null, conditions, null, 0, null, 0, null, 8063);
        } else {
            ArrayList actions = new ArrayList(draft.actions);
            actions.set(index, spec);
            next = RuleDraft.copy(draft, null, false, null, 0, 0, null, null, null, 0, null, 0, actions, 4095);
        }
        // Edited is set before onChange runs, so the flag is already on when the new draft
        // arrives.
        edited.setValue(Boolean.TRUE);
        onChange.invoke(next);
        return kotlin.Unit.INSTANCE;
    }
}
