package unnamed

import kotlin.coroutines.coroutineContext

/** Flow whose collection is selected by [kind]; [value] holds the source for that kind. */
@Suppress("UNCHECKED_CAST")
class SuspendTask2(
    val value: Any?,
    val kind: Byte,
) : ResultFlow {
    /**
     * Kinds 0 to 9 pick a source type for value; any other kind treats value as a SourceFlow.
     */
    override suspend fun collect(oe: Emitter) {
        when (kind.toInt()) {
            0 -> CloseableUtils.withScope(SuspendTask2Block(oe, this, null))
            1 -> (value as BlockFlow).collect(Emitter2(oe, 5))
            2 -> (value as BlockFlow).collect(Emitter2(oe, 6))
            3 -> oe.emit(value as ReplayCacheAction)
            4 -> {
                // Marker that identifies an abort thrown for this collection.
                val held = Any()
                val holder = ObjectHolder()
                try {
                    val af = value as SuspendFunction2
                    af.collect(SuspendBlock2(holder, oe, held, 9))
                } catch (q: CollectionAbortedException) {
                    // Only an abort carrying this collection's own marker ends it quietly; an
                    // abort raised for another collection still propagates.
                    if (q.owner !== held) {
                        throw q
                    }
                }
            }
            5 -> (value as SuspendFunction2).collect(Emitter2(oe, 14))
            6 -> {
                val w = value as SharedFlowView
                CoroutineWork.collectAll(w.source, Emitter2(oe, 16))
            }
            7 -> {
                val jo = Emitter3(oe, coroutineContext)
                try {
                    (value as suspend (Emitter3) -> Unit)(jo)
                } finally {
                    jo.releaseIntercepted()
                }
            }
            8 -> {
                val holder = PrimitiveHolder()
                CoroutineWork.collectAll(value as MessageEvent, MultiStepCollector(holder, oe, 19))
            }
            9 -> {
                val nes = value as Array<ResultFlow>
                CombineUtils.combineAll(oe, ArraySupplier(nes, 3), CombineTransform(3, null), nes)
            }
            else -> (value as SourceFlow).collect(ForwardingEmitter(oe, 9))
        }
    }
}
