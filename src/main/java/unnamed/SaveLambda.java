/*
 * get() passes to onSave the draft captured at construction and returns Unit. The draft is the one
 * given when this object was made.
 */
package unnamed;

/** The rule editor screen's save button: hands the draft to onSave. */
public final class SaveLambda implements ValueSource {
    public final ComposeFunction1 onSave;
    public final RuleDraft draft;
    public final byte kind;

    public SaveLambda(ComposeFunction1 onSave, RuleDraft draft, byte kind) {
        this.onSave = onSave;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public Object get() {
        onSave.invoke(draft);
        return kotlin.Unit.INSTANCE;
    }
}
