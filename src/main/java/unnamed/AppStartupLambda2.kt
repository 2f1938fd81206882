/*
 * Implements a resumable state machine for three combine-and-collect jobs, chosen by mode. On
 * first entry a mode reads two sources and wraps them with a combiner in CombinedFlow. It then
 * sets started and hands the combined flow, a collector and itself as continuation to
 * AutomationComposables.collect. If collect suspends, the marker goes back to the caller, which
 * later calls invokeSuspend again with the outcome. That second entry only checks the result and
 * returns Unit. Modes outside 1 to 3 return Unit at once.
 */
package unnamed

import com.zenrevan.lenscast.MainApplication
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Modes 1 to 3 of AppStartupLambda, moved here until the flows and collectors they name exist
// (settings().primaryFlow/secondaryFlow/watchedFlow, status().statusFlow, primaryState/
// secondaryState, CombinedFlow and the combine/collect lambdas). Not in the build.
private class AppStartupLambda2(val application: MainApplication, val mode: Byte) {
    /**
     * One flag serves all modes, since an instance runs only the mode it was built with. The flag
     * separates the first entry from the resumption.
     */
    var started = false

    /**
     * result is what the previous resumption delivered. Only its failure matters, since both
     * branches pass it to throwOnFailure and never read its value.
     */
    fun invokeSuspend(result: Any?): Any? {
        when (mode.toInt()) {
            1 -> {
                // Combines two settings flows and collects the result.
                val coroutine_suspended = COROUTINE_SUSPENDED
                when {
                    started -> {
                        // On resumption a failed collect surfaces here as a thrown exception.
                        // Otherwise control falls through to return Unit.
                        throwOnFailure(result)
                    }
                    else -> {
                        throwOnFailure(result)
                        val left = application.settings().primaryFlow
                        val right = application.settings().secondaryFlow

                        val launch2 = CombinedFlow(left, right, StateTaskRunnable(application, null))

                        // Set after both flows are read and combined, so a resumption after
                        // collect does not rebuild the combined flow.
                        started = true
                        if (AutomationComposables.collect(
                                launch2,
                                DispatchRunnable(application, null, 0.toByte()),
                                this
                            ) == coroutine_suspended
                        ) {
                            // Returning the suspension marker hands control back to the caller,
                            // and the next call arrives with started already true.
                            return coroutine_suspended
                        }
                    }
                }
                // Reached either when collect returned without suspending or after resumption.
                return Unit
            }

            2 -> {
                // Combines a settings flow with a status flow and collects the result.
                val coroutine_suspended = COROUTINE_SUSPENDED
                when {
                    started -> {
                        throwOnFailure(result)
                    }
                    else -> {
                        throwOnFailure(result)
                        val left = application.settings().watchedFlow
                        val right = application.status().statusFlow

                        // HandlerDispatcher is the combiner here, where mode 1 uses a
                        // StateTaskRunnable. The collector is a DispatchRunnable of kind 1 instead
                        // of kind 0.
                        val launch2 = CombinedFlow(left, right, HandlerDispatcher(application, null))

                        started = true
                        if (AutomationComposables.collect(
                                launch2,
                                DispatchRunnable(application, null, 1.toByte()),
                                this
                            ) == coroutine_suspended
                        ) {
                            return coroutine_suspended
                        }
                    }
                }
                return Unit
            }

            3 -> {
                // Combines the application's two state flows and collects the result.
                val coroutine_suspended = COROUTINE_SUSPENDED
                when {
                    started -> {
                        throwOnFailure(result)
                    }
                    else -> {
                        throwOnFailure(result)
                        val left3 = application.primaryState
                        val left4 = application.secondaryState

                        // Unlike modes 1 and 2, this mode reads state held on the application
                        // itself rather than settings or status.
                        val launch2 = CombinedFlow(left3, left4, SuspendTask(3, null))

                        started = true
                        // AudioRestrictionMode is the collector for this mode in place of a
                        // DispatchRunnable.
                        if (AutomationComposables.collect(
                                launch2,
                                AudioRestrictionMode(application, null),
                                this
                            ) == coroutine_suspended
                        ) {
                            return coroutine_suspended
                        }
                    }
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
