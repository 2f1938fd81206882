package unnamed;

import kotlin.jvm.functions.Function3;

import unnamed.ui.CaptureUi;

/** The interval button's label (kind 3): Stop interval while activeState holds true, else Start interval. */
public final class mo2 implements Function3<Object, Object, Object, Object> {
    final yj4 activeState;
    final byte kind;

    public mo2(yj4 activeState, byte kind) {
        this.activeState = activeState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        CaptureUi.intervalLabel(Boolean.TRUE.equals(activeState.getValue()), ((yj0) composer).composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
