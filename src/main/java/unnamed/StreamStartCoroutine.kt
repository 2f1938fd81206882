/*
 * Turns tap gesture presses into PressState calls, each launched on a separate scope.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launching the calls keeps the gesture coroutine free to await release; released is false if the
 * press was cancelled.
 */
fun streamPressHandler(
  scope: CoroutineScope,
  pressState: PressState,
  pressFeedback: PressFeedback,
): suspend PressGestureScope.(Offset) -> Unit = { offset ->
  scope.launch { pressState.onPress(offset, pressFeedback) }
  val released = tryAwaitRelease()
  scope.launch { pressState.onRelease(released, pressFeedback) }
}
