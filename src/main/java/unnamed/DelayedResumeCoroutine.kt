/*
 * Waits delayMs in two steps, the last 8 ms separately, then resumes any host continuation with
 * the elapsed time.
 */
package unnamed

class DelayedResumeCoroutine(private val delayMs: Long, private val host: DelayedResumeHost) {
    suspend fun run() {
        DelayUtils.delayFor(delayMs - 8L)
        DelayUtils.delayFor(8L)
        host.continuation?.resumeWith(Outcome(ElapsedTime(delayMs)))
    }
}
