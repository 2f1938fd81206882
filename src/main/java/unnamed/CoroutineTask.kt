/*
 * Runs one of several suspending jobs picked by kind, casting payload to the type that job
 * expects, so kind and payload must be paired correctly or the cast fails. The jobs are camera
 * start-up, delayed waits, a session update, a magnifier refresh loop, a restart check and
 * pointer-input dispatch.
 */
package unnamed

import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.delay

/**
 * Suspending tasks that share one class. [kind] selects the task and [payload] is the object it works on.
 */
internal class CoroutineTask(
  private val payload: Any?,
  val kind: Byte,
) {

  suspend operator fun invoke(argument: Any?): Any? {
    // Kinds 0 to 5 each have their own payload type, and any other kind value treats payload as a
    // PointerInputNode.
    when (kind.toInt()) {
      0 -> {
        val refresher = payload as LensRefresher
        val state = refresher.cameraState
        // Failures are returned as Result.failure and not thrown, and every caught Exception also
        // moves the camera state to CameraError.
        return try {
          Log.d("CameraService", "Starting camera initialization...")
          state.value = CameraInitializing
          var provider = refresher.getCameraProvider()
          // An empty camera list triggers one re-initialization, and if the list is still empty
          // the thrown exception is caught below.
          if (provider.availableCameras().isEmpty()) {
            Log.w(
              "CameraService",
              "CameraX reports an empty camera list; forcing provider re-initialization",
            )
            provider = refresher.reinitializeCameraProvider()
            if (provider.availableCameras().isEmpty()) {
              throw Exception(
                "No cameras are available to the system. Check the camera " +
                  "permission and the system camera-access toggle, or let the " +
                  "device cool down, then retry.",
              )
            }
          }
          // The provider is stored and handed to onCameraProviderReady before the state becomes
          // CameraReady.
          refresher.cameraProvider = provider
          refresher.onCameraProviderReady(provider)
          state.value = CameraReady
          Log.d("CameraService", "Camera initialized successfully")
          Result.success(Unit)
        } catch (e: Exception) {
          Log.e("CameraService", "Camera initialization failed", e)
          state.value = CameraError(e.message ?: "Camera initialization failed")
          Result.failure<Unit>(e)
        }
      }

      1 -> {
        (payload as LensWebHandler).serverJob.join()
        // Waits 2000 ms after the server job has finished.
        delay(2000L)
        return Unit
      }

      2 -> {
        val job = payload as RtmpJob
        val state = job.state
        job.awaitReady()
        // If no session exists after awaitReady, returns without updating.
        val session = job.session ?: return Unit
        session.update(state.current().text, state.current().selection)
        return Unit
      }

      3 -> {
        val event = payload as GalleryItemEvent
        // The first action runs before the second, and a null action is skipped.
        event.first?.perform()
        event.second?.perform()
        return Unit
      }

      4 -> {
        val node = payload as MagnifierNode
        // Runs until the coroutine is cancelled: waits for a draw signal, then refreshes the magnifier on the next frame.
        while (true) {
          node.drawSignal?.receive()
          if (node.magnifier != null) {
            // The frame wait and refresh are skipped while no magnifier is attached.
            awaitFrame(FrameAction(1))
            node.magnifier?.updateContent()
          }
        }
      }

      5 -> {
        val application = payload as MainApplication
        // Waits 300 ms before asking the restart manager for a verdict.
        delay(300L)
        val verdict = application.restartManager().evaluate(ApplicationTask(application, null, 4))
        Log.d("MainApplication", "Soft restart verdict: $verdict")
        return Unit
      }

      else -> {
        val node = payload as PointerInputNode
        val handler: PointerInputEventHandler = node.pointerInputEventHandler
        // Calls invoke with node as receiver inside the handler's scope, so members defined by the
        // handler apply.
        with(handler) { node.invoke() }
        return Unit
      }
    }
  }
}
