package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Collector wrapper chosen by kind. The constructor without a kind argument always gives kind 0.
 */
class SuspendWrapper2 : Flow<Any?> {

    @JvmField val kind: Byte
    @JvmField val next: Flow<Any?>
    @JvmField val block: suspend (Any?) -> Any?

    constructor(block: suspend (Any?) -> Any?, next: Flow<Any?>) {
        this.kind = 0
        this.block = block
        this.next = next
    }

    constructor(next: Flow<Any?>, block: suspend (Any?) -> Any?, kind: Byte) {
        this.kind = kind
        this.next = next
        this.block = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.kind.toInt()) {
            // onStart: the block gets the collector before the upstream is collected; if it
            // throws, the exception propagates and the upstream is not collected.
            0 -> next.onStart { block(this) }.collect(collector)
            // dropWhile: values are dropped while the block returns true; from the first false
            // on, every value passes. The flag is fresh for each collect call.
            1 -> next.dropWhile { block(it) as Boolean }.collect(collector)
            // onEach: the block runs for each value before it is passed on.
            else -> next.onEach { block(it) }.collect(collector)
        }
    }
}
