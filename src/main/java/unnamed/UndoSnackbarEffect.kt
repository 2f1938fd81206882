/*
 * Runs as a coroutine body. When a deletion is pending, it shows a short snackbar with an Undo
 * action and suspends until the snackbar closes. Tapping Undo calls the view model's undoDelete; a
 * timeout or a dismissal leaves the deletion as it is.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import com.zenrevan.lenscast.gallery.GalleryViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The gallery's undo: while a deletion waits (pendingTrash), a snackbar says how many went to the
 * trash; its Undo brings them back through the view model.
 */
class UndoSnackbarEffect(
    private val host: c66,
    private val message: String,
    private val undoLabel: String,
    private val model: GalleryViewModel,
    private val pendingTrash: MutableState<Any?>,
    private val completion: Continuation<Any?>?,
) : wl2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Wrapping run() in a suspend lambda lets it start on the caller's continuation; the call
        // returns COROUTINE_SUSPENDED while the snackbar is shown.
        val block: suspend () -> Any? = { run() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    private suspend fun run() {
        if (pendingTrash.value == null) {
            return
        }
        if (host.state.showSnackbar(message, undoLabel, false, SnackbarDuration.Short) == SnackbarResult.ActionPerformed) {
            model.undoDelete()
        }
    }
}
