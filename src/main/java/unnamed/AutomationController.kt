/*
 * Observers read rules and device states as StateFlows, while saveRules and testRule are the only
 * methods that change anything. syncState.inProgress can be watched alongside the Job that a save
 * returns.
 */
package unnamed

import com.zenrevan.lenscast.automation.schedule.AutomationRule
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * What AutomationViewModel reads and changes: the stored automation rules, the device states the
 * rules' conditions look at (streaming, viewers, battery level, power save, recording), whether
 * automation is engaged, and whether a save of the rules is running.
 */
interface AutomationController {
    val rules: StateFlow<List<AutomationRule>>
    /**
     * The five device flows are declared StateFlow<*>, so a reader must cast their values to use
     * them.
     */
    val streaming: StateFlow<*>
    val viewers: StateFlow<*>
    val battery: StateFlow<*>
    val power: StateFlow<*>
    val recording: StateFlow<*>
    val automationEnabled: Boolean
    val syncState: AutomationSyncState

    /** Stores [rules] in place of the stored list; the job ends once they are stored. */
    fun saveRules(rules: List<AutomationRule>): Job

    /** Runs the rule's actions now ("Test now"); false for an unknown rule. */
    suspend fun testRule(ruleId: String): Boolean
}

/** inProgress: a save of the rules is running. */
class AutomationSyncState(@JvmField val inProgress: StateFlow<Boolean>)
