/*
 * Renders the stored text in one of four ways, chosen by kind. Kinds 0 to 2 call composer.O with
 * bit 0 of changed and whether (changed & 3) != 2. When that returns true they call vx4.b with the
 * text, a style field of the value from composer.j(d65.a) and extras for that kind; otherwise they
 * call composer.R(). Every other kind passes the text to TextComposables.showText.
 */
package unnamed;

public final class TextComposableLambda implements yn1 {
    public final byte kind;
    public final String text;

    /**
     * The int overload fixes kind at 3, so m always takes the default branch.
     */
    public TextComposableLambda(String str, int unused) {
        this.kind = 3;
        this.text = str;
    }

    @Override
    public final Object m(Object composerArg, Object changedArg) {
        x65 unit = x65.a;
        switch (this.kind) {
            case 0: {
                yj0 composer = (yj0) composerArg;
                // changedArg must be an Integer, since it is cast and unboxed here.
                int changed = (Integer) changedArg;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    ny4 style = ((a65) composer.j(d65.a)).m;
                    vx4.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 1: {
                yj0 composer = (yj0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    ny4 style = ((a65) composer.j(d65.a)).g;
                    vl1 fontWeight = vl1.M;
                    // Differs from kind 0 by passing fontWeight vl1.M, 1572864 in place of 0, and
                    // 131006 in place of 131070.
                    vx4.b(this.text, null, 0L, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131006);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 2: {
                yj0 composer = (yj0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // Kind 2 adds a modifier from cj.R(qr2.b, 12.0f, 7.0f) and the color pf0.c,
                    // and passes 432 and 131064.
                    tr2 modifier = cj.R(qr2.b, 12.0f, 7.0f);
                    long color = pf0.c;
                    ny4 style = ((a65) composer.j(d65.a)).n;
                    vx4.b(this.text, modifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 432, 0, 131064);
                } else {
                    composer.R();
                }
                return unit;
            }
            default: {
                yj0 composer = (yj0) composerArg;
                // The default branch ignores changedArg and passes y83.J(1) as flags.
                int flags = y83.J(1);
                TextComposables.showText(this.text, composer, flags);
                return unit;
            }
        }
    }

    public TextComposableLambda(String str, byte kind) {
        this.kind = kind;
        this.text = str;
    }
}
