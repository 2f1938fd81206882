/*
 * Runs one of many suspend bodies against payload, chosen by kind, so one class can serve as the
 * block for many launch sites. Callers either use the primary constructor or one of the two
 * secondary constructors, which fix kind at 24 or 4 and set handled before run is called. run
 * casts payload to the type its kind expects, then awaits, collects or calls what that type
 * exposes. It returns Unit, a Boolean, an OpenResult, null or whatever the delegated call returns.
 * handled is the only mutable state, and only kinds 4 and 24 read it.
 */
package unnamed

import android.util.Log

import androidx.compose.animation.core.spring
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.zenrevan.lenscast.capture.CaptureViewModel
import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel

import java.io.IOException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.TrustManager

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Coroutine body shared by several launch sites: [kind] selects the body and
 * [payload] is the object it works on. These kinds of ScopeLaunchBlock, moved here unchanged,
 * wait on classes not built yet; kinds 5, 9, 10 and 18 stay in ScopeLaunchBlock.
 */
class ScopeLaunchBlock2(val payload: Any?, val kind: Byte) {
    /**
     * Defaults to false and is set only by the two secondary constructors or by a caller assigning
     * it. Every kind other than 4 and 24 ignores it.
     */
    var handled = false

    /**
     * Fixes kind 24, whose body passes handled on to LensRefresher.refresh.
     */
    constructor(handoff: Handoff, handled: Boolean) : this(handoff, 24) {
        // Assigned after delegating to the primary constructor, so the value given here replaces
        // the false default before run can read it.
        this.handled = handled
    }

    /**
     * Fixes kind 4, where handled set to true leaves recording running.
     */
    constructor(handled: Boolean, service: SensorRecordingService) : this(service, 4) {
        this.handled = handled
    }

    /**
     * Dispatches on kind. Any kind outside 0..28 falls to the else branch, and a payload whose
     * type does not match its kind throws ClassCastException.
     */
    suspend fun run(scope: Any?): Any? {
        // kind is widened from Byte to Int so the branches can match plain integer literals. Kinds
        // with no branch here, such as 5, 9, 10 and 18, also land in else and cast payload to
        // BodyHandler.
        return when (kind.toInt()) {
            0 -> {
                // If the state flow completes before any value matches, first throws
                // NoSuchElementException and ready is never completed. The same holds if the
                // calling coroutine is cancelled while waiting.
                val obj = payload as CoroutineObject
                // ready completes only after the camera state satisfies the predicate.
                obj.camera.state.first(StatePredicate(2, null, 0))
                obj.ready.complete()
                Unit
            }
            1 -> {
                val obj = payload as AddDeviceViewModel
                // collect suspends while the devices flow stays active, so this body ends only
                // when that flow completes or the coroutine is cancelled. Each emitted value is
                // handed to ValueCollector(obj, 1).
                obj.source.devices.collect(ValueCollector(obj, 1))
                Unit
            }
            2 -> {
                val obj = payload as CameraSession
                // Same shape as kind 1, over the session's events with collector variant 5.
                obj.events.collect(ValueCollector(obj, 5))
                Unit
            }
            3 -> {
                val obj = payload as CameraBackends
                Log.d("CXCP", "CameraBackends#shutdown")
                // map runs eagerly over all active backends. Every controller scope is therefore
                // cancelled and every shutdown launched before awaitAll waits on any of them, so
                // the shutdowns can overlap.
                val backendJobs = obj.activeBackends.values.map { backend ->
                    Log.d("CXCP", "Camera2Backend#shutdownAsync")
                    // Each controller scope is cancelled before its shutdown is started on that
                    // backend's own thread scope.
                    backend.controller.scope.cancel(null)
                    // async starts at once on the backend's own thread scope, and the per-backend
                    // work runs in BackendBlock variant 5. Its Deferred is what awaitAll later
                    // waits on.
                    backend.threads.scope.async(block = BackendBlock(backend, null, 5))
                }
                // Returns immediately when no backends are active. Otherwise it waits for every
                // shutdown and rethrows the first failure.
                backendJobs.awaitAll()
                Unit
            }
            4 -> {
                val obj = payload as SensorRecordingService
                // Stops recording only when not already handled and recording is still active.
                if (!handled && isRecording(obj)) {
                    obj.setValue(false)
                }
                Unit
            }
            6 -> {
                val obj = payload as LensRefresher
                var hasLenses = false
                try {
                    val snapshot = obj.loadSnapshot()
                    obj.snapshot = snapshot
                    // If publish throws, snapshot already holds the new value but the catch still
                    // yields false, because hasLenses is assigned only after publish returns.
                    obj.publish(snapshot)
                    // An empty snapshot is still stored and published, but the result is false.
                    hasLenses = snapshot.lenses().isNotEmpty()
                } catch (error: Exception) {
                    // On failure the previous snapshot stays in place and the body returns false.
                    Log.w("CameraService", "Provider recovery during lens refresh failed", error)
                }
                hasLenses
            }
            7 -> {
                val obj = payload as CameraStateSource
                // Only the first matching state decides the result. Closing and closed states
                // release the source and carry the error code into OpenResult.
                when (val state = obj.state.first(StatePredicate(2, null, 2))) {
                    is CameraOpened -> OpenResult(obj, null, 2)
                    is CameraClosing -> {
                        obj.release()
                        // The Closing and Closed branches are identical: release first, then an
                        // OpenResult with no source and the state's errorCode. CameraOpened
                        // instead keeps the source and carries no code.
                        OpenResult(null, state.errorCode, 1)
                    }
                    is CameraClosed -> {
                        obj.release()
                        OpenResult(null, state.errorCode, 1)
                    }
                    is CameraUnopened -> {
                        obj.release()
                        // An unopened state releases the source, is reported as unexpected, and
                        // yields null.
                        unexpectedState(state, "Unexpected CameraState: ")
                        null
                    }
                }
            }
            8 -> {
                val obj = payload as CameraRepository
                // The body's result is whatever open returns, not Unit.
                obj.camera.open()
            }
            11 -> {
                val obj = payload as ConstraintTrackingWorker
                obj.g()
            }
            12 -> {
                val obj = payload as NmfSubscriber
                obj.subscribe()
            }
            13 -> {
                val obj = payload as ReconnectController
                // Values from the controller's state reach ValueCollector(obj, 8) only through
                // CollectorAdapter and EffectBlock. The FlowEvent is created fresh on each run, so
                // nothing it holds carries over between runs.
                val source = observeAsFlow(StateSupplier(obj, 23))
                val collector = ValueCollector(obj, 8)
                val adapter = CollectorAdapter(collector, 8)
                source.collect(EffectBlock(FlowEvent(), adapter, 7))
                Unit
            }
            14 -> {
                val obj = payload as StreamEncoder
                obj.encode()
                Unit
            }
            15 -> {
                // The three FlowEvent holders are new on every run and are passed to the collector
                // with the session. Any state they keep lasts only for this one collection.
                val firstHolder = FlowEvent()
                val secondHolder = FlowEvent()
                val thirdHolder = FlowEvent()
                val obj = payload as SessionManager
                obj.events.flow.collect(SessionEventCollector(firstHolder, secondHolder, thirdHolder, obj, 2))
                Unit
            }
            16 -> {
                val obj = payload as DeviceStatusSource
                obj.observe()
                Unit
            }
            17 -> {
                val obj = payload as PreviewViewModel
                // animateTo suspends until the animation toward 1 ends or the coroutine is
                // cancelled, so this body finishes no earlier than that.
                obj.progress.animateTo(1f, obj.progressSpec)
                Unit
            }
            19 -> {
                val obj = payload as RetryPolicy
                runRetry(obj, null)
                Unit
            }
            20 -> {
                val obj = payload as ControlState
                // Unlike most branches, the result of collect is returned directly instead of
                // Unit.
                obj.owner.updates.collect(ValueCollector(obj, 13))
            }
            21 -> {
                val obj = payload as ShutterController
                obj.cycle()
                Unit
            }
            22 -> {
                val obj = payload as LockedRegistry
                obj.sync()
                Unit
            }
            23 -> {
                val obj = (payload as AnimationHolder).state as ThumbState
                // Stiffness 400 with a 0.5 visibility threshold. The thumb settles once it is
                // within half a unit of 0.
                val da = spring(stiffness = 400f, visibilityThreshold = 0.5f)
                animateThumb(obj, 0f, da)
                Unit
            }
            24 -> {
                val obj = payload as Handoff
                (obj.refresher as LensRefresher).refresh(handled)
            }
            25 -> {
                val obj = payload as CaptureState
                // session is cast to CaptureSession before its events are collected with collector
                // variant 17. As in kind 20, the collect result is returned.
                val h = (obj.session as CaptureSession).events
                h.collect(ValueCollector(obj, 17))
            }
            26 -> {
                val obj = payload as StreamController
                obj.start()
                Unit
            }
            27 -> {
                val obj = payload as DeviceMonitor
                obj.monitor()
                Unit
            }
            28 -> {
                // selection is read once here and captured by SelectorBlock variant 25, which runs
                // as the coroutineScope body. The scope's result becomes the return value.
                val obj = (payload as DeviceSelector).selection
                // Returns only after every child coroutine started in this scope has finished.
                coroutineScope(SelectorBlock(obj, null, 25))
            }
            else -> {
                val obj = payload as BodyHandler
                obj.handle()
                Unit
            }
        }
    }
}
