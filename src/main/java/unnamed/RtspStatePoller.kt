package unnamed

import androidx.compose.runtime.MutableState

/**
 * While [resolver] is set, polls the current RTSP sessions every two seconds and records a
 * connection event for each session that appeared or disappeared since the last poll.
 */
private suspend fun pollRtspStates(value: RtspStatusMonitor, resolver: Boolean) {
    val events = value.connectionEvents
    if (!resolver) return
    var registry: Set<String> = emptySet()
    while (true) {
        // The delay comes before the first fetch, so no event is recorded during the first two
        // seconds.
        sq.u(2000L)
        // A failed fetch counts as no sessions. Every known session is then recorded as closed and
        // reported again on the next successful poll.
        val sessions = runCatching { value.sessionSource.fetchSessions() }.getOrDefault(emptyList())
        val current = sessions.map { session -> session.id }.toSet()
        // Each event carries the current session count, not a per-session number.
        w64.x(current, registry).forEach { _ ->
            events.record(StreamProtocol.RTSP, true, current.size)
        }
        w64.x(registry, current).forEach { _ ->
            events.record(StreamProtocol.RTSP, false, current.size)
        }
        registry = current
    }
}

/**
 * Animates [groupName] to 1 when [userName] is set and to 0 otherwise, then calls [caller].
 */
private suspend fun pollRtspEnabled(groupName: wd, userName: Boolean, spec: xh4, caller: in1) {
    val target = if (userName) 1f else 0f
    groupName.a(target, spec)
    caller.a()
}

/**
 * Ends the press held in [userNameTemp]: emits a release when [released] is set and a cancel
 * otherwise through [groupNameTemp], then clears the press.
 */
private suspend fun pollRtspValue(groupNameTemp: vu2?, userNameTemp: MutableState<Any?>, released: Boolean) {
    val tag = userNameTemp.value as cj3? ?: return
    val group = if (released) dj3(tag) else bj3(tag)
    if (groupNameTemp != null) {
        groupNameTemp.a(group)
    }
    userNameTemp.value = null
}
