/*
 * Invoked as a suspend lambda, calls one ControllerState callback picked by label: 0, 2, 4 start;
 * 5, 7 resume; 3, 6 pause; 1 and any other value stop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResumableCall(
    private val owner: ControllerState,
    private val label: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (label.toInt()) {
            0 -> owner.onStart()
            1 -> owner.onStop()
            2 -> owner.onStart()
            3 -> owner.onPause()
            4 -> owner.onStart()
            5 -> owner.onResume()
            6 -> owner.onPause()
            7 -> owner.onResume()
            else -> owner.onStop()
        }
    }
}
