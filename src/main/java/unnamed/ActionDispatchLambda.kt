/*
 * Builds a dispatch block from the coroutine scope and request and hands it to source, through f
 * or through A0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ActionDispatchLambda(private val source: ComposeScope, private val request: y15) {
    private suspend fun runDispatch(receiver: CoroutineScope) {
        val scope = receiver
        source.f(DispatchBlock(scope, request, null))
    }

    /**
     * The cast throws ClassCastException when source is not an es4.
     */
    private suspend fun runVariant(receiver: CoroutineScope) {
        val scope = receiver
        (source as es4).A0(VariantDispatchBlock(scope, request, null))
    }
}
