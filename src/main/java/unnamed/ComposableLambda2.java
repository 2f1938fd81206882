/*
 * A restart callback for a composable. m takes the composer and the flags, casts the three stored
 * args as its kind requires and calls the one composable that kind names. It passes on the stored
 * changed value after running it through BitUtils.J, and returns x65.a. The two typed constructors
 * fix kind at 7 or at 6. The general constructor accepts any kind, so the values and their types
 * must be chosen to match the branch that kind reaches.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * ComposableLambda's kinds 1 to 11 (restart lambdas of other composables) and their constructors,
 * moved unchanged out of it until the composables they call build; kind 0, the gallery's selection
 * bar, is built there.
 */
final class ComposableLambda2 implements yn1 {
    /**
     * Chooses the branch in m. Kind 0 and every value above 10 fall through to the default branch.
     */
    public final byte kind;
    public final Object arg0;
    public final Object arg1;
    /**
     * The changed flags captured when the callback was built. Every branch except 7 passes them
     * through BitUtils.J before calling its target.
     */
    public final int changed;
    public final Object arg2;

    /**
     * The args must have the types the chosen kind casts them to in m, or m throws
     * ClassCastException.
     */
    ComposableLambda2(Object arg0, Object arg1, Object arg2, int changed, byte kind) {
        // kind is stored as given; nothing here checks it against the types of the args.
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changed = changed;
    }

    @Override
    public final Object m(Object composerArg, Object flagsArg) {
        // Every branch returns this same value.
        x65 unit = x65.a;
        switch (this.kind) {
            case 1: {
                // Each branch casts its args before it calls anything, so a wrong type throws
                // before any composable runs.
                t23 t23Var = (t23) this.arg0;
                i5 i5Var = (i5) this.arg1;
                fi0 fi0Var = (fi0) this.arg2;
                yj0 composer2 = (yj0) composerArg;
                ((Integer) flagsArg).getClass();
                // Cases 1 to 3, 5, 6 and 8 to 11 call their target again with changed | 1 passed
                // through BitUtils.J, which forces bit 0 on before J.
                pi4.h(t23Var, i5Var, fi0Var, composer2, BitUtils.J(this.changed | 1));
                return unit;
            }
            case 2: {
                ModifierChain modifierChain = (ModifierChain) this.arg0;
                androidx.compose.runtime.d dVar = (androidx.compose.runtime.d) this.arg1;
                fi0 fi0Var2 = (fi0) this.arg2;
                yj0 composer3 = (yj0) composerArg;
                ((Integer) flagsArg).getClass();
                VersionExtender.e(modifierChain, dVar, fi0Var2, composer3, BitUtils.J(this.changed | 1));
                return unit;
            }
            case 3: {
                y15 y15Var = (y15) this.arg0;
                MutableState vv2Var = (MutableState) this.arg1;
                fi0 fi0Var3 = (fi0) this.arg2;
                yj0 composer4 = (yj0) composerArg;
                ((Integer) flagsArg).getClass();
                ComposeUtils.y(y15Var, vv2Var, fi0Var3, composer4, BitUtils.J(this.changed | 1));
                return unit;
            }
            case 4: {
                // Kind 4 calls i on the fi0 held in arg0 and passes arg1 and arg2 as its first two
                // arguments.
                fi0 content = (fi0) this.arg0;
                yj0 composer5 = (yj0) composerArg;
                ((Integer) flagsArg).getClass();
                // Here J is applied before OR-ing 1, so bit 0 is set on J's result rather than on
                // changed.
                content.i(this.arg1, this.arg2, composer5, BitUtils.J(this.changed) | 1);
                return unit;
            }
            case 5: {
                qn0 qn0Var = (qn0) this.arg0;
                ModifierChain modifierChain2 = (ModifierChain) this.arg1;
                fi0 fi0Var4 = (fi0) this.arg2;
                yj0 composer6 = (yj0) composerArg;
                ((Integer) flagsArg).getClass();
                vn0.a(qn0Var, modifierChain2, fi0Var4, composer6, BitUtils.J(this.changed | 1));
                return unit;
            }
            case 6: {
                jv4 jv4Var = (jv4) this.arg0;
                xu4 xu4Var = (xu4) this.arg2;
                in1 in1Var = (in1) this.arg1;
                yj0 composer7 = (yj0) composerArg;
                ((Integer) flagsArg).intValue();
                // The callee receives jv4, xu4 and in1 in that order, the same order as the kind 6
                // constructor's parameters.
                mw0.c(jv4Var, xu4Var, in1Var, composer7, BitUtils.J(this.changed | 1));
                return unit;
            }
            case 7: {
                gb2 gb2Var = (gb2) this.arg0;
                yj0 composer8 = (yj0) composerArg;
                ((Integer) flagsArg).getClass();
                // Kind 7 passes J(1) as the flags because changed is forwarded as its own
                // argument.
                int updatedFlags = BitUtils.J(1);
                // The arguments go out as arg0, arg1, changed, arg2. This is the gb2 constructor's
                // parameter order, so each value comes back in the place that constructor took it.
                ComposeUtils.v(gb2Var, this.arg1, this.changed, this.arg2, composer8, updatedFlags);
                return unit;
            }
            case 8: {
                pc2 pc2Var = (pc2) this.arg0;
                fi0 fi0Var5 = (fi0) this.arg2;
                yj0 composer9 = (yj0) composerArg;
                ((Integer) flagsArg).getClass();
                // Kinds 8 and 10 call b on the object in arg0, passing arg1 and the fi0 held in
                // arg2.
                pc2Var.b(this.arg1, fi0Var5, composer9, BitUtils.J(this.changed | 1));
                return unit;
            }
            case 9: {
                wf0 wf0Var = (wf0) this.arg0;
                z94 z94Var = (z94) this.arg1;
                a65 a65Var = (a65) this.arg2;
                yj0 composer10 = (yj0) composerArg;
                ((Integer) flagsArg).getClass();
                sk2.b(wf0Var, z94Var, a65Var, composer10, BitUtils.J(this.changed | 1));
                return unit;
            }
            case 10: {
                cz3 cz3Var = (cz3) this.arg0;
                fi0 fi0Var6 = (fi0) this.arg2;
                yj0 composer11 = (yj0) composerArg;
                ((Integer) flagsArg).getClass();
                cz3Var.b(this.arg1, fi0Var6, composer11, BitUtils.J(this.changed | 1));
                return unit;
            }
            // Reached for kind 11 and also for 0 or any value outside 1 to 10. Any of those fails
            // the first cast unless arg0 holds an ne4.
            default: {
                ne4 ne4Var = (ne4) this.arg0;
                ModifierChain modifierChain3 = (ModifierChain) this.arg1;
                fi0 fi0Var7 = (fi0) this.arg2;
                yj0 composer12 = (yj0) composerArg;
                ((Integer) flagsArg).getClass();
                n73.a(ne4Var, modifierChain3, fi0Var7, composer12, BitUtils.J(this.changed | 1));
                return unit;
            }
        }
    }

    /**
     * unusedFlags is ignored. kind is always 7 for this constructor.
     */
    ComposableLambda2(gb2 gb2Var, Object obj, int changed, Object obj2, int unusedFlags) {
        // obj goes into arg1 and obj2 into arg2. Case 7 forwards them on either side of changed.
        this.kind = (byte) 7;
        this.arg0 = gb2Var;
        this.arg1 = obj;
        this.changed = changed;
        this.arg2 = obj2;
    }

    /**
     * xu4 goes into arg2 and in1 into arg1, the reverse of parameter order. Case 6 reads them back
     * the same way.
     */
    ComposableLambda2(jv4 jv4Var, xu4 xu4Var, in1 in1Var, int changed) {
        // This constructor always sets kind 6, whatever the arguments are.
        this.kind = (byte) 6;
        this.arg0 = jv4Var;
        this.arg2 = xu4Var;
        this.arg1 = in1Var;
        this.changed = changed;
    }
}
