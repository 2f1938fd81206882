package unnamed

/**
 * [ScrollConnection] that consumes nothing in the pre phase and, while
 * [enabled], hands the remaining post-phase delta and velocity to [source].
 */
class TimeOffsetSource(
    val source: ZoneLayout,
    var enabled: Boolean,
) : ScrollConnection {

    override suspend fun onPreFling(available: Long): ZoneUpdateRequest {
        return ZoneUpdateRequest(0L)
    }

    override fun onPreScroll(phase: Int, localMillis: Long): Long {
        return 0L
    }

    // Returns the part of the velocity that the fling left unused.
    override suspend fun onPostFling(
        clientSendMillis: Long,
        clientReceiveMillis: Long,
    ): ZoneUpdateRequest {
        var adjustment = 0L
        if (enabled) {
            // A new fling is started only when the source is not already flinging. Otherwise
            // nothing counts as consumed.
            if (!source.flinging) {
                adjustment = source.fling(clientReceiveMillis).packedValue
            }
            // When disabled, zero is returned instead of the available velocity.
            adjustment = ZoneUpdateRequest.subtract(clientReceiveMillis, adjustment)
        }
        return ZoneUpdateRequest(adjustment)
    }

    override fun onPostScroll(
        phase: Long,
        localMillis: Int,
        serverMillis: Long,
    ): Long {
        // Deltas are ignored while the state is already scrolling. The direction is reversed
        // before and after dispatch so the result matches the caller's orientation.
        if (enabled && !source.state.isScrollInProgress()) {
            return source.toOffset(
                source.reverseIfNeeded(
                    source.state.dispatchRawDelta(
                        source.reverseIfNeeded(
                            source.deltaOf(serverMillis)
                        )
                    )
                )
            )
        }
        return 0L
    }
}
