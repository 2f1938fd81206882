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
    val client = connection.statusClient() ?: return null
    return client.getStatus()
}

internal suspend fun runLoader(loader: AsyncLoader) = loader.load()

// Marks the holder as waiting and parks the continuation there until it is resumed elsewhere.
private suspend fun awaitTorchState(holder: TorchStateHolder) {
    suspendCancellableCoroutine<Unit> {
        holder.state.isWaiting.value = true
        holder.pendingContinuation = it
    }
}

internal suspend fun runRtmpConnection(publisher: RtmpConnection) {
    val socket = publisher.socketFactory(publisher.config)
    publisher.socket = socket
    var publishJob: Job? = null
    try {
        socket.setTcpNoDelay(true)
        // Reads block for at most 30 s. The connect attempt below gets 10 s.
        socket.setSoTimeout(30_000)
        socket.connect(InetSocketAddress(publisher.config.host, publisher.config.port), 10_000)
        val input = socket.getInputStream()
        val output = socket.getOutputStream()
        publisher.handshake(input, output)
        val writer = RtmpChunkWriter(output)
        val reader = RtmpChunkReader(publisher::handleMessage)
        synchronized(publisher.lock) { publisher.rtmpStream = writer }
        publisher.chunkBuffer = reader
        publisher.ackWindowSize = 0
        publisher.bytesSent = 0L; publisher.bytesSentAtLastAck = 0L
        // The Set Chunk Size message (type 1) goes out under the old chunk size. The writer
        // switches to 4096 only afterwards, so the server can parse every later chunk.
        publisher.sendPacket(writer, 2, 1, 0, 0, RtmpConnection.intToBytes(4096))
        writer.chunkSize = 4096

        // Each command/reply step gets its own fresh 10 s deadline, not one budget for the whole
        // handshake.
        var deadline = RtmpConnection.nowMillis() + 10_000L
        publisher.sendPacket(
            writer,
            3,
            20,
            0,
            0,
            encodeConnectCommand(publisher.config)
        )
        var message = publisher.awaitMessage(reader, input, deadline) { it.commandName == "_result" || it.commandName == "_error" }
        if (message.commandName == "_error") throw RtmpException("RTMP connect rejected: " + describeAmf(message.arguments))

        val streamName = publisher.config.streamName
        publisher.sendPacket(writer, 3, 20, 0, 0, encodeAmf(listOf(AmfString("releaseStream"), AmfNumber(2.0), AmfNull, AmfString(streamName))))
        publisher.sendPacket(writer, 3, 20, 0, 0, encodeAmf(listOf(AmfString("createStream"), AmfNumber(3.0), AmfNull)))
        deadline = RtmpConnection.nowMillis() + 10_000L
        message = publisher.awaitMessage(reader, input, deadline) { it.commandName == "_result" || it.commandName == "_error" }
        if (message.commandName == "_error") throw RtmpException("RTMP createStream rejected: " + describeAmf(message.arguments))
        // The first number in the createStream reply becomes the stream id used by publish. A
        // reply with no number aborts the connection.
        publisher.streamId = message.arguments.filterIsInstance<AmfNumber>().firstOrNull()?.value?.toInt()
            ?: throw RtmpException("RTMP createStream reply carried no stream id")

        publisher.sendPacket(writer, 3, 20, publisher.streamId, 0, encodeAmf(listOf(AmfString("publish"), AmfNumber(4.0), AmfNull, AmfString(publisher.config.streamName), AmfString("live"))))
        deadline = RtmpConnection.nowMillis() + 10_000L
        message = publisher.awaitMessage(reader, input, deadline) { it.commandName == "onStatus" || it.commandName == "_error" }
        val details = message.arguments.filterIsInstance<AmfObject>().firstOrNull()
        val statusLevel = (details?.get("level") as? AmfString)?.value
        val statusCode = (details?.get("code") as? AmfString)?.value
        // Rejects a level of "error" or any NetStream.Publish.* code other than Start. For
        // example, NetStream.Publish.BadName fails here.
        if (statusLevel == "error" || statusCode != null && statusCode.startsWith("NetStream.Publish.") && statusCode != "NetStream.Publish.Start") {
            throw RtmpException("RTMP publish rejected: " + describeAmf(message.arguments))
        }
        // Anything not rejected above must still confirm publishing, either by code
        // NetStream.Publish.Start or by level "status". A reply with neither aborts.
        if (statusCode != "NetStream.Publish.Start" && statusLevel != "status") {
            throw RtmpException("RTMP publish was not confirmed (code=" + (statusCode ?: "none") + ")")
        }
        // Reset for every connection so header and codec state from an earlier connection does not
        // carry over.
        publisher.headerSent = false
        publisher.lastSps = null; publisher.lastPps = null
        publisher.lastAudioConfig = null
        publisher.startTime = RtmpConnection.nowMillis()
        publisher.mediaSession.publishListener?.onPublishStarted()
        publisher.connection.update(RtmpPublishedEvent.PUBLISHED)
        Log.i("RtmpPublisher", "RTMP publishing " + publisher.config.streamName + " to " + publisher.config.serverUrl() + "/" + publisher.config.appName)
        publishJob = publisher.scope.launch {
            publisher.sendMediaLoop(writer)
        }
        while (publisher.connection.running.get()) RtmpConnection.readMessage(reader, input)
        if (publisher.connection.running.get()) throw IOException("RTMP connection closed by server")
    } finally {
        // The media job is cancelled before the socket closes. The writer is cleared under the
        // same lock it was published with, so nothing keeps using the closed stream.
        publishJob?.cancel(null)
        try { socket.close() } catch (_: Throwable) {}
        synchronized(publisher.lock) { publisher.rtmpStream = null }
        publisher.chunkBuffer = null
        publisher.socket = null
    }
}

internal suspend fun acquireCameraSession(control: CameraRequestControl): Any? {
    if (DebugFlags.isLoggable("CXCP")) Log.d("CXCP","UseCaseCameraRequestControlImpl#setTorchOnAsync")

    return try {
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
