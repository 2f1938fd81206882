/*
 * Runs one move or delete on a rule draft when read. get builds an AutomationSpecEditor for this
 * card's index, maps this class's kind to the editor's kind, and marks the draft edited.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import unnamed.ui.StateView;

/**
 * A card's move up, move down or delete on the rule editor screen: kinds 0 to 2 a condition's,
 * 3 to 5 an action's, through AutomationSpecEditor (whose kinds put delete first); the draft counts
 * as edited.
 */
public final class IndexedActionLambda implements ValueSource {
    /** AutomationSpecEditor's kind for each of this class's. */
    private static final byte[] EDITOR_KIND = {1, 2, 0, 4, 5, 3};

    public final RuleDraft draft;
    public final int index;
    public final ComposeFunction1 onChange;
    public final MutableStateHolder edited;
    public final byte kind;

    public IndexedActionLambda(RuleDraft draft, int index, ComposeFunction1 onChange, MutableStateHolder edited, byte kind) {
        this.draft = draft;
        this.index = index;
        this.onChange = onChange;
        this.edited = edited;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The editor gets a fresh flag of its own; this lambda's edited flag is set separately,
        // after the editor has run.
        StateView editedView = new StateView(SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy()));
        // kind indexes EDITOR_KIND, so it must be 0 to 5. For example, kind 2 (a condition's
        // delete) becomes editor kind 0, and kind 3 (an action's move up) becomes editor kind 4.
        // The editor's result reaches onChange through the lambda.
        new AutomationSpecEditor(draft, index, next -> onChange.invoke(next), editedView, EDITOR_KIND[kind]).a();
        edited.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
