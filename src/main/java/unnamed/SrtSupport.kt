/*
 * Shapes the data of an SRT push. Video batches and ADTS-wrapped audio go onto the publisher's
 * queue as MediaFrame values. SrtWire reads and writes the 16-byte big-endian packet header, tells
 * control packets from data packets by the top bit, and builds control and handshake packets. The
 * small classes hold what the parser and the handshake code pull out of received packets.
 */
package unnamed

import java.io.IOException

/** The SRT publisher's names for its target and for the media its queue carries. */
typealias SrtEndpoint = SrtUrl

sealed class MediaFrame

/** One encoded video batch (MediaDispatcher 2); keyframe when any unit belongs to a key frame. */
class SrtVideoPacket(val frames: List<Frame>, val keyframe: Boolean) : MediaFrame()

class SrtAudioPacket(val data: ByteArray) : MediaFrame()

/**
 * One raw AAC access unit as MPEG-TS carries it (stream type 0x0F, see PesWriter.PMT): behind a
 * 7-byte ADTS header (no CRC) made from the encoder's AudioSpecificConfig; as is while no config is known.
 */
fun adtsFrame(config: ByteArray?, data: ByteArray): ByteArray {
    if (config == null || config.size < 2) return data
    /**
     * AudioSpecificConfig packs 5 bits of object type, then 4 bits of sample-rate index, then 4
     * bits of channels. For example, config 0x12 0x10 gives object type 2, rate index 4 and 2
     * channels.
     */
    val objectType = (config[0].toInt() and 0xff) shr 3
    val rateIndex = ((config[0].toInt() and 7) shl 1) or ((config[1].toInt() and 0xff) shr 7)
    val channels = (config[1].toInt() shr 3) and 0xf
    /**
     * The ADTS frame length counts the 7 header bytes too, so 100 bytes of data give 107.
     */
    val length = data.size + 7
    /**
     * For that example the header is FF F1 50 80 0D 7F FC. The profile field holds objectType
     * minus 1, and the 13-bit length is spread across bytes 3 to 5.
     */
    return byteArrayOf(
        0xff.toByte(),
        0xf1.toByte(),
        (((objectType - 1) shl 6) or (rateIndex shl 2) or (channels shr 2)).toByte(),
        (((channels and 3) shl 6) or (length shr 11)).toByte(),
        ((length shr 3) and 0xff).toByte(),
        (((length and 7) shl 5) or 0x1f).toByte(),
        0xfc.toByte(),
    ) + data
}

/** Queues a packet for the media task; a full queue drops its oldest packet. */
fun SrtPublisher.enqueue(packet: MediaFrame) {
    // trySend never suspends, and its result is not checked, so a packet the channel refuses, as a
    // closed channel does, is dropped without notice.
    packetChannel.trySend(packet)
}

/** A received SRT control packet: its type (0 handshake, 1 keepalive, 2 ACK, 3 NAK, 5 shutdown) and control information. */
class ControlPacket(val type: Short, val controlInfo: ByteArray)

/** A received SRT data packet. */
class PayloadPacket(val sequence: Int, val payload: ByteArray)

/** The handshake fields the publisher reads from a listener's reply. */
class SrtHandshake(
    val version: Int,
    val extensionField: Int,
    val initialSequence: Int,
    val handshakeType: Int,
    @JvmField val peerSocketId: Int,
    @JvmField val cookie: Int,
)

class SrtAck(val lastAck: Int, val rttMicros: Int, val bandwidthKbps: Int)

/** The SRT packet header (16 bytes, big-endian) and its fields. */
object SrtWire {
    /** A control packet (top bit set), a data packet, or null for one shorter than a header. */
    @JvmStatic
    fun parse(length: Int, data: ByteArray): Any? {
        // Only the first length bytes count, and length may be less than data.size, as with a
        // reused receive buffer.
        if (length < 16) return null
        val body = data.copyOfRange(16, length)
        // For a control packet the type is the 15 bits under the flag in the first word: first
        // bytes 80 02 give type 2, an ACK. For a data packet the whole first word is the sequence,
        // and its top bit is zero there.
        return if (data[0].toInt() and 0x80 != 0) ControlPacket((readInt(0, data) ushr 16 and 0x7fff).toShort(), body)
        else PayloadPacket(readInt(0, data), body)
    }

    @JvmStatic
    fun readInt(offset: Int, bytes: ByteArray): Int =
        (bytes[offset].toInt() and 0xff shl 24) or (bytes[offset + 1].toInt() and 0xff shl 16) or
            (bytes[offset + 2].toInt() and 0xff shl 8) or (bytes[offset + 3].toInt() and 0xff)

    @JvmStatic
    fun readShort(offset: Int, bytes: ByteArray): Int = (bytes[offset].toInt() and 0xff shl 8) or (bytes[offset + 1].toInt() and 0xff)

    @JvmStatic
    fun writeInt(bytes: ByteArray, offset: Int, value: Int) {
        bytes[offset] = (value ushr 24).toByte()
        bytes[offset + 1] = (value ushr 16).toByte()
        bytes[offset + 2] = (value ushr 8).toByte()
        bytes[offset + 3] = value.toByte()
    }

    @JvmStatic
    fun writeShort(bytes: ByteArray, offset: Int, value: Int) {
        bytes[offset] = (value ushr 8).toByte()
        bytes[offset + 1] = value.toByte()
    }

    /** A control packet of the given type toward socketId, with info as its control information. */
    @JvmStatic
    fun buildControl(timestamp: Long, info: ByteArray, type: Int, socketId: Int): ByteArray {
        val packet = ByteArray(16 + info.size)
        // The first word sets the control flag and the 15-bit type, so type 5 gives 0x80050000.
        // Bytes 4 to 7 stay zero, and the timestamp keeps only its low 32 bits.
        writeInt(packet, 0, Int.MIN_VALUE or (type and 0x7fff shl 16))
        writeInt(packet, 8, timestamp.toInt())
        writeInt(packet, 12, socketId)
        info.copyInto(packet, 16)
        return packet
    }

    /**
     * A handshake (control type 0) toward socketId: version, extension field, initial sequence,
     * MTU 1500, flow window 8192, handshake type, this side's socket id and the cookie, a zero peer
     * address, then the extensions.
     */
    @JvmStatic
    fun buildHandshake(timestamp: Long, socketId: Int, version: Int, extensionField: Int, initialSequence: Int,
                       handshakeType: Int, ownSocketId: Int, cookie: Int, extensions: ByteArray): ByteArray {
        // Bytes 4 and 5 and the peer address at bytes 32 to 47 stay zero from the array's initial
        // fill.
        val info = ByteArray(48 + extensions.size)
        writeInt(info, 0, version)
        writeShort(info, 6, extensionField)
        writeInt(info, 8, initialSequence)
        writeInt(info, 12, 1500)
        writeInt(info, 16, 8192)
        writeInt(info, 20, handshakeType)
        writeInt(info, 24, ownSocketId)
        writeInt(info, 28, cookie)
        extensions.copyInto(info, 48)
        return buildControl(timestamp, info, 0, socketId)
    }

    fun fail(message: String): Nothing = throw IOException(message)
}
