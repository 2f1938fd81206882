package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onSuccess

/**
 * Queues ranges taken from selection input and feeds merged ranges into the
 * tracker and the change callback.
 */
class ZoneSelector(
    layout: ZoneLayout,
    settings: SettingsContext,
    onZoneChanged: suspend (ZoneUpdateRequest) -> Unit
) : ListenerHolder(layout, settings, onZoneChanged) {

    val targetRanges = Channel<ZoneRange>(Channel.UNLIMITED)
    var lastTargetJob: Job? = null

    /**
     * Tracks the given range together with any queued ranges, runs the update
     * with the merged range and then reports the resulting positions.
     */
    suspend fun updateRange(target: ZoneLayout, range: ZoneRange) {
        val params = tracker

        // Track both packed float coordinates of the range at its time
        params.primary.set(range.bounds, Float.fromBits((range.key shr 32).toInt()))
        // The key packs two floats: the high 32 bits feed primary, the low 32 bits feed secondary.
        params.secondary.set(range.bounds, Float.fromBits((range.key and 0xffffffffL).toInt()))

        var merged = range

        // Merge with any ranges still queued
        combineAll(targetRanges)?.let { previous ->
            params.primary.set(
                previous.bounds,
                Float.fromBits((previous.key shr 32).toInt())
            )
            params.secondary.set(
                previous.bounds,
                Float.fromBits((previous.key and 0xffffffffL).toInt())
            )
            // The current range is the receiver, so it absorbs the combined queued ranges rather
            // than the reverse.
            merged = merged.merge(previous)
        }

        // Run the update with the merged range
        flows {
            target.dispatch(merged)
        }

        // Build zone update request
        val positions = packFloats(
            params.primary.nearest(Float.MAX_VALUE),
            params.secondary.nearest(Float.MAX_VALUE)
        )

        val update = ZoneUpdateRequest(ranges = positions)
        indices.invoke(update)
    }

    /**
     * Queues ranges from the first input entry. Returns whether any range was
     * queued or an update is already running.
     */
    fun hasSelection(input: SelectionInput): Boolean {
        // With no entries nothing is queued and only the running state is reported.
        val contextParam = input.points.firstOrNull() ?: return running
        var hasActivity = false

        // Check each sampling point
        for (sample in contextParam.items) {
            // Flipping both sign bits negates each packed float, e.g. (1.5, -2.0) becomes (-1.5,
            // 2.0).
            val normalizedKey = sample.key xor SIGN_BITS
            val zoneIdx = layout.toIndex(normalizedKey)
            val score = layout.valueAt(zoneIdx)

            if (score != 0f) {
                val range = ZoneRange(
                    key = normalizedKey,
                    bounds = sample.bounds,
                    isCenter = false
                )
                // The channel is unlimited, so trySend fails only once it is closed; a failed send
                // leaves hasActivity unchanged.
                targetRanges.trySend(range).onSuccess { hasActivity = true }
            }
        }

        // Check center point
        val centerKey = contextParam.key xor SIGN_BITS
        // With these flags a center range is queued even when its score is zero.
        val isCenterSelect = input.flags == 12
        val centerScore = layout.valueAt(layout.toIndex(centerKey))

        if (centerScore != 0f || isCenterSelect) {
            val range = ZoneRange(
                key = centerKey,
                bounds = contextParam.bounds,
                isCenter = isCenterSelect
            )
            targetRanges.trySend(range).onSuccess { hasActivity = true }
        }

        return hasActivity || running
    }

    companion object {
        // Sign bits of both packed floats; xor with it negates each of them
        private const val SIGN_BITS = -0x7fffffff80000000L

        /**
         * Merges all ranges currently available in a channel into a single range,
         * or returns null if there are none.
         */
        @JvmStatic
        fun combineAll(source: Channel<ZoneRange>): ZoneRange? {
            val receiveNext = { source.tryReceive().getOrNull() }
            val items = iterator {
                while (true) {
                    // Takes only what is already queued and never suspends; stops at the first
                    // empty or closed receive.
                    yield(receiveNext() ?: break)
                }
            }
            var combined: ZoneRange? = null
            for (value in items) {
                // The first value starts the fold and later ones merge into it in receive order,
                // so a single queued range comes back as is.
                combined = combined?.merge(value) ?: value
            }
            return combined
        }
    }
}
