/*
 * Composes a row of two buttons for the capture screen from a CaptureViewModel and a boolean
 * State. The first button runs a CaptureAction of kind 3 on the view model. The second runs kind
 * 4, takes its colors from the State and passes the same State to its content lambda. Both click
 * actions are remembered in the composer, and the row is emitted as a layout node opened by
 * composer.a0() and closed by composer.p(true).
 */
package unnamed;

import androidx.compose.runtime.State;
import com.zenrevan.lenscast.capture.CaptureViewModel;

/**
 * The capture screen's quick actions (a photo; the interval capture started or stopped, its button
 * coloured while it runs), moved out of ContentLambda3 (its kind 0).
 */
public final class CaptureQuickActions implements yn1 {
    public final Object first;
    public final Object second;

    public CaptureQuickActions(CaptureViewModel model, State activeState) {
        this.first = model;
        this.second = activeState;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
                CaptureViewModel captureViewModel = (CaptureViewModel) this.first;
                State activeState = (State) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                // The two low bits of intValue drive this check. The first argument is bit 0, and
                // the second is false only when the two bits read 0b10. For 2 the call gets (0,
                // false), for 3 it gets (1, true), and for 0 it gets (0, true).
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    kg1 rowModifier = tc4.a;
                    dw3 measurePolicy = cw3.a(new mi(12.0f, true, new ii0((byte) 2)), g5.k0, composer, 6);
                    long compositeKey = composer.T;
                    // Folds the 64-bit composer.T into an int by XORing its high and low halves.
                    // For 0x0000000100000002 the hash is 1 ^ 2 = 3. The same fold is repeated in
                    // every layout block of this file, so keep them all identical.
                    int compositeKeyHash = (int) (compositeKey ^ (compositeKey >>> 32));
                    ub3 currentCompositionLocalMap = composer.l();
                    tr2 materializedModifier = rm3.P(composer, rowModifier);
                    pj0.j.getClass();
                    sk0 nodeFactory = oj0.b;
                    // Exactly one of the two calls below runs before the c63 writes, so the node
                    // exists before its policy, locals, key and modifier are set on it.
                    composer.a0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    // Every layout block in this file makes these five c63 calls in this same
                    // order.
                    c63.r(composer, oj0.e, measurePolicy);
                    c63.r(composer, oj0.d, currentCompositionLocalMap);
                    c63.k(composer, compositeKeyHash, oj0.f);
                    c63.n(composer, oj0.g);
                    c63.r(composer, oj0.c, materializedModifier);
                    boolean changed = composer.h(captureViewModel);
                    Object onClick = composer.L();
                    // A new click lambda is created and stored with composer.g0 only when
                    // captureViewModel changed or the stored value is tj0.a. Otherwise the stored
                    // instance is reused. The same pattern repeats for every remembered value in
                    // this file.
                    if (changed || onClick == tj0.a) {
                        onClick = new CaptureAction(captureViewModel, (byte) 3);
                        composer.g0(onClick);
                    }
                    // The first button takes the remembered action and a fresh kc2.J() modifier,
                    // with default colors and a fixed content lambda.
                    ge1.a((in1) onClick, kc2.J(), false, null, null, null, null, null, z62.l, composer, 805306368, 508);
                    boolean secondChanged = composer.h(captureViewModel);
                    Object secondOnClick = composer.L();
                    if (secondChanged || secondOnClick == tj0.a) {
                        secondOnClick = new CaptureAction(captureViewModel, (byte) 4);
                        composer.g0(secondOnClick);
                    }
                    // This second action is remembered separately from the first, so each button
                    // keeps its own instance across recompositions.
                    in1 secondAction = (in1) secondOnClick;
                    tr2 buttonModifier = kc2.J();
                    ex buttonColors;
                    // Button colors follow activeState on each pass. Each branch uses its own
                    // composer.X key and ends with composer.p(false).
                    if (((Boolean) activeState.getValue()).booleanValue()) {
                        composer.X(-2099548245);
                        o83 buttonDefaults = fx.a;
                        // The running colors take the w color of the scheme read from zf0.a and
                        // need the composer; the idle colors below are built from the scheme
                        // alone.
                        buttonColors = fx.a(((wf0) composer.j(zf0.a)).w, composer);
                        composer.p(false);
                    } else {
                        composer.X(-2099543715);
                        o83 buttonDefaults = fx.a;
                        buttonColors = fx.b((wf0) composer.j(zf0.a));
                        composer.p(false);
                    }
                    // The content lambda is wrapped under its own key and gets activeState, so
                    // what it shows can follow the same state as the colors.
                    ge1.a(secondAction, buttonModifier, false, null, buttonColors, null, null, null, z62.N(-1057837112, new mo2(activeState, (byte) 3), composer), composer, 805306368, 492);
                    // Matches the composer.a0() opened for the row.
                    composer.p(true);
                } else {
                    // When composer.O returns false, no row or buttons are emitted on this pass.
                    composer.R();
                }
                // Both branches return x65.a.
                return x65.a;
    }
}
