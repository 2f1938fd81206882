/*
 * Each upstream value is mapped only while the flow is collected; nothing runs before collect is
 * called.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * A value derived from each emission by kind: 3 a set of ids, or null while it is empty; 4 the same
 * set as a PendingTrash.
 */
class DerivedFlow(private val source: Flow<*>, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.map { value ->
        when (kind.toInt()) {
            // An empty set becomes null, so collectors see null rather than an empty set; a
            // non-empty set passes through unchanged.
            3 -> (value as Set<*>).ifEmpty { null }
            // let is skipped on null, so an empty set yields null rather than an empty
            // PendingTrash.
            4 -> (value as Set<*>).ifEmpty { null }?.let { PendingTrash(it) }
            else -> Errors.fail()
        }
    }.collect(collector)
}
