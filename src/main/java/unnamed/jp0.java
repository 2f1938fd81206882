/*
 * Combines two two-argument blocks, selected by kind. RESTART recomposes AppRoot.appRoot with the
 * saved bits, and kind 8 returns the saved state of an oy2's controller.
 */
package unnamed;

/**
 * The root's two-argument blocks: kind 8 the controller's save block (its saved state, for
 * rememberSaveable), and the restart of AppRoot.appRoot with the changed bits it was given.
 */
public final class jp0 implements yn1 {
    static final byte RESTART = -1;

    public final byte kind;
    public final int changed;

    /**
     * A plain 8 picks the int constructor and makes a RESTART instance, so kind 8 needs a (byte)
     * cast.
     */
    public jp0(byte kind) {
        this.kind = kind;
        this.changed = 0;
    }

    public jp0(int changed) {
        this.kind = RESTART;
        this.changed = changed;
    }

    @Override
    public Object m(Object first, Object second) {
        if (kind == RESTART) {
            AppRoot.appRoot(rv3.z(changed | 1), (yj0) first);
            return q67.a;
        }
        if (kind == 8) {
            // first is ignored here, and second must be an oy2 or the cast throws.
            return ((oy2) second).controller.saveState();
        }
        // Any other kind throws, e.g. new jp0((byte) 3).
        throw new IllegalArgumentException("jp0 kind " + kind);
    }
}
