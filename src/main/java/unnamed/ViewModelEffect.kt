package unnamed

import com.zenrevan.lenscast.gallery.GalleryViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A screen's work on its view model when the screen opens, by kind: 6 the gallery loads the
 * captures MediaStore holds into the history, then shows its content.
 */
class ViewModelEffect(
    private val model: GalleryViewModel,
    private val completion: Continuation<Any?>?,
    private val kind: Byte,
) : wl2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Any? = { run() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    private suspend fun run() {
        when (kind.toInt()) {
            6 -> {
                withContext(Dispatchers.IO) { model.repository.refresh() }
                model.contentState.value = true
            }
            else -> Errors.fail()
        }
    }
}
