/*
 * Fetches one audit page through the handler and writes it into the owner's audit result state.
 * The owner's shared generation counter acts as a ticket, so a load that has been overtaken by a
 * later one is dropped instead of overwriting newer data.
 */
package unnamed

import com.zenrevan.lenscast.companion.client.dto.AuditResponse
import java.util.concurrent.CancellationException

/** Loads one audit page; the result is published only if no newer load was started meanwhile. */
class AuditLoadJob(
    val owner: SettingsSync,
    val handler: AutomationWriteHandler,
    val page: Int,
    val current: AuditPage,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        var response: AuditResponse?
        val ticket: Int = owner.generation.incrementAndGet()
        try {
            response = handler.loadAudit(page) as AuditResponse
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of publishing a null page.
            throw e
        } catch (e: Exception) {
            response = null
        }
        // Any job started after this one has incremented generation again, so this stale result is
        // discarded.
        if (owner.generation.get() == ticket) {
            val g =
                owner.auditResult
            // On failure the current page is kept and copied with false.
            val au2 = if (response == null) {
                AuditPage.copyWith(this.current, false)
            } else {
                val entries = response.entries
                val total = response.total
                // For example, 40 entries with a total of 40, or 20 entries following a current
                // 20, both mark the end.
                val endReached = entries.size >= response.total || entries.size <= this.current.entries.size
                AuditPage(entries, total, page, false, endReached)
            }
            g.value = au2
        }
    }
}
