package unnamed

/**
 * Press callback that, when [source] is set, runs a [PressInteractionBlock]
 * for the pressed position through [ScopeRunner.runScoped].
 */
class LatestFrameCollector(
    private val source: EventEmitter?,
    private val sink: PressTracker
) : suspend (Suspender, PackedOffset) -> Unit {
    override suspend operator fun invoke(snapshot: Suspender, offset: PackedOffset) {
        // Without a source there is nowhere to report the press, so the callback returns at once.
        val res = source ?: return
        ScopeRunner.runScoped(PressInteractionBlock(snapshot, sink, offset, res, null))
    }
}
