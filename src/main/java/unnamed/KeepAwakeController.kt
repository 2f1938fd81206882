/*
 * Wires the keep-awake setting to a wake lock. start builds a controller with a fresh
 * KeepAwakeLock and collects the setting's state in the app scope with one KeepAwakeCollector. The
 * collector checks its first value against canHold, which reads the store's current data, and
 * after that applies only changes. Acquire lives in KeepAwakeLock, while release runs inline in
 * the collector. Both run under the lock's monitor, so active and wakeLock always change together.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
// The collector below reaches its holder under the name its case used.
import unnamed.KeepAwakeController as NodeReference

/**
 * Holds the device awake while the keep-awake setting is on: [start] collects the setting and
 * [KeepAwakeCollector] takes [lock] when it turns on and releases it when it turns off.
 * [canHold] tells whether the lock is to be held now: the setting's value as stored.
 */
class KeepAwakeController(@JvmField val store: SettingsStore, @JvmField val lock: KeepAwakeLock) {
    /**
     * Reads the stored value afresh on each call by taking the first item of the data flow; the
     * caller casts the result to Boolean.
     */
    @JvmField val canHold: suspend () -> Any? = { SettingsStore.KEEP_AWAKE_ENABLED.read(store.dataStore.data.first()) }

    companion object {
        /** Starts the controller in the app's scope, from the app's start. */
        @JvmStatic
        fun start(app: MainApplication): Job {
            val controller = unnamed.KeepAwakeController(app.settingsStore(), KeepAwakeLock(app))
            // The first BooleanRef becomes target and the second becomes sink; swapping them would
            // mix the first-value check with the applied state.
            val collector = KeepAwakeCollector(BooleanRef(), controller, BooleanRef())
            // Collection runs for as long as appScope and the returned Job stay active.
            return app.appScope.launch { controller.store.state(SettingsStore.KEEP_AWAKE_ENABLED).collect(collector) }
        }
    }
}

/**
 * The keep-awake case (10) of ConsoleEventHandler's applyKeepAwake: [target] marks that a first
 * value matched canHold, [holder] is the controller, [sink] the state last applied.
 */
class KeepAwakeCollector(
    val target: Any?,
    val holder: Any?,
    val sink: Any?,
) : FlowCollector<Boolean> {
    /**
     * Always 10, so applyKeepAwake only ever takes the keep-awake branch.
     */
    private val caseId: Byte = 10

    override suspend fun emit(value: Boolean) = applyKeepAwake(value)

    suspend fun applyKeepAwake(enabled: Boolean) {
        when (caseId.toInt()) {
            // Keep awake
            10 -> {
                val checked = target as BooleanRef
                if (!checked.value) {
                    // Until a first value has matched canHold, mismatching values return early and
                    // checked stays false, so the next value is checked again.
                    val allowed = ((holder as NodeReference).canHold as suspend () -> Any?)()
                    // Example: while the store holds true, a first emitted false is skipped here
                    // and a first true is accepted.
                    if ((allowed as Boolean) != enabled) return
                    checked.value = true
                }
                // Example: starting from a sink of false, true acquires, a second true returns
                // early, and false then releases.
                val state = sink as BooleanRef
                // Repeated values are ignored, so acquire and release run only on a change of
                // state.
                if (enabled == state.value) return
                state.value = enabled
                if (enabled) {
                    Log.d("KeepAwakeController", "Keep-awake enabled: holding")
                    ((holder as NodeReference).lock as KeepAwakeLock).acquire()
                } else {
                    Log.d("KeepAwakeController", "Keep-awake disabled: releasing")
                    // The release runs under the same monitor as acquire, so the two never
                    // interleave.
                    val lock = (holder as NodeReference).lock as KeepAwakeLock
                    // Guarded by active, so a second release does nothing; wakeLock is nulled and
                    // active cleared even when release throws.
                    synchronized(lock.monitor) {
                        if (lock.active) {
                            val wakeLock = lock.wakeLock
                            if (wakeLock != null) {
                                try {
                                    // isHeld is checked first, so release is only attempted on a
                                    // lock that is still held.
                                    if (wakeLock.isHeld) {
                                        wakeLock.release()
                                        Log.d("PowerManager", "Keep-awake wake lock released")
                                    }
                                } catch (e: Exception) {
                                    Log.w("PowerManager", "Keep-awake wake lock already released", e)
                                }
                            }
                            // Both are cleared together, so the next acquire builds a fresh wake
                            // lock.
                            lock.wakeLock = null
                            lock.active = false
                        }
                    }
                }
            }
        }
    }
}
