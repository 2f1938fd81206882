/*
 * Publishes encoded audio and video to an RTMP server over a plain socket. The connection routine
 * handed to ReconnectingClient uses handshake and awaitMessage. awaitMessage reads and reassembles
 * chunks until a matching reply reaches pendingMessages. publishMedia drains sendQueue and turns
 * each packet into FLV-style video or audio messages. Every outgoing message goes through
 * sendPacket under one lock, and timed sends also feed the acknowledgement counters.
 * Per-connection fields such as streamId, startTime, the last sent codec headers and headerSent
 * are read while media is written.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue

class RtmpPublisher(
    val config: RtmpConnectionParams,
    val mediaSession: MediaSession,
    listener: ComposeFunction1
) {
    /**
     * Given to ReconnectingClient as its wait step; it only suspends for the given number of
     * milliseconds.
     */
    val retryPolicy: suspend (Long) -> Unit = { delay(it) }
    /**
     * SupervisorJob stops one failing child coroutine from cancelling the others, and the IO
     * dispatcher suits the blocking socket calls.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds at most 128 packets. When it is full, the oldest packet is discarded instead of
     * suspending the sender, so a slow link loses stale media first.
     */
    val sendQueue = Channel<RtmpMediaPacket>(128, BufferOverflow.DROP_OLDEST)
    /**
     * Serialises every writeChunk call, so acknowledgements and media messages never interleave on
     * the wire.
     */
    val lock = Any()
    /**
     * Replies waiting to be claimed; awaitMessage removes only the first one matching its
     * predicate, and the others stay queued.
     */
    val pendingMessages = ConcurrentLinkedQueue<RtmpReply>()
    val random = Random()
    @Volatile var socket: Socket? = null
    var rtmpStream: RtmpChunkWriter? = null
    var chunkBuffer: RtmpChunkReader? = null
    /**
     * Zero disables acknowledgements in updateAck.
     */
    @Volatile var ackWindowSize = 0
    @Volatile var bytesSent = 0L
    /**
     * Value of bytesSent when the last acknowledgement was sent.
     */
    @Volatile var bytesSentAtLastAck = 0L
    var streamId = 0
    /**
     * Base for message timestamps in sendTimedMessage, in nowMillis units.
     */
    var startTime = 0L
    /**
     * Last SPS, PPS and audio config actually sent. A sequence header is re-sent only when the
     * encoder's current value differs from these.
     */
    var lastSps: ByteArray? = null
    var lastPps: ByteArray? = null
    var lastAudioConfig: ByteArray? = null
    /**
     * Stays false until a batch containing a keyframe is seen, and returns to false when the
     * encoder has no SPS or PPS.
     */
    var headerSent = false
    val connection = ReconnectingClient(
        listener, PushState.CONNECTING, PushState.IDLE,
        { reason: String -> PushState(reason) }, "connection failed", { runRtmpConnection(this) },
        { error: Exception -> Log.w(TAG, "RTMP attempt to " + config.label() + " failed: " + error.message) },
        retryPolicy, scope
    )

    /**
     * Checks queued replies first, then reads one more block of chunks and retries until deadline
     * (nowMillis units) passes. Because readChunks returns quietly on a socket read timeout, the
     * loop gets back to the deadline check.
     */
    fun awaitMessage(
        reader: RtmpChunkReader,
        stream: InputStream,
        deadline: Long,
        predicate: (RtmpReply) -> Boolean
    ): RtmpReply {
        while (true) {
            val existing = pendingMessages.firstOrNull { predicate.invoke(it) }
            if (existing != null) {
                pendingMessages.remove(existing)
                return existing
            }
            if (nowMillis() >= deadline) throw RtmpException("RTMP server did not answer in time")
            readChunks(reader, stream)
        }
    }

    /**
     * Sends packets in order until sendQueue is closed. It then tries FCUnpublish and deleteStream
     * for streamId as AMF0 commands (message type 20, chunk stream 3) and closes the socket.
     * Failures in those final steps are swallowed by runCatching.
     */
    suspend fun publishMedia(writer: RtmpChunkWriter) {
        var healthy = true
        for (packet in sendQueue) {
            // After a failed write the queue is still drained, but nothing more is sent
            if (!healthy) continue
            try {
                when (packet) {
                    is VideoPacket -> writeVideo(writer, packet)
                    is AudioConfigPacket -> writeAudio(writer, packet)
                }
            } catch (e: Exception) {
                if (connection.active.get()) Log.w(TAG, "RTMP media write failed: ${e.message}")
                runCatching { socket?.close() }
                // From here on every remaining packet is taken off the channel and discarded.
                healthy = false
            }
        }
        runCatching {
            sendPacket(
                writer, 3, 20, streamId, 0,
                AmfEncoder.encode(
                    listOf(AmfString("FCUnpublish"), AmfNumber(0.0), AmfNull, AmfString(config.streamName))
                )
            )
            val id = streamId
            sendPacket(
                writer, 3, 20, id, 0,
                AmfEncoder.encode(
                    listOf(AmfString("deleteStream"), AmfNumber(0.0), AmfNull, AmfNumber(id.toDouble()))
                )
            )
        }
        runCatching { socket?.close() }
    }

    /**
     * Sends C0 and C1 (1 + 1536 bytes), reads S0 and S1, echoes S1 as C2, then reads S2. readFully
     * either returns the full count or throws on end of stream.
     */
    fun handshake(input: InputStream, output: OutputStream) {
        // C0 (version 3) followed by C1: zeroed time and zero fields, then random bytes
        val c0c1 = ByteArray(1537)
        c0c1[0] = 3
        val randomBytes = ByteArray(1528)
        random.nextBytes(randomBytes)
        // Bytes 1 to 8 stay zero and the random fill starts at offset 9, so 1 + 8 + 1528 = 1537.
        System.arraycopy(randomBytes, 0, c0c1, 9, 1528)
        output.write(c0c1)
        output.flush()
        val s0s1 = readFully(input, 1537)
        if (s0s1.size < 1537 || (s0s1[0].toInt() and 255) !in 0..127) {
            throw RtmpException("RTMP handshake rejected (bad S0/S1 from server)")
        }
        // C2 echoes S1
        output.write((s0s1.copyOfRange(1, 1537)).copyOf())
        output.flush()
        // S2 is consumed but its contents are not checked.
        readFully(input, 1536)
    }

    /**
     * Once ackWindowSize bytes have gone out since the last acknowledgement, sends a type 3
     * message on chunk stream 2 carrying the big-endian total. For example, with a window of
     * 2500000, reaching 2500100 sends one and moves the mark there. The acknowledgement's own
     * bytes are not added.
     */
    fun updateAck(writer: RtmpChunkWriter, size: Int) {
        bytesSent += size
        val window = ackWindowSize
        if (window > 0 && bytesSent - bytesSentAtLastAck >= window) {
            bytesSentAtLastAck = bytesSent
            sendPacket(
                writer, 2, 3,
                0, 0, intToBytes(bytesSent.toInt())
            )
        }
    }

    /**
     * The timestamp is milliseconds since startTime, clamped at 0 and masked to 31 bits; for
     * example, startTime 1000 and now 4500 give 3500. The written size is then counted for
     * acknowledgements.
     */
    fun sendTimedMessage(writer: RtmpChunkWriter, chunkStreamId: Int, messageType: Int, messageStreamId: Int, payload: ByteArray) {
        val elapsed = nowMillis() - startTime
        val timestamp = if (elapsed >= 0) elapsed else 0
        updateAck(writer, sendPacket(writer, chunkStreamId, messageType, messageStreamId, timestamp.toInt() and 0x7fffffff, payload))
    }

    /**
     * Sends one batch of frames as a single video message. Batches are dropped until one holds a
     * keyframe. If SPS or PPS is missing, it requests a keyframe and drops the batch. A new AVC
     * sequence header precedes the frames whenever SPS or PPS changed.
     */
    fun writeVideo(writer: RtmpChunkWriter, packet: VideoPacket) {
        val session = mediaSession
        val list = packet.frames
        // Nothing is sent until the first keyframe arrives
        if (!headerSent) {
            if (list.isEmpty() || list.none { it.keyframe }) return
            headerSent = true
        }
        val encoder = session.videoEncoder
        val sps = encoder?.currentSps()
        val pps = session.videoEncoder?.currentPps()
        if (sps == null || pps == null) {
            session.videoEncoder?.requestKeyFrame()
            // Reset, so the next batch must again contain a keyframe.
            headerSent = false
            return
        }

        // A single keyframe anywhere in the batch marks the whole message as a keyframe.
        val hasKeyframe = list.any { it.keyframe }
        if (lastSps == null || !lastSps!!.contentEquals(sps) || lastPps == null || !lastPps!!.contentEquals(pps)) {
            // AVC sequence header: keyframe/AVC flags, packet type 0, composition time 0
            sendTimedMessage(writer, 6, 9, streamId,
                ByteArrayOutputStream(21 + sps.size + pps.size).apply {
                    write(23)
                    write(0)
                    write(byteArrayOf(0, 0, 0))
                    write(MediaTypeFactory.buildAvcConfig(sps, pps))
                }.toByteArray())
            // Copies are kept, so later changes to the encoder's arrays still register as a
            // difference.
            lastSps = sps.copyOf(); lastPps = pps.copyOf()
        }

        val frames = list.map { it.data }
        val nalUnits = MediaTypeFactory.buildNalUnits(frames)
        sendTimedMessage(writer, 6, 9, streamId,
            ByteArrayOutputStream(nalUnits.size + 5).apply {
                // FLV video byte: frame type 1 (16) or 2 (32) in the high nibble and codec 7 in
                // the low one, so a keyframe gives 23. Then comes packet type 1 with a zero
                // composition time.
                write((if (hasKeyframe) 16 else 32) or 7)
                write(1)
                write(byteArrayOf(0, 0, 0))
                write(nalUnits)
            }.toByteArray())
    }

    /**
     * Does nothing while the audio encoder has no config. It sends an AAC sequence header (type 0)
     * when the config changed, then the packet data (type 1), both as message type 8 on chunk
     * stream 4.
     */
    fun writeAudio(writer: RtmpChunkWriter, packet: AudioConfigPacket) {
        val session = mediaSession
        val audioConfig = session.audioEncoder.config ?: return
        if (lastAudioConfig == null || !lastAudioConfig!!.contentEquals(audioConfig)) {
            // AAC sequence header
            sendTimedMessage(writer, 4, 8, streamId,
                ByteArrayOutputStream(2 + audioConfig.size).apply {
                    write(175)
                    write(0)
                    write(audioConfig)
                }.toByteArray())
            lastAudioConfig = audioConfig.copyOf()
        }
        val cmBuf = packet.data
        sendTimedMessage(writer, 4, 8, streamId,
            ByteArrayOutputStream(2 + cmBuf.size).apply {
                write(175)
                write(1)
                write(cmBuf)
            }.toByteArray())
    }

    /**
     * Returns writeChunk's result, which sendTimedMessage counts as bytes written.
     */
    fun sendPacket(writer: RtmpChunkWriter, chunkStreamId: Int, messageType: Int, messageStreamId: Int, timestamp: Int, payload: ByteArray): Int {
        return synchronized(lock) { writer.writeChunk(chunkStreamId, timestamp, messageType, messageStreamId, payload) }
    }

    companion object {
        private const val TAG = "RtmpPublisher"
        /**
         * Monotonic time, so wall-clock changes never shift deadlines or timestamps; only
         * differences matter.
         */
        fun nowMillis() = System.nanoTime() / 1_000_000

        /**
         * Reads at most 16384 bytes once and appends them to reader.buffer. It then parses every
         * complete chunk available and passes finished messages to completeChunk. A timeout
         * returns without change, and end of stream throws. Unparsed bytes are moved to the buffer
         * start for the next call.
         */
        fun readChunks(reader: RtmpChunkReader, stream: InputStream) {
            val chunk = ByteArray(16_384)
            val n = try {
                stream.read(chunk)
            } catch (e: SocketTimeoutException) {
                return
            }
            if (n < 0) {
                throw IOException("RTMP connection closed by server")
            }
            if (n <= 0) return
            if (reader.buffer.size - reader.length < n) {
                // Doubles the buffer, or grows it exactly to fit if doubling is too small; for
                // example, 4096 with 4000 used and n = 8000 gives 12000.
                val grown = ByteArray(maxOf(reader.buffer.size shl 1, reader.length + n))
                System.arraycopy(reader.buffer, 0, grown, 0, reader.length)
                reader.buffer = grown
            }
            System.arraycopy(chunk, 0, reader.buffer, reader.length, n)
            reader.length += n
            var off = 0
            loop@ while (off < reader.length) {
                val pending = reader.pending
                if (pending != null) {
                    // Wait for the rest of a partially received chunk
                    if (reader.length - off < reader.pendingLen) break@loop
                    // The header for this payload was consumed earlier, so the payload starts
                    // right at off.
                    RtmpChunkReader.appendPayload(pending, reader.buffer, off, reader.pendingLen)
                    off += reader.pendingLen
                    reader.pending = null
                    reader.pendingLen = 0
                    if (pending.received >= pending.length) reader.completeChunk(pending)
                    continue@loop
                }
                val streams = reader.streams
                // A null result means the header is incomplete. The loop breaks with off still at
                // the header's first byte, so the header is re-parsed after more data arrives.
                val step = run readHeader@{
                    var pos = off + 1
                    if (off >= reader.length) return@readHeader null
                    val b0 = reader.buffer[off].toInt() and 0xff
                    val fmt = b0 ushr 6 and 3
                    val csField = b0 and 0x3f
                    // Field 0 adds one byte plus 64, and field 1 adds two little-endian bytes plus
                    // 64. For example, bytes 0x10, 0x01 give 272 + 64 = 336.
                    val csId = when (csField) {
                        0 -> { if (off + 1 >= reader.length) return@readHeader null; pos = off + 2; (reader.buffer[off + 1].toInt() and 0xff) + 64 }
                        1 -> { if (off + 2 >= reader.length) return@readHeader null; pos = off + 3; ((reader.buffer[off + 1].toInt() and 0xff) or ((reader.buffer[off + 2].toInt() and 0xff) shl 8)) + 64 }
                        else -> csField
                    }
                    val state = streams.getOrPut(csId) {
                        if (streams.size >= 32)
                            throw RtmpException("Chunk stream $csId exceeds the 32-stream cap")
                        ChunkStreamState().apply {
                            // A delta of -1 means none is known yet, so type 3 chunks do not
                            // advance the timestamp.
                            delta = -1
                            payload = ByteArray(0)
                        }
                    }
                    when (fmt) {
                        0 -> {
                            if (pos + 11 > reader.length) return@readHeader null
                            var delta = reader.readUInt24(pos)
                            val length = reader.readUInt24(pos + 3)
                            val msgType = reader.buffer[pos + 6].toInt() and 0xff
                            // The message stream id is assembled little-endian, with the byte at
                            // pos + 7 lowest.
                            val stream = (reader.buffer[pos + 7].toInt() and 0xff) or ((reader.buffer[pos + 8].toInt() and 0xff) shl 8) or ((reader.buffer[pos + 9].toInt() and 0xff) shl 16) or ((reader.buffer[pos + 10].toInt() and 0xff) shl 24)
                            pos += 11
                            // 0xFFFFFF means a 4-byte extended timestamp follows. The extended
                            // flag is kept so later type 3 chunks read those 4 bytes too.
                            if (delta == 0xFFFFFF) { if (pos + 4 > reader.length) return@readHeader null; delta = reader.readUInt32(pos); pos += 4; state.extended = true } else state.extended = false
                            state.abs = delta; state.delta = -1; RtmpChunkReader.checkTimestamp(length)
                            state.length = length; state.type = msgType; state.stream = stream
                            state.received = 0; state.payload = ByteArray(0)
                        }
                        1 -> {
                            if (pos + 7 > reader.length) return@readHeader null
                            var delta = reader.readUInt24(pos)
                            val length = reader.readUInt24(pos + 3)
                            val msgType = reader.buffer[pos + 6].toInt() and 0xff
                            pos += 7
                            if (delta == 0xFFFFFF) { if (pos + 4 > reader.length) return@readHeader null; delta = reader.readUInt32(pos); pos += 4; state.extended = true } else state.extended = false
                            state.abs += delta; state.delta = delta; RtmpChunkReader.checkTimestamp(length)
                            state.length = length; state.type = msgType
                            state.received = 0; state.payload = ByteArray(0)
                        }
                        2 -> {
                            if (pos + 3 > reader.length) return@readHeader null
                            var delta = reader.readUInt24(pos)
                            pos += 3
                            if (delta == 0xFFFFFF) { if (pos + 4 > reader.length) return@readHeader null; delta = reader.readUInt32(pos); pos += 4; state.extended = true } else state.extended = false
                            state.abs += delta; state.delta = delta
                            state.received = 0; state.payload = ByteArray(0)
                        }
                        3 -> {
                            if (state.length < 0) return@readHeader null
                            // A type 3 chunk that continues a message in progress keeps the
                            // payload and timestamp. Otherwise it starts a new message and adds
                            // the previous delta.
                            val partialStart = state.received > 0 && state.received < state.length
                            if (state.extended) { if (reader.length < pos + 4) return@readHeader null; val delta = reader.readUInt32(pos); pos += 4; if (!partialStart && state.delta >= 0) state.abs += delta }
                            else if (!partialStart && state.delta >= 0) state.abs += state.delta
                            if (!partialStart) { state.received = 0; state.payload = ByteArray(0) }
                        }
                        else -> {}
                    }
                    ChunkReadResult(state, pos)
                } ?: break@loop
                off = step.offset
                val state = step.state
                // Zero-length messages complete with no payload bytes.
                if (state.length == 0) { reader.completeChunk(state); continue@loop }
                // Each chunk carries at most chunkSize payload bytes; for example, chunkSize 128,
                // length 300 and received 256 copy 44.
                val toCopy = minOf(reader.chunkSize, state.length - state.received)
                // The header is consumed, but the payload has not fully arrived. The state is
                // parked as pending, so the next call copies the payload first.
                if (reader.length - off < toCopy) { reader.pending = state; reader.pendingLen = toCopy; break@loop }
                RtmpChunkReader.appendPayload(state, reader.buffer, off, toCopy); off += toCopy
                if (state.received >= state.length) reader.completeChunk(state)
            }
            if (off > 0) {
                val remaining = reader.length - off
                if (remaining > 0) System.arraycopy(reader.buffer, off, reader.buffer, 0, remaining)
                reader.length = remaining
            }
        }

        fun readFully(stream: InputStream, size: Int): ByteArray {
            val bytes = ByteArray(size)
            var offset = 0
            while (offset < size) {
                val read = stream.read(bytes, offset, size - offset)
                if (read < 0) {
                    throw IOException("RTMP handshake truncated at $offset/$size")
                }
                offset += read
            }
            return bytes
        }

        /**
         * Big-endian 4-byte encoding used for the acknowledgement payload; bytesToInt reverses it.
         */
        fun intToBytes(value: Int) = byteArrayOf(
            (value shr 24 and 255).toByte(), (value shr 16 and 255).toByte(), (value shr 8 and 255).toByte(), (value and 255).toByte(),
        )

        fun bytesToInt(bytes: ByteArray) =
            (bytes[0].toInt() and 255 shl 24) or (bytes[1].toInt() and 255 shl 16) or
                (bytes[2].toInt() and 255 shl 8) or (bytes[3].toInt() and 255)
    }
}
