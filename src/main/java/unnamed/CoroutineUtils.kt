/*
 * Kotlin-side versions of the Java launch helpers. launch and launchTask resolve the mask and null
 * arguments the same way and start the block on the scope. withContext is a real suspend function
 * here.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines builders (launch with the $default mask: bit 1 leaves the context empty, bit 2
 * starts DEFAULT; withContext) and Result.throwOnFailure.
 */
@Suppress("UNCHECKED_CAST")
object CoroutineUtils {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        CoroutineBuilders.throwOnFailure(result)
    }

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job {
        // For example, mask 1 launches with the empty context even when a dispatcher is given.
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val mode = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(ctx, mode, block as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun launchTask(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
}
