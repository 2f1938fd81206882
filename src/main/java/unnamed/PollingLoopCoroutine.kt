package unnamed

/**
 * Emits an increasing tick every five seconds. Each cycle runs the owner's two
 * preparation steps and, until a start attempt succeeds, cancels the current job,
 * advances the generation and retries with the configured interval (50 when unset).
 *
 * @property owner The [SettingsSync] that owns this coroutine.
 */
class PollingLoopCoroutine(
    private val owner: SettingsSync
) {
    suspend fun run(collector: ValueCollector) {
        var tick = 0L
        var retry = true

        while (true) {
            owner.prepareCycle()
            owner.awaitCycle()

            // Once tryStart succeeds, retry stays false and later cycles only prepare and emit
            // ticks.
            if (retry) {
                val syncInterval = (owner.settingsState.value as SyncSettings?)?.pollInterval ?: 50

                // Cancel any existing job and move to a new generation
                owner.job?.cancel(null)
                owner.job = null
                // Each attempt runs under a fresh generation, after the old job is cancelled and
                // dropped.
                owner.generation.incrementAndGet()

                retry = !owner.tryStart(syncInterval)
            }

            tick += 1L

            // Ticks start at 1 and are emitted before the five-second wait.
            collector.emit(tick)
            DelayUtils.delayFor(5_000L)
        }
    }
}
