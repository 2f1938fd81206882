/*
 * A composable callback with two behaviours chosen by the constructor used. Mode 0 passes the flag
 * as 1 or 0 to Actions.dispatch. Mode 1 passes it to ComposeSupport.SelectionIndicator. Both use
 * block as the modifier chain and return Unit.
 */
package unnamed;

public final class TwoArgAction
implements Function2 {
    public final byte mode;
    public final ModifierChain block;
    public final boolean flag;

    public TwoArgAction(int n, int n2, ModifierChain modifierChain) {
        this.mode = 0;
        this.block = modifierChain;
        // The first constructor sets flag when n2 is non-zero.
        this.flag = n2 != 0;
    }

    public TwoArgAction(boolean bl, ModifierChain modifierChain, int n) {
        this.mode = 1;
        this.flag = bl;
        this.block = modifierChain;
    }

    @Override
    public final Object invoke(Object object, Object obj2) {
        byte by = this.mode;
        Unit unit = Unit.INSTANCE;
        ModifierChain modifierChain = this.block;
        boolean bl = this.flag;
        Composer composer = (Composer)object;
        ((Integer)obj2).getClass();
        // Any mode other than 0 falls through to the SelectionIndicator call.
        switch (by) {
            case 0: {
                int n = bl ? 1 : 0;
                // Both branches build the changed mask from 1 through BitUtils.bitMask.
                Actions.dispatch(BitUtils.bitMask(1), n, composer, modifierChain);
                return unit;
            }
        }
        ComposeSupport.SelectionIndicator(bl, modifierChain, composer, BitUtils.bitMask(1));
        return unit;
    }
}
