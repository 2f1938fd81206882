package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** Flow whose collection is selected by [kind]; [value] holds the source for that kind. */
@Suppress("UNCHECKED_CAST")
class SuspendTask2(
    val value: Any?,
    val kind: Byte,
) : Flow<Any?> {
    /**
     * Kind 3 emits value once (flowOf); kind 7 runs value as a flow { } block; any other kind
     * treats value as the upstream flow and forwards it.
     */
    override suspend fun collect(oe: FlowCollector<Any?>) {
        when (kind.toInt()) {
            3 -> oe.emit(value)
            // The block emits through the checked collector of kotlinx's flow { } builder.
            7 -> flow<Any?> { (value as suspend FlowCollector<Any?>.() -> Unit)(this) }.collect(oe)
            else -> (value as Flow<Any?>).collect(oe)
        }
    }
}
