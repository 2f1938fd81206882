/*
 * A two-argument function object whose behavior is fixed at construction by kind. m casts the
 * shared captured and extra fields, and its own two arguments, to the types the chosen case
 * expects, forwards them with changed, and always returns x65.a. Case 0 builds a row of selectable
 * chips from a list of CameraLensInfo. Every other case hands off to one call.
 */
package unnamed;

import java.util.List;

// Composable lambda whose body is picked by kind; each case is a separate lambda.
public final class SwitchingLambda implements yn1 {

    /**
     * Values 0 through 10 each have their own case in m; any other value, including negatives,
     * falls to the default case.
     */
    public final byte kind;

    /**
     * Passed on by every case. In case 0 it is the index of the selected option; in most other
     * cases it feeds the final int argument, usually ORed with 1 before y83.J.
     */
    public final int changed;
    public final Object captured;
    public final Object extra;


    /**
     * Stores selected as changed, onSelect as captured and items as extra.
     */
    public SwitchingLambda(int selected, in1 onSelect, Object items, int flags, byte kind) {
        this.kind = kind;
        this.changed = selected;
        this.captured = onSelect;
        this.extra = items;
    }

    @Override
    public final Object m(Object p0, Object p1) {
        byte k = this.kind;
        x65 u = x65.a;
        int changed = this.changed;
        Object extra = this.extra;
        Object captured = this.captured;
        switch (k) {
            case 0: {
                List options = (List) captured;
                kn1 onSelect = (kn1) extra;
                yj0 composer = (yj0) p0;
                int flags = ((Integer) p1).intValue();
                // The row is emitted only when composer.O accepts; otherwise composer.R() runs.
                // For example, flags 2 passes bit 0 and false, while flags 3 passes 1 and true.
                if (composer.O(flags & 1, (flags & 3) != 2)) {
                    tr2 rowModifier = cj.R(ok5.K(tc4.a, ok5.J(composer), false), 16, 6);

                    dw3 row = cw3.a(oi.e, g5.l0, composer, 54);

                    long rowAttr = composer.T;
                    // Folds the 64-bit value into an int by XORing its high and low halves;
                    // 0x0000000100000002 gives 3.
                    int compositeKeyHash = (int) (rowAttr ^ (rowAttr >>> 32));
                    ub3 applier = composer.l();
                    tr2 rowModifier2 = rm3.P(composer, rowModifier);

                    sk0 ctor = oj0.b;
                    // a0 must come before the choice below: when composer.S is set, k creates the
                    // node from ctor, otherwise j0 is called.
                    composer.a0();
                    if (composer.S) {
                        composer.k(ctor);
                    } else {
                        composer.j0();
                    }
                    // These five c63 calls write the row, applier, key hash and modifier into the
                    // node just begun, so they must follow k or j0.
                    c63.r(composer, oj0.e, row);
                    c63.r(composer, oj0.d, applier);
                    c63.k(composer, compositeKeyHash, oj0.f);
                    c63.n(composer, oj0.g);
                    c63.r(composer, oj0.c, rowModifier2);
                    composer.X(2001510637);

                    int index = 0;
                    for (Object optionObj : options) {
                        // index starts at 0 and only grows, so this branch runs only if the count
                        // passes Integer.MAX_VALUE and wraps.
                        if (index < 0) {
                            n55.i0();
                            throw null;
                        }
                        CameraLensInfo option = (CameraLensInfo) optionObj;
                        // Every chip after the first is preceded by a spacer from s53.a. Each
                        // branch opens a group with its own key, and the p(false) below closes it.
                        if (index > 0) {
                            composer.X(-1139240946);
                            s53.a(composer, tc4.j(qr2.b, 6));
                        } else {
                            composer.X(-1050893797);
                        }
                        composer.p(false);

                        // The option at position changed is marked selected; if changed is outside
                        // 0..size-1, no chip is selected.
                        boolean selected = index == changed;
                        float f = og1.a;
                        long c = pf0.c;

                        // The four colors all come from pf0.c, three of them passed through pf0.b
                        // with factors 0.08, 0.7 and 0.25.
                        l34 chipColors = og1.a(pf0.b(c, 0.08f), pf0.b(c, 0.7f), pf0.b(c, 0.25f), c, composer, 3452);

                        yv3 selectedShape = zv3.a;
                        // One sb3 of 50 is shared by all four corners of the chip shape.
                        sb3 x = new sb3(50.0f);
                        yv3 chipShape = new yv3(
                                x,
                                x,
                                x,
                                x);
                        // Non-short-circuit | makes both f and d run. A new SelectIndexLambda is
                        // built and stored with g0 only if either reports a change or the slot
                        // holds tj0.a; otherwise the stored one is reused.
                        boolean chooseChanged = composer.f(onSelect) | composer.d(index);
                        Object obj = composer.L();
                        if (chooseChanged || obj == tj0.a) {
                            obj = new SelectIndexLambda(onSelect, index, (byte) 0);
                            composer.g0(obj);
                        }

                        in1 chipContent2 = (in1) obj;
                        boolean selectedFlag = selected;
                        fi0 chipContent = z62.N(1112957780, new LensLabelRenderer((byte) 1, option, selected), composer);

                        gd0.b(selectedFlag, chipContent2, chipContent, null, false, chipShape, chipColors, null, null, composer, 384, 6, 2680);
                        index++;
                    }

                    // Closes the group opened with key 2001510637, then p(true) closes the row
                    // node.
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return u;
            }
            case 1: {
                in1 onClick = (in1) captured;
                tr2 modifier = (tr2) extra;
                yj0 composer = (yj0) p0;
                ((Integer) p1).getClass();
                CameraScreenKt.CountBadge(changed, onClick, modifier, composer, y83.J(1));
                return u;
            }
            case 2: {
                CameraSettings settings = (CameraSettings) captured;
                tr2 modifier = (tr2) extra;
                yj0 composer = (yj0) p0;
                ((Integer) p1).getClass();
                CameraScreenKt.StatusBadges(settings, modifier, composer, y83.J(changed | 1));
                return u;
            }
            case 3: {
                fi0 content = (fi0) captured;
                yj0 composer = (yj0) p0;
                ((Integer) p1).getClass();
                // Unlike the other cases, 1 is ORed after y83.J rather than before.
                content.g(extra, composer, y83.J(changed) | 1);
                return u;
            }
            case 4: {
                bm3 slot = (bm3) captured;
                yn1 content = (yn1) extra;
                yj0 composer = (yj0) p0;
                ((Integer) p1).intValue();
                pi4.e(slot, content, composer, y83.J(changed | 1));
                return u;
            }
            case 5: {
                bm3[] searchBarSlots = (bm3[]) captured;
                yn1 searchBarContent = (yn1) extra;
                yj0 composer = (yj0) p0;
                ((Integer) p1).getClass();
                pi4.f(searchBarSlots, searchBarContent, composer, y83.J(changed | 1));
                return u;
            }
            case 6: {
                in1 displayWidth = (in1) captured;
                in1 displaySupportingText = (in1) extra;
                yj0 composer = (yj0) p0;
                ((Integer) p1).getClass();
                // changed goes in as the first argument, and the final int is the fixed
                // y83.J(385).
                h42.s(changed, displayWidth, displaySupportingText, composer, y83.J(385));
                return u;
            }
            case 7: {
                t92 items = (t92) captured;
                yj0 composer = (yj0) p0;
                ((Integer) p1).getClass();
                items.b(changed, extra, composer, y83.J(1));
                return u;
            }
            case 8: {
                gb2 actions = (gb2) captured;
                yj0 composer = (yj0) p0;
                int flags = ((Integer) p1).intValue();
                // False when the low two bits are exactly 2; for example, flags 6 gives false.
                boolean shouldCompose = (flags & 3) != 2;
                if (composer.O(flags & 1, shouldCompose)) {
                    // Passes 0 as the last argument rather than a y83.J value.
                    actions.b(changed, extra, composer, 0);
                } else {
                    composer.R();
                }
                return u;
            }
            case 9: {
                fc2 fab = (fc2) captured;
                yj0 composer = (yj0) p0;
                ((Integer) p1).getClass();
                fab.b(changed, extra, composer, y83.J(1));
                return u;
            }
            case 10: {
                a93 options = (a93) captured;
                yj0 composer = (yj0) p0;
                ((Integer) p1).getClass();
                options.b(changed, extra, composer, y83.J(1));
                return u;
            }
            default: {
                t35 owner = (t35) captured;
                yj0 composer = (yj0) p0;
                ((Integer) p1).intValue();
                owner.a(extra, composer, y83.J(changed | 1));
                return u;
            }
        }
    }

    /**
     * Fits case 8, which casts captured to gb2 and passes changed and extra to it.
     */
    public SwitchingLambda(gb2 provider, int index, Object key, int flags, byte kind) {
        this.kind = kind;
        this.captured = provider;
        this.changed = index;
        this.extra = key;
    }

    /**
     * Same fields as the constructor below; only the order of the int and extra parameters
     * differs.
     */
    public SwitchingLambda(Object captured, int changed, Object extra, byte kind) {
        this.kind = kind;
        this.captured = captured;
        this.changed = changed;
        this.extra = extra;
    }

    public SwitchingLambda(Object captured, Object extra, int changed, byte kind) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
        this.changed = changed;
    }
}
