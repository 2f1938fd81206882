/*
 * Watches a stream of power readings and keeps the previous one in the holder between calls. When
 * power drops from on to off while the streaming and armed checks both return true, it calls the
 * monitor's onTamper with the alert details.
 */
package unnamed

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** The tamper monitor: the application's StateWatcher, by the names the tamper check reads. */
typealias TamperMonitor = StateWatcher

/**
 * The tamper check (MultiStepCollector's tag 20, moved out): collects the power readings of a
 * [TamperMonitor] and hands its alert details to onTamper when the power goes away.
 */
class TamperCheck(
    @JvmField val outer: Any?,
    @JvmField val holder: Ref.ObjectRef<Boolean?> = Ref.ObjectRef(),
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
                val powered = value as Boolean
                val monitor = this.outer as TamperMonitor
                // The holder outlives each emit, so it carries the last reading from one emission
                // to the next.
                val previousRef = this.holder as Ref.ObjectRef<Boolean?>
                val wasPowered = previousRef.element
                previousRef.element = powered

                // A null previous value means this is the first reading. It is only recorded.
                if (wasPowered != null) {
                    val streaming = (monitor.streamingCheck as ValueSource).get() as Boolean
                    // Both checks are read fresh on every reading after the first.
                    val armed = (monitor.armedCheck as ValueSource).get() as Boolean
                    // Fires only on a true-to-false power change while both streaming and armed.
                    if (streaming && armed && wasPowered && !powered) {
                        Log.w("TamperMonitor", "Tamper detected: power disconnected while streaming")
                        (monitor.onTamper as Function1<Any?, Any?>).invoke(
                            (monitor.alertDetails as ValueSource).get()
                        )
                    }
                }
    }
}
