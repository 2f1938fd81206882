/*
 * Pointer input handler with three shared instances, for modes 0, 1 and 2. For every mode, invoke
 * reads the mode and returns Unit at once, without reading any events from the scope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PointerHandler implements PointerInputEventHandler {
    public static final PointerHandler initialHandler;
    public static final PointerHandler secondaryHandler;
    public static final PointerHandler tertiaryHandler;
    public final byte mode;

    static {
        initialHandler = new PointerHandler((byte) 0);
        secondaryHandler = new PointerHandler((byte) 1);
        tertiaryHandler = new PointerHandler((byte) 2);
    }

    public PointerHandler(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(PointerInputScope sessionCallback2, Continuation continuation) {
        byte mode = this.mode;
        return Unit.INSTANCE;
    }
}
