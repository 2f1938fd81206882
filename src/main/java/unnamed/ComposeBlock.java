/*
 * Packs six mixed values, an enabled flag and a changed-bits int into one two-argument callback
 * whose variant byte picks the work. Variant 0 emits a layout node on the yj0 composer: it wires
 * in a new xo0 measure policy, the composer's locals, a compound key and a root modifier, then
 * composes content with or without a cursor. Every other variant passes the fields to qd4.c, and
 * both paths return x65.a.
 */
package unnamed;

public final class ComposeBlock implements yn1 {
    public final byte variant;
    public final Object textState;
    public final Object selectionState;
    public final boolean enabled;
    public final Object stateData;
    public final Object modifier;
    public final Object screenMode;
    public final Object layoutResult;
    public final int changed;

    /**
     * The six Object slots are cast to different types in each branch of m, so what they hold
     * depends on the variant.
     */
    public ComposeBlock(Object textState, Object selectionState, boolean enabled, Object stateData, Object modifier, Object screenMode, Object layoutResult, int intValue, byte b) {
        this.variant = b;
        this.textState = textState;
        this.selectionState = selectionState;
        this.enabled = enabled;
        this.stateData = stateData;
        this.modifier = modifier;
        this.screenMode = screenMode;
        this.layoutResult = layoutResult;
        this.changed = intValue;
    }

    @Override
    public final Object m(Object composerArg, Object changedArg) {
        byte b = this.variant;
        x65 unit = x65.a;
        boolean showCursor = true;
        Object sixth = this.layoutResult;
        Object fifth = this.screenMode;
        final Object fourth = this.modifier;
        final Object third = this.stateData;
        Object second = this.selectionState;
        Object first = this.textState;
        switch (b) {
            case 0:
                ContentState contentState = (ContentState) first;
                StateHolder stateHolder = (StateHolder) second;
                kn1 onValueChange = (kn1) third;
                jx4 textFieldValue = (jx4) fourth;
                ThemeColors themeColors = (ThemeColors) fifth;
                iy0 density = (iy0) sixth;
                yj0 composer = (yj0) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // When composer.O returns false for these flag bits, the block calls composer.R
                // and returns without emitting anything.
                if (!composer.O(flags & 1, (flags & 3) != 2)) {
                    composer.R();
                    return unit;
                }
                xo0 measurePolicy = new xo0(stateHolder, onValueChange, textFieldValue, themeColors, density, this.changed);
                long key = composer.T;
                // Folds the 64-bit composer.T into 32 bits by xoring its halves;
                // 0x0000000100000002 gives 1 ^ 2 = 3.
                final int compoundKey = (int) ((key >>> 32) ^ key);
                ub3 localMap = composer.l();
                final ModifierChain rootModifier = rm3.P(composer, qr2.b);
                pj0.j.getClass();
                sk0 factory = oj0.b;
                composer.a0();
                // Either k with factory or j0 runs here, and the c63 setters that follow run in
                // both cases.
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                c63.r(composer, oj0.e, measurePolicy);
                c63.r(composer, oj0.d, localMap);
                c63.k(composer, compoundKey, oj0.f);
                c63.n(composer, oj0.g);
                c63.r(composer, oj0.c, rootModifier);
                composer.p(true);
                // showCursor stays true only when a() is not dt1.None, c() is non-null, c().h()
                // holds and the block is enabled.
                if (stateHolder.a() == dt1.None || stateHolder.c() == null || !stateHolder.c().h() || !this.enabled) {
                    showCursor = false;
                }
                ComposeUtils.u(contentState, showCursor, composer, 0);
                // The second content call runs only in the dt1.Cursor state while enabled, and
                // each branch passes its own key to X.
                if (stateHolder.a() == dt1.Cursor && this.enabled) {
                    composer.X(-714666198);
                    ComposeUtils.w(contentState, composer, 0);
                } else {
                    composer.X(-747377894);
                }
                composer.p(false);
                return unit;
            default:
                rd4 target = (rd4) first;
                ModifierChain modifier = (ModifierChain) second;
                zc4 options = (zc4) third;
                Cursor2 cursor2 = (Cursor2) fourth;
                fi0 composableLambda = (fi0) fifth;
                fi0 composableLambda2 = (fi0) sixth;
                yj0 composer2 = (yj0) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming changed value is only unboxed; qd4.c gets the stored bits with the
                // low bit set, passed through BitUtils.J.
                qd4.c(target, modifier, this.enabled, options, cursor2, composableLambda, composableLambda2, composer2, BitUtils.J(this.changed | 1));
                return unit;
        }
    }
}
