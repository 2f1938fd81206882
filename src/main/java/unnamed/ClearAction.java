/*
 * Deferred call that clears its owner each time get is invoked and returns Unit.
 */
package unnamed;

public final class ClearAction implements ValueSource {
    public final ClearableState owner;
    public final byte kind;

    public ClearAction(ClearableState owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ClearableState owner = this.owner;
        // Both branches do the same work, so any kind value clears the owner.
        switch (kind) {
            case 0:
                owner.clear();
                return unit;
            default:
                owner.clear();
                return unit;
        }
    }
}
