package unnamed

import android.util.Log
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.core.CrashMarkerJournal
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Startup tasks of the application; the mode picks which one runs.
class AppStartupLambda(
    val application: MainApplication,
    completion: Continuation<Unit>?,
    val mode: Byte,
) : AbstractSuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Set just before the suspending call, so a resumed run skips the setup and goes straight to
     * the code after the suspension point.
     */
    var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AppStartupLambda(application, completion as Continuation<Unit>, mode)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as AppStartupLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Any mode other than 0 to 3 falls through to the delayed-launch branch.
        when (mode.toInt()) {
            0 -> {
                // Waits five minutes, then resets the crash counter.
                val coroutine_suspended = COROUTINE_SUSPENDED
                when {
                    started -> {
                        throwOnFailure(result)
                    }
                    else -> {
                        throwOnFailure(result)
                        started = true
                        // 300_000 ms is 5 × 60 × 1000, so the reset happens only after five
                        // minutes of uptime without the run being cancelled.
                        if (Coroutines.delay(
                                300_000L,
                                this
                            ) == coroutine_suspended
                        ) {
                            return coroutine_suspended
                        }
                    }
                }

                // A default State is serialized to JSON and written while holding the store's
                // lock, so the write does not interleave with other holders of that lock.
                val store = application.crashMarkerJournal.value
                synchronized(store.lock) {
                    writeTextOrLog(
                        store.file,
                        store.adapter.value.toJson(CrashMarkerJournal.State()),
                        "Failed to persist crash-marker reset"
                    )
                }

                Log.d("MainApplication", "Crash counter reset after a clean uptime window")
                return Unit
            }

            1 -> {
                // Combines two settings flows and collects the result.
                val coroutine_suspended = COROUTINE_SUSPENDED
                when {
                    started -> {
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

            else -> {
                // Waits 300 ms, then launches the delayed task once.
                val coroutine_suspended = COROUTINE_SUSPENDED
                when {
                    started -> {
                        throwOnFailure(result)
                    }
                    else -> {
                        throwOnFailure(result)
                        started = true
                        // The 300 ms wait runs before the flag check, so the launch comes at least
                        // 300 ms after this mode starts.
                        if (Coroutines.delay(300L, this) == coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                }

                // The flag is checked and set on the current thread; later runs of this mode skip
                // the launch.
                if (!application.delayedTaskLaunched) {
                    application.delayedTaskLaunched = true
                    CoroutineBuilders.launch(
                        application.applicationScope,
                        null,
                        null,
                        MainApplicationStart(application, null, 11.toByte()),
                        3
                    )
                }
                return Unit
            }
        }
    }
}
