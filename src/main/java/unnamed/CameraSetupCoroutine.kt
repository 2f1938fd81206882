/*
 * Groups nine camera coroutine bodies in one class and picks one by `variant`. Variants 0, 1, 4
 * and 5 collect the status, error, torch and zoom flows into `CameraStateCollector` with modes 0
 * to 3. Variant 2 combines the settings flows into `CameraSettingsApplier`. Variant 3 observes the
 * settings flow, 6 advances the flash mode, 7 initializes the session and publishes the camera
 * state, and any other value toggles the torch. `create` keeps the variant, so the new instance
 * runs the same body, and the single `started` flag separates a first entry from a resume after
 * suspension.
 */
package unnamed

import kotlin.coroutines.Continuation as ia1

import android.util.Log
import com.zenrevan.lenscast.camera.CameraViewModel

class CameraSetupCoroutine(
    @JvmField val model: CameraViewModel,
    completion: ia1?,
    @JvmField val variant: Byte
) : bn6(2, completion), wl2 {
    @JvmField
    var started = false

    /**
     * Variants 0 to 7 map to themselves and every other value becomes 8, so an out-of-range
     * variant still runs the `else` branch, the torch toggle.
     */
    override fun create(value: Any?, completion: ia1?): ia1 =
        when (variant.toInt()) {
            0 -> CameraSetupCoroutine(model, completion, 0)
            1 -> CameraSetupCoroutine(model, completion, 1)
            2 -> CameraSetupCoroutine(model, completion, 2)
            3 -> CameraSetupCoroutine(model, completion, 3)
            4 -> CameraSetupCoroutine(model, completion, 4)
            5 -> CameraSetupCoroutine(model, completion, 5)
            6 -> CameraSetupCoroutine(model, completion, 6)
            7 -> CameraSetupCoroutine(model, completion, 7)
            else -> CameraSetupCoroutine(model, completion, 8)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as ia1?) as CameraSetupCoroutine).invokeSuspend(q67.a)

    public override fun invokeSuspend(result: Any?): Any? {
        // Default return for branches that finish without suspending. Some branches overwrite it
        // with the suspension marker or with null.
        var outcome: Any? = q67.a
        val model = model
        when (variant.toInt()) {
            0 -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    val flow = model.cameraSession.statusFlow
                    val collector = CameraStateCollector(model, 0)
                    // The flag is set before the collecting call, so a resume skips to the end
                    // instead of subscribing a second time.
                    this.started = true
                    // Collection receives `this` as continuation. The call only returns without
                    // suspending if collection stops.
                    if (flow.i.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                // A state flow never completes, so reaching this point is an error.
                FinishHook.unreachable()
                return null
            }
            1 -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    val flow = model.cameraSession.errorFlow
                    // Mode 1 routes error emissions. The other flow-collecting branches use mode 0
                    // for status, 2 for torch and 3 for zoom.
                    val collector = CameraStateCollector(model, 1)
                    this.started = true
                    if (flow.i.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                FinishHook.unreachable()
                return null
            }
            2 -> {
                val settings = model.settingsStore
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (started) {
                        l34.w(result)
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    l34.w(result)
                    // Combines eleven flows in three levels. Five settings flows go through
                    // `SettingsTupleCombiner`, and iso, shutter speed, focus and white balance go
                    // through `SettingsCombiner`. Those two results, stabilization and HDR then go
                    // into `CameraSettingsApplier`, which receives the model.
                    val combined = di0.i(
                        di0.h(
                            settings.settingsFlow,
                            settings.resolutionFlow,
                            settings.frameRateFlow,
                            settings.zoomFlow,
                            settings.exposureFlow,
                            SettingsTupleCombiner(null)
                        ),
                        di0.i(
                            settings.isoFlow,
                            settings.shutterSpeedFlow,
                            settings.focusFlow,
                            settings.whiteBalanceFlow,
                            SettingsCombiner(5, null, 0)
                        ),
                        settings.stabilizationFlow,
                        settings.hdrFlow,
                        CameraSettingsApplier(model, null)
                    )
                    // Collecting is what starts the combine chain. The collector passed is the
                    // shared `NoOpCollector` instance.
                    val collector = NoOpCollector.INSTANCE
                    this.started = true
                    if (combined.a(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                // Returns the default once collection finishes, the suspension marker while it is
                // pending, or null after the failed resume check.
                return outcome
            }
            3 -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    val flow = model.settingsStore.settingsFlow
                    val observer = SettingsObserver(model, null, 0)
                    this.started = true
                    if (wo7.J(flow, observer, this) === suspended) {
                        return suspended
                    }
                }
                Logger2.fail("SharedFlow never completes, this call should never return.")
                return null
            }
            4 -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    val flow = model.cameraControls.torchState
                    val collector = CameraStateCollector(model, 2)
                    this.started = true
                    if (flow.i.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                FinishHook.unreachable()
                return null
            }
            5 -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    val flow = model.cameraControls.zoomState
                    val collector = CameraStateCollector(model, 3)
                    this.started = true
                    if (flow.i.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                FinishHook.unreachable()
                return null
            }
            6 -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (!started) {
                    l34.w(result)
                    val controls = model.cameraControls
                    // Reads the current mode from the model's state flow. The cast assumes it
                    // holds a `FlashMode`.
                    val current = model.flashMode.i.value as FlashMode
                    // Cycles OFF -> AUTO -> ON -> OFF.
                    val next: FlashMode = when (current) {
                        FlashMode.OFF -> FlashMode.AUTO
                        FlashMode.AUTO -> FlashMode.ON
                        FlashMode.ON -> FlashMode.OFF
                        else -> {
                            // Any mode outside the three cycled values ends the coroutine with
                            // null without calling the controls.
                            WhenBranches.noneMatched()
                            return null
                        }
                    }
                    this.started = true
                    // The next mode is written through `cameraControls.updateSetting` under
                    // `FLASH_MODE`. This branch does not assign `model.flashMode` itself.
                    val update = controls.updateSetting(CameraSettingKeys.FLASH_MODE, next, this)
                    // Produces the suspension marker only when the update suspended. Otherwise the
                    // default `outcome` is returned and the update's own return value is dropped.
                    if ((if (update !== suspended) outcome else update) === suspended) {
                        outcome = suspended
                    }
                    return outcome
                }
                // Reached on resume after the update finished, so only the result check remains.
                if (started) {
                    l34.w(result)
                    return outcome
                }
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            7 -> {
                val stateFlow = model.cameraState
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                val initResult: Any?
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                    initResult = (result as fi5).i
                } else {
                    l34.w(result)
                    Log.d("CameraViewModel", "initializeCamera: starting...")
                    // The initializing state is published before the session call, so it stays
                    // visible while initialization is suspended.
                    stateFlow.m(null, CameraInitializing.INSTANCE)
                    val session = model.cameraSession
                    this.started = true
                    // A direct return is used as is, while after a resume the value is unwrapped
                    // from `(result as fi5).i`. Both then go through the same checks.
                    initResult = session.initialize(this)
                    if (initResult === suspended) {
                        return suspended
                    }
                }
                // The code treats an `ei5` instance as failure. For example, a failed result logs
                // `result=false` together with the exception message from `fi5.a`.
                val failed = initResult is ei5
                val error = fi5.a(initResult)
                Log.d(
                    "CameraViewModel",
                    "initializeCamera: result=" + !failed + ", exception=" + error?.message
                )
                if (!failed) {
                    // Success resets `retryCount` to 0 and publishes `CameraReady`.
                    model.retryCount = 0
                    stateFlow.m(null, CameraReady.INSTANCE)
                } else {
                    // When no exception message is available the fixed text is used, so
                    // `CameraError` is always built with a non-null message.
                    val message = fi5.a(initResult)?.message ?: "Camera initialization failed"
                    val errorState = CameraError(message)
                    stateFlow.m(null, errorState)
                }
                return outcome
            }
            else -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (started) {
                        l34.w(result)
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    l34.w(result)
                    val controls = model.cameraControls
                    // Requests the opposite of the model's current torch flag. For example, a
                    // stored true leads to a call with false.
                    val enabled = !(model.torchEnabled.i.value as Boolean)
                    this.started = true
                    // Returns the suspension marker if the torch call suspends. Otherwise, and on
                    // resume, the default `outcome` is returned.
                    if (controls.setTorchEnabled(enabled, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
