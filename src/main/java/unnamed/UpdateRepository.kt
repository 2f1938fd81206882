/*
 * Wraps UpdateCheckUseCase in state flows. check marks a check as running, launches it in the
 * caller's scope, stores its result and clears the flag afterwards.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The update state the update view model reads: the last check's answer (an UpdateCheckResult,
 * null before the first check), whether a check runs, and the download's progress (null: no
 * download; the tree holds no download code). [check] asks the app's update checker.
 */
class UpdateRepository(private val checker: UpdateCheckUseCase) {
    private val result = MutableStateFlow<Any?>(null)
    private val checking = MutableStateFlow(false)

    /** The last check's answer. */
    @JvmField val checkStateFlow: StateFlow<Any?> = result
    /** Whether a check runs. */
    @JvmField val downloadStateFlow: StateFlow<Boolean> = checking
    /** The download's progress. */
    @JvmField val installStateFlow: StateFlow<Any?> = MutableStateFlow(null)

    /** Starts a check in scope unless one runs. */
    fun check(scope: CoroutineScope) {
        // The flag is set before the launch, so calls made while a check is in flight return here
        // without starting another.
        if (checking.value) return
        checking.value = true
        scope.launch {
            try {
                // result changes only when check returns; if it throws, the previous answer stays.
                result.value = checker.check()
            } finally {
                // Cleared in finally, so a check that throws or is cancelled does not block later
                // checks.
                checking.value = false
            }
        }
    }
}
