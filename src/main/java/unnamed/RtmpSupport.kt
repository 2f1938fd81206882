/*
 * Supports the RTMP publisher's send and receive paths. Outgoing media is queued as
 * RtmpMediaPacket values, and the chunk writer cuts messages through FrameWriter2. Incoming bytes
 * fill RtmpChunkReader's buffer and per-stream ChunkStreamState. Each finished message passes
 * through completeChunk, which applies Set Chunk Size before handing the message on. MediaSession
 * reads encoder state at every access instead of caching it.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream

/** The publisher's names for the URL it pushes to and for a decoded command reply. */
typealias RtmpConnectionParams = RtmpUrl
typealias ConnectRequest = RtmpUrl
typealias RtmpReply = RtmpCommand

val RtmpCommand.commandName: String get() = name

@Suppress("UNCHECKED_CAST")
val RtmpCommand.arguments: List<AmfValue> get() = args as List<AmfValue>

class RtmpException(message: String) : IOException(message)

/** What the publisher's send queue carries: encoded video batches and AAC frames. */
sealed class RtmpMediaPacket

class VideoPacket(val frames: List<Frame>) : RtmpMediaPacket()

class AudioConfigPacket(val data: ByteArray) : RtmpMediaPacket()

enum class RtmpPublishedEvent { PUBLISHED }

fun interface PublishListener {
    fun onPublishStarted()
}

/** Queues a packet for the media task; a full queue drops its oldest packet. */
fun RtmpPublisher.enqueue(packet: RtmpMediaPacket) {
    // trySend never suspends, so callers are not blocked; its result is ignored.
    sendQueue.trySend(packet)
}

/**
 * The encoded stream as the publisher reads it: the running encoder's SPS/PPS and keyframe
 * request (videoEncoder, null while no encoder runs) and the AAC config (audioEncoder.config,
 * null while no AAC encoder runs).
 */
class MediaSession(val encoder: EncoderController) {
    var publishListener: PublishListener? = null

    /**
     * Builds a fresh VideoSource on every read, and returns null while encoder.session is null.
     */
    val videoEncoder: VideoSource? get() = if (encoder.session != null) VideoSource(encoder) else null

    val audioEncoder = AudioSource(encoder)

    class VideoSource(val encoder: EncoderController) {
        // Null unless the encoder's parameter sets are AvcParameterSets.
        fun currentSps(): ByteArray? = (encoder.parameterSets as? AvcParameterSets)?.sps

        fun currentPps(): ByteArray? = (encoder.parameterSets as? AvcParameterSets)?.pps

        fun requestKeyFrame() = encoder.requestKeyframe()
    }

    class AudioSource(val encoder: EncoderController) {
        val config: ByteArray? get() = encoder.audioEncoder?.config
    }
}

/** The RTMP chunk writer under the publisher's name: FrameWriter2 does the chunking. */
class RtmpChunkWriter(out: OutputStream) {
    val frames = FrameWriter2(out)

    /**
     * FrameWriter2 stores the size as a Short, so only sizes up to 32767 survive the round trip;
     * 4096 does.
     */
    var chunkSize: Int
        get() = frames.maxChunkSize.toInt()
        set(value) { frames.maxChunkSize = value.toShort() }

    fun writeChunk(chunkStreamId: Int, timestamp: Int, messageType: Int, messageStreamId: Int, payload: ByteArray): Int =
        frames.writeFrame(chunkStreamId, timestamp, messageType, messageStreamId, payload)
}

/** One chunk stream's message in progress, as the publisher's chunk parser fills it. */
class ChunkStreamState {
    var abs = 0
    var delta = -1
    var extended = false
    var length = -1
    var type = 0
    var stream = 0
    var received = 0
    var payload = ByteArray(0)
}

class ChunkReadResult(val state: ChunkStreamState, val offset: Int)

/**
 * The receive side of an RTMP connection: the bytes read so far (buffer/length), a chunk whose
 * payload is still incomplete (pending/pendingLen), per chunk stream state, and the peer's chunk
 * size. RtmpPublisher.readChunks parses; each complete message goes to onMessage.
 */
class RtmpChunkReader(val onMessage: (ChunkStreamState) -> Unit) {
    var buffer = ByteArray(4096)
    var length = 0
    var pending: ChunkStreamState? = null
    var pendingLen = 0
    val streams = HashMap<Int, ChunkStreamState>()
    /**
     * 128 is RTMP's default chunk size, and it is used until the server sends Set Chunk Size.
     */
    var chunkSize = 128

    fun readUInt24(pos: Int): Int =
        (buffer[pos].toInt() and 0xff shl 16) or (buffer[pos + 1].toInt() and 0xff shl 8) or (buffer[pos + 2].toInt() and 0xff)

    /**
     * Reads four bytes big-endian; values of 2^31 and above come out negative in the Int.
     */
    fun readUInt32(pos: Int): Int = (readUInt24(pos) shl 8) or (buffer[pos + 3].toInt() and 0xff)

    /** A Set Chunk Size message (type 1) changes how later chunks are cut; every message is handed on. */
    fun completeChunk(state: ChunkStreamState) {
        if (state.type == 1 && state.payload.size >= 4) {
            // Bit 31 is cleared, so the size is never negative; for example, a payload of 00 00 10
            // 00 sets 4096.
            chunkSize = RtmpPublisher.bytesToInt(state.payload) and 0x7fffffff
        }
        onMessage(state)
    }

    companion object {
        fun appendPayload(state: ChunkStreamState, source: ByteArray, offset: Int, count: Int) {
            // Each call allocates a new array holding the old payload plus the new bytes, and
            // received grows by count alongside it.
            state.payload += source.copyOfRange(offset, offset + count)
            state.received += count
        }

        /** Refuses a message length above 16 MiB, which no command or media message needs. */
        fun checkTimestamp(length: Int) {
            // 0xFFFFFF is the largest value that the three-byte message length field of a chunk
            // header can hold.
            if (length < 0 || length > 0xFFFFFF) throw RtmpException("RTMP message of $length bytes refused")
        }
    }
}
