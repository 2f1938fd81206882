/*
 * Runs one of two suspending operations against the quota store, chosen by kind, and wraps the
 * outcome in a result object.
 */
package unnamed

/** Kind 0 probes [owner] for the given flag, kind 1 runs a lookup; both report an attempt count. */
class ProbeJob(
    val owner: QuotaStore,
    val attempts: Int,
    val kind: Byte,
) : suspend (Boolean) -> Any {
    override suspend fun invoke(flag: Boolean): Any {
        when (kind.toInt()) {
            0 -> {
                val ic: ProbeOutcome

                val ok: Boolean = flag
                val r11 = ok
                try {
                    ic = owner.probe(r11) as ProbeOutcome
                } catch (e: Throwable) {
                    var count = attempts
                    if (r11) {
                        count = owner.counter().next()
                    }
                    return ProbeResult(ProbeFailure(e, count), r11)
                }
                return ProbeResult(ic, r11)
            }
            else -> {
                val found: Any? = (owner.lookup.value as LookupSource).query(QueryBlock(3, null, 2))
                var count = attempts
                if (flag) {
                    count = owner.counter().next()
                }
                // A null lookup result is given hash 0.
                return QueryResult(found, found?.hashCode() ?: 0, count)
            }
        }
    }
}
