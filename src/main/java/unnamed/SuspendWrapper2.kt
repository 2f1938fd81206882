package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Collector wrapper chosen by kind. The constructor without a kind argument always gives kind 0.
 */
class SuspendWrapper2 : SuspendBlock {

    @JvmField val kind: Byte
    @JvmField val next: SuspendBlock
    @JvmField val block: suspend (Any?) -> Any?

    constructor(block: suspend (Any?) -> Any?, next: SuspendBlock) {
        this.kind = 0
        this.block = block
        this.next = next
    }

    constructor(next: SuspendBlock, block: suspend (Any?) -> Any?, kind: Byte) {
        this.kind = kind
        this.next = next
        this.block = block
    }

    override suspend fun collect(collector: Collector) {
        when (this.kind.toInt()) {
            0 -> {
                // Runs the block against a wrapped collector first, then collects the upstream.
                val wrapped = ScopeWrapper(collector, coroutineContext)
                try {
                    block(wrapped)
                } finally {
                    // Released in finally, so this also runs when the block throws. In that case
                    // the exception propagates and the upstream is not collected.
                    wrapped.releaseIntercepted()
                }
                next.collect(collector)
            }
            1 -> {
                val ref = Ref.BooleanRef()
                // A fresh flag is made for each collect call, so state is never shared between
                // collections.
                next.collect(EuiccViewController(ref, collector, block, 8))
            }
            else -> {
                next.collect(CollectorAdapter(collector, block, 10))
            }
        }
    }
}
