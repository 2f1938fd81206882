// Stand-in: Compose UI 1.9's PointerInputEventHandler (the gesture block that pointerInput runs),
// which the served Compose UI 1.7.2 lacks; unnamed.xr4 hands it to 1.7.2's pointerInput.
package androidx.compose.ui.input.pointer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A pointer-input gesture block: suspend fun PointerInputScope.invoke(). */
public interface PointerInputEventHandler {
    Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation);
}
