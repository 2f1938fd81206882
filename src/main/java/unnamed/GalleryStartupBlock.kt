/*
 * Serves as the body of a coroutine launched in a scope. invoke wraps run in a suspend lambda and
 * starts it directly on the given continuation, so the result or the suspension marker goes
 * straight back to the launcher. run picks its job from kind and works only through
 * viewModel.repository.
 */
package unnamed

import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.gallery.GalleryViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The gallery view model's work from its creation, by kind: 0 loads the captures MediaStore holds
 * into the history; 1 drops pending deletions whose capture has left the history.
 */
class GalleryStartupBlock(
    private val viewModel: GalleryViewModel,
    private val completion: Continuation<Any?>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { run() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun run() {
        val repository = viewModel.repository
        when (kind.toInt()) {
            // withContext suspends until refresh finishes on the IO dispatcher.
            0 -> withContext(Dispatchers.IO) { repository.refresh() }
            // Runs as long as the items flow emits. Each emission rebuilds the id set, and
            // retainPending keeps only those ids.
            1 -> repository.items().collect { items ->
                val ids = (items as List<*>).map { (it as CaptureHistory).id }.toSet()
                repository.retainPending(ids)
            }
            else -> Errors.fail()
        }
    }
}
