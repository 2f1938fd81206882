/*
 * Owns the wake lock object and its state, guarded by monitor; acquire lives here, while the
 * matching release sits in KeepAwakeCollector.
 */
package unnamed

import android.content.Context
import android.os.PowerManager
import android.util.Log

/**
 * The keep-awake wake lock: a partial wake lock (the CPU keeps running with the screen off) held
 * while [active]. [acquire] takes it once; KeepAwakeController releases it under [monitor].
 */
class KeepAwakeLock(context: Context) {
    private val powerManager = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
    @JvmField val monitor = Any()
    @JvmField var active = false
    @JvmField var wakeLock: PowerManager.WakeLock? = null

    /** Takes a new partial wake lock, unless one is already held. */
    fun acquire() {
        synchronized(monitor) {
            // Returns at once when a lock is already held, so repeated acquires keep the one lock.
            if (active) return
            val lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG)
            // The lock is not reference counted, so a single release frees it however often
            // acquire ran. acquire takes no timeout, so the lock stays held until it is released.
            lock.setReferenceCounted(false)
            lock.acquire()
            wakeLock = lock
            active = true
            Log.d("PowerManager", "Keep-awake wake lock acquired")
        }
    }

    companion object {
        const val TAG = "LensCast:KeepAwake"
    }
}
