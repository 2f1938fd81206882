/*
 * Draws a row of up to four settings buttons from one callable whose b method gets a composer and
 * a change mask. Each button pairs a fixed AppUtils2 label with a ButtonCallback built from its
 * gl2 action, the shared labelState and its own byte tag. Each callback is kept across passes
 * unless its action changed or the stored value is the u51.a sentinel. The first button depends on
 * state.visible and the fourth on showFourth, while the second and third are emitted whenever the
 * body runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class SettingsActionButtonsLambda implements yl2 {
    public final ActionButtonsState state;
    public final gl2 firstAction;
    public final gl2 secondAction;
    public final gl2 thirdAction;
    public final boolean showFourth;
    public final gl2 fourthAction;
    public final MutableState labelState;

    public SettingsActionButtonsLambda(ActionButtonsState state, gl2 firstAction,
            gl2 secondAction, gl2 thirdAction,
            boolean showFourth, gl2 fourthAction,
            MutableState labelState) {
        this.state = state;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.showFourth = showFourth;
        this.fourthAction = fourthAction;
        this.labelState = labelState;
    }

    @Override
    public final Object b(Object p1, Object p2, Object p3) {
        qo2 composer = (qo2) p2;
        int changed = (Integer) p3;
        // The body runs only when S returns true; otherwise V is called and no button is emitted.
        // The second argument is false only when bits 0 and 4 of changed are 0 and 1: changed = 16
        // gives 16 & 0x11 = 16, so it is false, while changed = 17 gives 17, so it is true.
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            boolean visible = state.visible;
            MutableState labelValue = labelState;
            je0 emptyKey = u51.a;
            if (visible) {
                composer.b0(-1770619477);
                e41 label = AppUtils2.firstLabel;
                gl2 action = this.firstAction;
                // The stored callback is reused unless f reports a different action or the stored
                // value is the u51.a sentinel, so a new action always gets a new ButtonCallback;
                // the second, third and fourth buttons repeat this check.
                boolean actionChanged = composer.f(action);
                Object onClick = composer.P();
                if (actionChanged || onClick == emptyKey) {
                    // Tags 6 to 9 give each button's ButtonCallback its own byte, and all four
                    // callbacks share the same labelState.
                    onClick = new ButtonCallback(action, labelValue, (byte) 6);
                    composer.k0(onClick);
                }
                ob.f(label, (gl2) onClick, null, null, false, null, null, composer, 6, 508);
            } else {
                // The branch without the first button still calls b0, with key -1830359577, so the
                // p(false) that follows is matched on both paths; the fourth button's else branch
                // reuses that key.
                composer.b0(-1830359577);
            }
            composer.p(false);
            e41 label = AppUtils2.secondLabel;
            gl2 action = this.secondAction;
            boolean actionChanged = composer.f(action);
            Object onClick = composer.P();
            if (actionChanged || onClick == emptyKey) {
                onClick = new ButtonCallback(action, labelValue, (byte) 7);
                composer.k0(onClick);
            }
            ob.f(label, (gl2) onClick, null, null, false, null, null, composer, 6, 508);
            label = AppUtils2.thirdLabel;
            gl2 thirdAction = this.thirdAction;
            boolean thirdChanged = composer.f(thirdAction);
            Object onThirdClick = composer.P();
            if (thirdChanged || onThirdClick == emptyKey) {
                onThirdClick = new ButtonCallback(thirdAction, labelValue, (byte) 8);
                composer.k0(onThirdClick);
            }
            ob.f(label, (gl2) onThirdClick, null, null, false, null, null, composer, 6, 508);
            if (!showFourth) {
                composer.b0(-1766514209);
                label = AppUtils2.fourthLabel;
                gl2 fourthAction = this.fourthAction;
                boolean fourthChanged = composer.f(fourthAction);
                Object onFourthClick = composer.P();
                if (fourthChanged || onFourthClick == emptyKey) {
                    onFourthClick = new ButtonCallback(fourthAction, labelValue, (byte) 9);
                    composer.k0(onFourthClick);
                }
                ob.f(label, (gl2) onFourthClick, null, null, false, null, null, composer, 6, 508);
            } else {
                composer.b0(-1830359577);
            }
            composer.p(false);
        } else {
            composer.V();
        }
        return q67.a;
    }
}
