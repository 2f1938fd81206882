/*
 * Picks one of two callbacks when the button fires. a() calls onDelete when compact is set and
 * onEdit otherwise, and returns that callback's result.
 */
package unnamed;

/** The rule card's primary button: deletes the rule in the compact card, else opens it to edit. */
public final class RuleCardAction implements gl2 {
    public final boolean compact;
    public final gl2 onEdit;
    public final gl2 onDelete;
    public final byte kind;

    public RuleCardAction(boolean compact, gl2 onEdit, gl2 onDelete, byte kind) {
        this.compact = compact;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.kind = kind;
    }

    @Override
    public Object a() {
        return compact ? onDelete.a() : onEdit.a();
    }
}
