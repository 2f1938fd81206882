package unnamed

/** Waits in milliseconds between reconnect attempts; attempts past the end wait the last one. */
class BackoffPolicy(val delaysMs: List<Long> = listOf(1_000L, 2_000L, 5_000L, 10_000L))
