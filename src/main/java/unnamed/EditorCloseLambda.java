/*
 * The rule editor's back handler, which guards unsaved edits through two shared state holders.
 */
package unnamed;

/**
 * The rule editor screen's back button: with unsaved edits (edited holds true) it asks first
 * (discardShown goes true), else it closes the editor.
 */
public final class EditorCloseLambda implements ValueSource {
    public final ValueSource onClose;
    public final MutableStateHolder edited;
    public final MutableStateHolder discardShown;
    public final byte kind;

    public EditorCloseLambda(ValueSource onClose, MutableStateHolder edited, MutableStateHolder discardShown, byte kind) {
        this.onClose = onClose;
        this.edited = edited;
        this.discardShown = discardShown;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Only Boolean.TRUE counts as edited; a holder with false or null closes at once.
        if (Boolean.TRUE.equals(edited.getValue())) {
            discardShown.setValue(Boolean.TRUE);
        } else {
            onClose.get();
        }
        return kotlin.Unit.INSTANCE;
    }
}
