/*
 * Bundles four untyped slots with a kind byte so one class can run eight different suspend
 * actions, and invoke casts the slots to the types the chosen branch needs. Both secondary
 * constructors leave primary null, and the two-argument one fixes kind 5. Every branch returns
 * Unit except kind 4, which returns the worker call's result.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer

class BackgroundTaskCoroutine(
    private var primary: Any?,
    private var secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val kind: Byte,
) {
    constructor(secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Byte) :
        this(null, secondary, tertiary, quaternary, kind)

    /**
     * Stores the state in tertiary and the source in quaternary, and invoke's argument then serves
     * as the logger.
     */
    constructor(state: vr3, source: i41) : this(null, null, state, source, 5)

    /**
     * A slot holding a type other than the one its branch expects fails with ClassCastException.
     */
    suspend operator fun invoke(value: Any?): Any? {
        when (kind.toInt()) {
            0 -> ww3.s(BackgroundTaskStep(value as gb, secondary as kn1, tertiary as la, quaternary as xc2, null, 0))
            1 -> {
                val self = secondary as wd
                val data = primary
                // Nothing to animate when the target is already set
                if (data == (self.e_2 as cg4).value) return Unit
                val value = tertiary as MutableState<Any?>
                wd.a(self, data, value.value as hf, 12)
                ((quaternary as MutableState<Any?>).value as kn1?)?.b(self.d())
            }
            // The Rect is copied field by field into an x22, and the result is converted by g43.C
            // before it reaches the consumer.
            2 -> (primary as jj0).a(secondary as ScrollCaptureSession,
                x22((tertiary as Rect).left, tertiary.top, tertiary.right, tertiary.bottom)).let {
                (quaternary as Consumer<Any?>).accept(g43.C(it as x22))
            }
            3 -> {
                (tertiary as AtomicInteger).set((hm0.a(primary as j01, secondary as bl5) as Number).toInt())
                (quaternary as sf2).cancel(true)
            }
            4 -> return (primary as ConstraintTrackingWorker).f(secondary as zf2,
                tertiary as j01,
                quaternary as bl5)
            5 -> {
                val state = (tertiary as vr3)
                val logger = (value as kn1)
                // Forward events until a terminal state is reached
                while (state.i.let { it !is u31 && it !is r31 }) {
                    (state.i as? s31)?.let { logger.b(it) }
                    state.i = (quaternary as i41).u0?.j() as ComponentActivity?
                }
            }
            6 -> when (value as fb4) {
                fb4.START -> (secondary as xh1).collect(tertiary as ck4)
                fb4.STOP -> {}
                fb4.STOP_AND_RESET_REPLAY_CACHE -> (tertiary as ck4).let {
                    if (quaternary === qa4.a) throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                    it.i(quaternary)
                }
            }
            else -> {
                // Does nothing unless the flag is set; check then throws IllegalStateException if
                // m returned without marking completed.
                if (!(secondary as yh3).a) return Unit
                val completed = rr3()
                (tertiary as yn1).m(di1(ac0((quaternary as ca).H as zw, true), j33(completed, null, 0)))
                check(completed.i) { "You must collect the progress flow" }
            }
        }
        return Unit
    }
}
