/*
 * Runs one RTMP publishing session from socket connect to teardown and supplies its helpers.
 * runRtmpConnection stores the socket, writer and reader on the publisher, then sends connect,
 * releaseStream with createStream, and publish in that order, each followed by awaitMessage over
 * the reader's queued replies. handleMessage is the reader's callback for every complete message;
 * it queues commands into pendingMessages and answers control messages. After publish is
 * confirmed, a coroutine sends media while this function keeps reading until connection.running
 * turns false, and the finally block then undoes the setup.
 */
package unnamed

import android.util.Log
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * RtmpConnection is the same type as RtmpPublisher; companion helpers such as intToBytes,
 * nowMillis and readChunks are called through this name.
 */
typealias RtmpConnection = RtmpPublisher

internal suspend fun runRtmpConnection(publisher: RtmpConnection) {
    // Stored on the publisher before any connect attempt, and cleared in finally whatever happens.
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
        // Every complete incoming message is passed to handleMessage, which queues command replies
        // for awaitMessage.
        val reader = RtmpChunkReader(publisher::handleMessage)
        // handleMessage reads rtmpStream to answer pings, so it sees a writer only after this
        // assignment.
        synchronized(publisher.lock) { publisher.rtmpStream = writer }
        publisher.chunkBuffer = reader
        // The server's ack window and both byte counters start at zero for each connection;
        // handleMessage sets ackWindowSize when a Window Acknowledgement Size message arrives.
        publisher.ackWindowSize = 0
        publisher.bytesSent = 0L; publisher.bytesSentAtLastAck = 0L
        // The Set Chunk Size message (type 1) goes out under the old chunk size. The writer
        // switches to 4096 only afterwards, so the server can parse every later chunk.
        publisher.sendPacket(writer, 2, 1, 0, 0, RtmpConnection.intToBytes(4096))
        writer.chunkSize = 4096

        // Each command/reply step gets its own fresh 10 s deadline, not one budget for the whole
        // handshake.
        var deadline = RtmpConnection.nowMillis() + 10_000L
        // Chunk stream 3, message type 20 (an AMF0 command), message stream 0; the connect command
        // carries transaction number 1.
        publisher.sendPacket(
            writer,
            3,
            20,
            0,
            0,
            encodeConnectCommand(publisher.config)
        )
        // The filter checks only the command name, not the transaction id, so the next _result or
        // _error that arrives is taken as the connect reply.
        var message = publisher.awaitMessage(reader, input, deadline) { it.commandName == "_result" || it.commandName == "_error" }
        if (message.commandName == "_error") throw RtmpException("RTMP connect rejected: " + describeAmf(message.arguments))

        val streamName = publisher.config.streamName
        // releaseStream (transaction 2) and createStream (transaction 3) are sent back to back,
        // and only one reply is awaited after both.
        publisher.sendPacket(writer, 3, 20, 0, 0, AmfEncoder.encode(listOf(AmfString("releaseStream"), AmfNumber(2.0), AmfNull, AmfString(streamName))))
        publisher.sendPacket(writer, 3, 20, 0, 0, AmfEncoder.encode(listOf(AmfString("createStream"), AmfNumber(3.0), AmfNull)))
        deadline = RtmpConnection.nowMillis() + 10_000L
        message = publisher.awaitMessage(reader, input, deadline) { it.commandName == "_result" || it.commandName == "_error" }
        if (message.commandName == "_error") throw RtmpException("RTMP createStream rejected: " + describeAmf(message.arguments))
        // The first number in the createStream reply becomes the stream id used by publish. A
        // reply with no number aborts the connection.
        publisher.streamId = message.arguments.filterIsInstance<AmfNumber>().firstOrNull()?.value?.toInt()
            ?: throw RtmpException("RTMP createStream reply carried no stream id")

        publisher.sendPacket(writer, 3, 20, publisher.streamId, 0, AmfEncoder.encode(listOf(AmfString("publish"), AmfNumber(4.0), AmfNull, AmfString(publisher.config.streamName), AmfString("live"))))
        deadline = RtmpConnection.nowMillis() + 10_000L
        message = publisher.awaitMessage(reader, input, deadline) { it.commandName == "onStatus" || it.commandName == "_error" }
        // The first AMF object among the reply's arguments carries the status; when there is none,
        // level and code stay null and the confirmation check below throws.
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
        // Media goes out from a separate coroutine in publisher.scope while this function keeps
        // reading server messages; publishJob is kept so finally can cancel it.
        publishJob = publisher.scope.launch {
            publisher.publishMedia(writer)
        }
        // Each pass hands the input to readChunks, and complete messages reach handleMessage
        // through the reader's callback.
        while (publisher.connection.running.get()) RtmpConnection.readChunks(reader, input)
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

/**
 * Builds the AMF0 connect command from the URL parts. tcUrl uses rtmps or rtmp according to
 * cx.secure and always carries a port, because hostAndPort appends one even when it is the
 * default. The numeric fields are fixed values that do not depend on cx.
 */
@Throws(IOException::class)
fun encodeConnectCommand(cx: ConnectRequest): ByteArray {
    val rawPassword = cx.password
    val appName = cx.app
    val props = arrayListOf(*
        arrayOf(
            Pair2("app", AmfString(appName)),
            Pair2("type", AmfString("nonprivate")),
            Pair2("flashVer", AmfString("FMLE/3.0 (compatible; LensCast)")),
            Pair2(
                "tcUrl",
                AmfString(
                    (if (cx.secure) "rtmps" else "rtmp") +
                        "://" +
                        cx.hostAndPort() +
                        "/" +
                        appName,
                ),
            ),
            Pair2("fpad", AmfBoolean(false)),
            Pair2("capabilities", AmfNumber(239.0)),
            Pair2("audioCodecs", AmfNumber(3575.0)),
            Pair2("videoCodecs", AmfNumber(252.0)),
            Pair2("videoFunction", AmfNumber(1.0)),
        ),
    )
    val userName = cx.username
    // username and password are appended after the fixed fields, and only when present.
    if (userName != null || rawPassword != null) {
        if (userName != null) {
            props.add(Pair2("username", AmfString(userName)))
        }
        if (rawPassword != null) {
            props.add(Pair2("password", AmfString(rawPassword)))
        }
    }
    // The command is "connect" with transaction number 1, followed by the properties
    // object.
    return AmfEncoder.encode(
        listOf(*
            arrayOf(AmfString("connect"), AmfNumber(1.0), AmfObject(props)),
        ),
    )
}

/**
 * Builds the text for an RtmpException. For example, a null followed by an object whose code is
 * NetStream.Publish.BadName and whose description is blank returns just that code. Numbers, nulls
 * and booleans are skipped.
 */
fun describeAmf(list: List<AmfValue>): String {
    // The first non-blank string wins. An object yields its code and non-blank
    // description, joined by a dash, and blank entries are skipped.
    for (raw in list) {
        if (raw is AmfString) {
            if (!raw.value.isBlank()) {
                return raw.value
            }
            continue
        }
        if (raw is AmfObject) {
            val amfCode = raw.field("code")
            val code = (amfCode as? AmfString)?.value
            val amfDesc = raw.field("description")
            val desc = (amfDesc as? AmfString)?.value
            val cleaned = if (desc != null && !desc.isBlank()) desc else null
            // An object with no string code and no usable description joins to an empty string and
            // is passed over.
            val combined = listOfNotNull(code, cleaned).joinToString(" — ")
            if (combined.isNotEmpty()) {
                return combined
            }
        }
    }
    // This fallback is used when the list is empty or holds nothing usable.
    return "server rejected the command"
}


/** A plain TCP socket for rtmp://, a TLS one for rtmps://; runRtmpConnection connects it. */
fun RtmpPublisher.socketFactory(config: RtmpConnectionParams): Socket =
    if (config.secure) SSLSocketFactory.getDefault().createSocket() else Socket()

/**
 * One complete message from the server: a command (AMF0, or AMF3 with its leading format byte)
 * queues an RtmpReply for awaitMessage; Window Acknowledgement Size sets the ack window; a ping
 * (user control event 6) is answered with its pong (event 7).
 */
fun RtmpPublisher.handleMessage(message: ChunkStreamState) {
    val payload = message.payload
    // Types 20 and 17 are AMF0 and AMF3 commands, 5 is Window Acknowledgement Size and 4 is User
    // Control; every other type is ignored here, since Set Chunk Size is applied by the reader.
    when (message.type) {
        20, 17 -> {
            // For an AMF3 command the leading format byte is skipped and the rest is decoded as
            // AMF0; an empty payload is decoded as it is.
            val values = AmfEncoder.decode(if (message.type == 17 && payload.isNotEmpty()) payload.copyOfRange(1, payload.size) else payload)
            val name = (values.firstOrNull() as? AmfString)?.value ?: return
            // A missing or non-numeric transaction id is recorded as 0.0, and the arguments start
            // after the name and the id.
            val transactionId = (values.getOrNull(1) as? AmfNumber)?.value ?: 0.0
            pendingMessages.add(RtmpReply(name, transactionId, values.drop(2)))
        }
        5 -> if (payload.size >= 4) ackWindowSize = RtmpPublisher.bytesToInt(payload)
        // A ping carries event type 6 in its first two bytes. The reply copies the next four bytes
        // behind event type 7, so 00 06 t1 t2 t3 t4 is answered with 00 07 t1 t2 t3 t4 on chunk
        // stream 2 as message type 4.
        4 -> if (payload.size >= 6 && payload[0].toInt() == 0 && payload[1].toInt() == 6) {
            val writer = rtmpStream ?: return
            sendPacket(writer, 2, 4, 0, 0, byteArrayOf(0, 7) + payload.copyOfRange(2, 6))
        }
    }
}
