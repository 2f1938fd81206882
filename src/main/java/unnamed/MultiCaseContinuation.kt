/*
 * Suspend helpers mostly forward one call each to a worker, invoker, loader, task, block or the
 * camera provider. The torch wait parks its coroutine on a shared holder until another path
 * resumes it. The camera helper maps a cancellation to a fixed failure result.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.companion.client.dto.DeviceStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import java.net.InetSocketAddress

private suspend fun releaseSession(holder: SessionHolder): Unit { holder.session.release() }

internal suspend fun runWorker(worker: SuspendWorker) = worker.execute()

internal suspend fun runInvoker(invoker: SuspendInvoker) = invoker.invoke()

internal suspend fun runBlock(block: suspend () -> Unit) {
    block()
}

/**
 * Fetches the current [DeviceStatus], or returns `null` when no status client is available.
 */
private suspend fun fetchDeviceStatus(connection: DeviceConnection): DeviceStatus? {
    // A missing client returns null before any status request is made.
    val client = connection.statusClient() ?: return null
    return client.getStatus()
}

internal suspend fun runLoader(loader: AsyncLoader) = loader.load()

// Marks the holder as waiting and parks the continuation there until it is resumed elsewhere.
private suspend fun awaitTorchState(holder: TorchStateHolder) {
    // The flag and the stored continuation are both set before the coroutine suspends, so whoever
    // resumes pendingContinuation ends the wait.
    suspendCancellableCoroutine<Unit> {
        holder.state.isWaiting.value = true
        holder.pendingContinuation = it
    }
}

internal suspend fun acquireCameraSession(control: CameraRequestControl): Any? {
    if (DebugFlags.isLoggable("CXCP")) Log.d("CXCP","UseCaseCameraRequestControlImpl#setTorchOnAsync")

    return try {
        // The acquired session is closed by use after setTorchOn returns or throws.
        control.sessionProvider.acquire().use { it.setTorchOn() }
    } catch (e: CancellationException) {
        if (DebugFlags.isLoggable("CXCP")) Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
        CameraRequestControl.failedResult
    }
}

internal suspend fun refreshLenses(app: MainApplication) = app.cameraProvider().refresh()

internal suspend fun runSuspendTask(task: SuspendTask) {
    task.run()
}
