/*
 * Runs one camera view-model action chosen by kind. Some kinds return once their work is done,
 * while the collecting kinds stay suspended. Settings flows are relayed to CameraActionTask
 * collectors, and camera state flows are combined into CameraStateHolder.i. The flash mode and a
 * boolean setting are written back through settingsStore.save. Kind 6 drives cameraState through a
 * start-then-result sequence.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.camera.CameraViewModel

/**
 * The kinds of CameraActionCoroutine other than 7 (applying the camera settings when the preview
 * binds), moved here unchanged; CameraActionCoroutine keeps kind 7.
 *
 * Each kind value selects one action; any kind above 7 toggles the stored boolean read from
 * model.C.
 */
class CameraActionCoroutine2(
    private val model: CameraViewModel,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        // A negative byte gives a negative int here, which matches no branch and so toggles the
        // boolean like kinds above 7.
        when (kind.toInt()) {
            // Kinds 0, 1 and 4 suspend in collect for as long as their flow keeps emitting.
            0 -> model.settings.y.i.collect(CameraActionTask(model, 0))
            1 -> model.settings.A.i.collect(CameraActionTask(model, 1))
            2 -> {
                val c = model.c
                // Two combined groups plus two single flows feed one final combine
                tk2.t(
                    fi1(arrayOf<xh1>(c.S, c.U, c.e0, c.a0, c.c0), FiveFlowCombiner(null), 5),
                    tk2.t(c.i0, c.g0, c.o0, c.m0, FourFlowCombiner(5, null, 0)),
                    c.W,
                    c.Y,
                    CameraTask2(model, null),
                ).collect(CameraStateHolder.i)
            }
            3 -> ge1.n(model.c.S, CameraTask3(model, null))
            // Kind 4 hands its collector the value 2, so this class's kinds and CameraActionTask's
            // kinds do not line up one to one.
            4 -> model.settingsStore.i.i.collect(CameraActionTask(model, 2))
            5 -> {
                // Cycle the flash mode OFF -> AUTO -> ON -> OFF
                model.settingsStore.save(JsonAdapters2.q, when (model.flashMode.i.value as FlashMode) {
                    FlashMode.OFF -> FlashMode.AUTO
                    FlashMode.AUTO -> FlashMode.ON
                    FlashMode.ON -> FlashMode.OFF
                })
            }
            6 -> {
                val statusStore: ck4 = model.cameraState
                Log.d("CameraViewModel", "initializeCamera: starting...")
                // Start is published before initialize suspends, so observers see progress; the
                // run then always ends in Done or Failed.
                statusStore.j(null, ProgressEvent.Start)
                // Failure comes back inside the Result and is read with exceptionOrNull; on
                // success the exception is null, and so is the message in the log line.
                val result = model.settings.initialize()
                val exception = result.exceptionOrNull()
                Log.d("CameraViewModel", "initializeCamera: result=${result.isSuccess}, exception=${exception?.message}")
                if (result.isSuccess) {
                    statusStore.j(null, ProgressEvent.Done)
                } else {
                    // A failure without a message still yields Failed with a fixed text.
                    statusStore.j(null, ProgressEvent.Failed(exception?.message ?: "Camera initialization failed"))
                }
            }
            else -> model.settingsStore.save(
                JsonAdapters2.f,
                !(model.C.i.value as Boolean),
            )
        }
    }
}
