/*
 * Composable body for a selection action bar. It shows the selected count, a hint chosen by
 * whether the count is zero, and share and delete buttons. It emits three nested layout nodes: an
 * outer row holding a column of two texts, then a row of two buttons. Each node is opened,
 * configured and closed in strict order. The count in changed drives the plural text, the hint and
 * whether the buttons are enabled.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import kotlin.jvm.functions.Function1;

public final class ComposableLambda implements yn1 {
    public final byte kind;
    public final Object arg0;
    public final Object arg1;
    /**
     * Number of selected items: the plural quantity, its format argument and the enable test for
     * both buttons.
     */
    public final int changed;
    public final Object arg2;

    /**
     * The only constructor shown sets kind to 0; arg1 is run on share and arg2 on delete.
     */
    public ComposableLambda(i22 i22Var, int changed, in1 in1Var, in1 in1Var2) {
        this.kind = (byte) 0;
        this.arg0 = i22Var;
        this.changed = changed;
        this.arg1 = in1Var;
        this.arg2 = in1Var2;
    }

    @Override
    public final Object m(Object composerArg, Object flagsArg) {
        x65 unit = x65.a;
        switch (this.kind) {
            case 0: {
                i22 insets = (i22) this.arg0;
                in1 onShare = (in1) this.arg1;
                in1 onDelete = (in1) this.arg2;
                yj0 composer = (yj0) composerArg;
                int flags = (Integer) flagsArg;
                // Passes the low flag bit, and whether the two low bits differ from 2, to
                // composer.O; when it returns false the body is not emitted and composer.R is
                // called instead.
                if (composer.O(flags & 1, (flags & 3) != 2)) {
                    ModifierChain rowModifier = FlowUtils.T(FlowUtils.R(tc4.a, 16.0F, 12.0F), 0.0F, 0.0F, 0.0F, insets.a(), 7);
                    jt rowAlignment = g5.l0;
                    dw3 rowPolicy = cw3.a(oi.f, rowAlignment, composer, 54);
                    long rowKey = composer.T;
                    // The >>> operator binds tighter than ^, so the high 32 bits are XORed onto
                    // the low ones; a key of 0x0000000100000002 gives 3.
                    int rowHash = (int) (rowKey ^ rowKey >>> 32);
                    ub3 rowLocals = composer.l();
                    ModifierChain rowContent = MediaUtils3.P(composer, rowModifier);
                    pj0.j.getClass();
                    sk0 nodeFactory = oj0.b;
                    composer.a0();
                    // While composer.S is set, a new node is created from nodeFactory; otherwise
                    // j0 is called instead. The column and the button row below open the same way.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    nd setPolicy = oj0.e;
                    // Policy, locals, hash and modifier are applied to the node just opened,
                    // before any of its children are emitted.
                    c63.r(composer, setPolicy, rowPolicy);
                    nd setLocals = oj0.d;
                    c63.r(composer, setLocals, rowLocals);
                    Integer rowHashValue = rowHash;
                    nd setHash = oj0.f;
                    c63.k(composer, rowHashValue, setHash);
                    Function1 hashUpdate = oj0.g;
                    c63.n(composer, hashUpdate);
                    nd setModifier = oj0.c;
                    c63.r(composer, setModifier, rowContent);
                    ig0 columnPolicy = gg0.a(oi.c, g5.n0, composer, 0);
                    long columnKey = composer.T;
                    int columnHash = (int) (columnKey ^ columnKey >>> 32);
                    ub3 columnLocals = composer.l();
                    qr2 emptyModifier = qr2.b;
                    ModifierChain columnContent = MediaUtils3.P(composer, emptyModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    c63.r(composer, setPolicy, columnPolicy);
                    c63.r(composer, setLocals, columnLocals);
                    ye0.M(columnHash, composer, setHash, composer, hashUpdate);
                    c63.r(composer, setModifier, columnContent);
                    // The count is passed both as the plural quantity and as the only format
                    // argument.
                    String selectedText = t53.p(R.plurals.gallery_selected_count, this.changed, new Object[]{this.changed}, composer);
                    l61 typographyLocal = d65.a;
                    ny4 titleStyle = ((a65) composer.j(typographyLocal)).i;
                    l61 colorsLocal = zf0.a;
                    vx4.b(selectedText, null, ((wf0) composer.j(colorsLocal)).q, 0L, PositionValue.M, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            1572864, 0, 131002);
                    int hintGroupKey;
                    int hintRes;
                    // A count of zero picks the choose-items hint, any other count the batch-ready
                    // text; each branch gives HelperUtils.n its own group key.
                    if (this.changed == 0) {
                        hintGroupKey = -1906583930;
                        hintRes = R.string.gallery_choose_items_hint;
                    } else {
                        hintGroupKey = -1906480948;
                        hintRes = R.string.gallery_batch_ready;
                    }
                    String hint = HelperUtils.n(composer, hintGroupKey, hintRes, composer, false);
                    ny4 hintStyle = ((a65) composer.j(typographyLocal)).l;
                    vx4.b(hint, null, ((wf0) composer.j(colorsLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0,
                            131066);
                    // Closes the column, so the button row that follows is its sibling inside the
                    // outer row.
                    composer.p(true);
                    dw3 buttonPolicy = cw3.a(new mi(8.0F, true, new ii0((byte) 2)), g5.k0, composer, 6);
                    long buttonKey = composer.T;
                    int buttonHash = (int) (buttonKey ^ buttonKey >>> 32);
                    ub3 buttonLocals = composer.l();
                    ModifierChain buttonContent = MediaUtils3.P(composer, emptyModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    c63.r(composer, setPolicy, buttonPolicy);
                    c63.r(composer, setLocals, buttonLocals);
                    ye0.M(buttonHash, composer, setHash, composer, hashUpdate);
                    c63.r(composer, setModifier, buttonContent);
                    // Both buttons are enabled only when at least one item is selected; the fourth
                    // argument is false for share and true for delete.
                    ComposeUtils.p(t53.v(R.string.gallery_share, composer), t53.j(), this.changed > 0, false, onShare, composer, 27648);
                    ComposeUtils.p(t53.v(R.string.gallery_delete, composer), g42.u(), this.changed > 0, true, onDelete, composer, 27648);
                    // These two closes end the button row and then the outer row, matching the
                    // three nodes opened above.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return unit;
            }
            default:
                // Kinds 1 to 11 (restart lambdas of other composables) stand in ComposableLambda2
                // until the composables they call build.
                throw new IllegalStateException("ComposableLambda kind " + this.kind);
        }
    }
}
