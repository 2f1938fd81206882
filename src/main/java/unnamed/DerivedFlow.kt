package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** A value derived from each emission by kind: 3 a set of ids, or null while it is empty. */
class DerivedFlow(private val source: Flow<*>, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.map { value ->
        when (kind.toInt()) {
            3 -> (value as Set<*>).ifEmpty { null }
            else -> Errors.fail()
        }
    }.collect(collector)
}
