/*
 * A plain mutable holder with no locking or volatile fields, shared by the view models of one
 * AutomationController, so access from more than one thread needs coordination elsewhere.
 */
package unnamed

import com.zenrevan.lenscast.automation.schedule.AutomationRule
import kotlinx.coroutines.Job

/**
 * The state that the view models of one AutomationController share: the last queued action, the
 * rules of a save still running (and the ids that save drops), and whether a cancelled save left
 * the stored rules to be saved again.
 */
class AutomationSession {
    var pendingJob: Job? = null
    var pendingRules: List<AutomationRule>? = null
    var removedIds: Set<String> = emptySet()
    var needsResync: Boolean = false
}
