/*
 * Coroutine body that runs once per create and may reset inputState to fallback. It parses the
 * current input with jj6.g0 and turns a non-null result into text with vu3.i, min and max. It then
 * writes fallback unless enabledState is true and l83.m accepts that text against fallback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

public final class ClampedValueSync extends bn6 implements wl2 {
    public final int min;
    public final int max;
    public final String fallback;
    public final MutableState inputState;
    public final MutableState enabledState;

    public ClampedValueSync(int min, int max, String str, MutableState mutableStateHolder, MutableState stateFlow, Continuation continuation) {
        super(2, continuation);
        this.min = min;
        this.max = max;
        this.fallback = str;
        this.inputState = mutableStateHolder;
        this.enabledState = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClampedValueSync(this.min, this.max, this.fallback, this.inputState, this.enabledState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to pc1 but not otherwise used; only the continuation passes
        // to the new instance.
        ClampedValueSync clampedValueSync = (ClampedValueSync) create((pc1) obj, (Continuation) obj2);
        q67 unit = q67.a;
        clampedValueSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l34.w(obj);
        Integer numParseIntOrNull = jj6.g0((String) this.inputState.getValue());
        // Stays null when jj6.g0 yields null, so unparsable text reaches the check below as null.
        String strNum = null;
        if (numParseIntOrNull != null) {
            strNum = new Integer(vu3.i(numParseIntOrNull, this.min, this.max)).toString();
        }
        if (!((Boolean) this.enabledState.getValue()).booleanValue() || !l83.m(strNum, this.fallback)) {
            this.inputState.setValue(this.fallback);
        }
        return q67.a;
    }
}
