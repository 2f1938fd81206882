/*
 * Publishes audio and video as MPEG-TS over SRT on a UDP socket. sendLoop drains frames from
 * packetChannel. sendVideo or sendAudio muxes each frame into transport stream packets, and
 * sendDataPackets sends them behind SRT data headers. receiveLoop reads the peer's control packets
 * to update stats, send keepalives and detect an idle or shut-down peer, and awaitHandshake polls
 * for handshake replies until a deadline. The sending and receiving sides share the volatile
 * socket, timestamps and stats, and a ReconnectingClient runs connection attempts on scope.
 */
package unnamed

import android.util.Log

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.Random
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class SrtPublisher(
    @JvmField val config: SrtEndpoint,
    @JvmField val handler: MediaSession,
    listener: ComposeFunction1,
) {
    /**
     * Each call creates a new DatagramSocket bound to an available local port.
     */
    @JvmField val timeSource: () -> DatagramSocket = { DatagramSocket() }
    /**
     * Monotonic milliseconds from nanoTime. Idle, keepalive and handshake deadlines are all
     * measured on this scale, not wall-clock time.
     */
    @JvmField val clockMillis: () -> Long = { System.nanoTime() / 1_000_000 }

    @JvmField val random = Random()
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and the IO dispatcher
     * suits the blocking socket calls.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds up to 128 frames. When it is full, the oldest frame is dropped instead of suspending
     * the sender, so a slow link loses media rather than backing up.
     */
    val packetChannel = Channel<MediaFrame>(128, BufferOverflow.DROP_OLDEST)

    /**
     * sendPacket reads this once into a local. A null value makes sendPacket fail.
     */
    @JvmField @Volatile var socket: DatagramSocket? = null
    /**
     * Time of the last received datagram. receiveLoop throws once this is 15000 ms old.
     */
    @JvmField @Volatile var lastPacketTime = 0L
    /**
     * Time of the last outbound send. A keepalive goes out once this is 5000 ms old.
     */
    @JvmField @Volatile var lastKeepaliveTime = 0L
    /**
     * 31-bit sequence number for the next data packet, wrapping from 0x7fffffff to 0.
     */
    @JvmField var packetSeq = 0
    /**
     * Incremented before use, so the first data packet carries message number 1.
     */
    @JvmField var sendCounter = 0
    /**
     * Baseline on the clockMillis scale, subtracted before PES timestamps are computed.
     */
    @JvmField var timeOffset = 0L
    /**
     * False until the first keyframe. sendVideo drops every frame before that one.
     */
    @JvmField var started = false
    @JvmField var pendingCount = 0

    /**
     * Written into the destination field of every data and keepalive packet.
     */
    @JvmField var srtSocketId = 0
    /**
     * Replaced as a whole with copy() rather than mutated, so a reader gets one object whose
     * fields come from one update.
     */
    @JvmField @Volatile var stats = SrtStats()
    @JvmField @Volatile var handshakeBytes: ByteArray? = null
    /**
     * Supplies the per-PID continuity counters and the tablesPending flag.
     */
    @JvmField var ccState = TsMuxer()

    /**
     * Each attempt runs SrtCameraTask with this publisher. Failures are logged with
     * config.describe() and the exception message. The delay lambda suspends rather than blocking
     * a thread.
     */
    @JvmField val connection = ReconnectingClient(
        listener,
        PushState.CONNECTING,
        PushState.IDLE,
        { reason: String -> PushState(reason) },
        "connection failed",
        SrtCameraTask(this, null, 2) as suspend () -> Unit,
        { error: Exception -> Log.w("SrtPublisher", "SRT attempt toward " + config.describe() + " failed: " + error.message) },
        { delay(it) },
        scope
    )

    /**
     * Waits for a handshake control packet that passes accept, until clockMillis reaches
     * timeoutMs; timeoutMs is an absolute deadline, not a duration. A receive timeout just polls
     * again. Any other datagram refreshes lastPacketTime and is skipped unless it yields an
     * accepted handshake. After the deadline SrtWire.fail ends the call, because the function has
     * no other exit.
     */
    @Throws(IOException::class)
    fun awaitHandshake(socket: DatagramSocket, timeoutMs: Long, accept: (SrtHandshake) -> Boolean): SrtHandshake? {
        // One 1500-byte buffer is reused for every receive, and longer datagrams are truncated.
        val buf = ByteArray(1500)
        while (clockMillis() < timeoutMs) {
            val pkt = DatagramPacket(buf, 1500)
            try {
                socket.receive(pkt)
            } catch (e: SocketTimeoutException) {
                continue // nothing received yet, poll again until the deadline
            }
            lastPacketTime = clockMillis()
            val data = SrtWire.parse(pkt.length, pkt.data)
            if (data is ControlPacket && data.type.toInt() == 0) {
                val info = data.controlInfo
                var handshake: SrtHandshake? = null
                // Bodies shorter than 48 bytes or with a version other than 4 or 5 are skipped,
                // not treated as errors. The fields are read at byte offsets 6, 8, 20, 24 and 28.
                if (info.size >= 48) {
                    val version = SrtWire.readInt(0, info)
                    if (version == 4 || version == 5) {
                        handshake = SrtHandshake(
                            version,
                            SrtWire.readShort(6, info),
                            SrtWire.readInt(8, info),
                            SrtWire.readInt(20, info),
                            SrtWire.readInt(24, info),
                            SrtWire.readInt(28, info)
                        )
                    }
                }
                if (handshake != null && accept(handshake)) {
                    // Only a handshake of type 2 stores its control info in handshakeBytes; other
                    // types leave the previous value.
                    if (handshake.handshakeType == 2) {
                        handshakeBytes = info
                    }
                    return handshake
                }
            }
        }
        SrtWire.fail("SRT handshake not answered in time")
    }

    /**
     * Drains packetChannel one frame at a time until the channel closes. A failed write closes the
     * socket and is logged only while the connection is running. The loop keeps going afterwards.
     */
    suspend fun sendLoop() {
        for (pkt in packetChannel) {
            try {
                when (pkt) {
                    is SrtVideoPacket -> sendVideo(pkt)
                    is SrtAudioPacket -> sendAudio(pkt)
                }
            } catch (e: Exception) {
                if (connection.running.get()) Log.w("SrtPublisher", "SRT media write failed: ${e.message}")
                try { socket?.close() } catch (ignored: Throwable) {}
            }
        }
    }

    /**
     * Runs while connection.running is set. Receive timeouts serve as the liveness tick: 15000 ms
     * with no datagram throws, and after 5000 ms with nothing sent a keepalive goes out (control
     * type 1, empty body). Every received datagram refreshes lastPacketTime before it is parsed.
     */
    @Throws(IOException::class)
    fun receiveLoop(socket: DatagramSocket) {
        // Same reused 1500-byte buffer as in awaitHandshake.
        val buf = ByteArray(1500)
        while (connection.running.get()) {
            val pkt = DatagramPacket(buf, 1500)
            try {
                socket.receive(pkt)
            } catch (e: SocketTimeoutException) {
                val idle = clockMillis() - lastPacketTime
                if (idle >= 15000L) {
                    throw SocketTimeoutException("SRT peer idle for 15000 ms")
                }
                // keepalive control packet when nothing was sent for a while
                if (clockMillis() - lastKeepaliveTime >= 5000L) {
                    sendPacket(SrtWire.buildControl(currentTimestamp(), ByteArray(0), 1, srtSocketId))
                    lastKeepaliveTime = clockMillis()
                }
                continue
            }
            lastPacketTime = clockMillis()
            when (val packet = SrtWire.parse(pkt.length, pkt.data)) {
                is ControlPacket -> when (packet.type.toInt()) {
                    2 -> {
                        val info = packet.controlInfo
                        // An ACK needs at least 12 bytes of control info, and a shorter body is
                        // ignored. The word at offset 0 has its top bit masked off.
                        val ack = if (info.size < 12) null else SrtAck(
                            SrtWire.readInt(0, info) and 0x7fffffff,
                            SrtWire.readInt(4, info),
                            SrtWire.readInt(8, info)
                        )
                        if (ack != null) {
                            val current = stats
                            // Example: with 40 ms before and a 20000 µs sample, rttMs = 20 × 0.3 +
                            // 40 × 0.7 = 34 ms. The first sample (previous 0.0) is taken as is.
                            var rttMs = ack.rttMicros / 1000.0
                            val previous = current.rttMs
                            // exponential smoothing of the round-trip time
                            if (previous != 0.0) {
                                rttMs = rttMs * 0.3 + previous * 0.7
                            }
                            stats = current.copy(bandwidthKbps = ack.bandwidthKbps.toLong(), rttMs = rttMs)
                        }
                    }
                    3 -> {
                        val info = packet.controlInfo
                        // Bytes beyond a multiple of four are ignored.
                        val words = info.size / 4
                        // Parsing stops at 256 ranges, and each range is capped at 8192 packets.
                        val ranges = ArrayList<IntRange>()
                        var index = 0
                        // a word with the top bit set starts a range, the next word ends it
                        while (index < words && ranges.size < 256) {
                            val word = SrtWire.readInt(index shl 2, info)
                            if (word and Int.MIN_VALUE != 0) {
                                val next = index + 1
                                if (next < words) {
                                    val from = word and 0x7fffffff
                                    val to = SrtWire.readInt(next shl 2, info) and 0x7fffffff
                                    // A range whose end lies below its start counts nothing, and
                                    // both of its words are consumed.
                                    if (from <= to) {
                                        ranges.add(from..min(to, from + 8191))
                                    }
                                    index += 2
                                    continue
                                }
                            }
                            // A lone word, or a range start with no word left after it, counts one
                            // packet.
                            val single = word and 0x7fffffff
                            ranges.add(single..single)
                            index++
                        }
                        // Example: the words 0x80000005, 0x00000009 and 0x0000000C give 5..9 and
                        // 12..12, so lost is 6.
                        var lost = 0
                        for (range in ranges) {
                            lost += range.last - range.first + 1
                        }
                        if (lost > 0) {
                            stats = stats.copy(packetsLost = stats.packetsLost + lost)
                            Log.d("SrtPublisher", "SRT listener reported $lost lost packet(s); v1 does not retransmit")
                        }
                    }
                    5 -> {
                        // A shutdown control packet (type 5) ends the loop through fail.
                        SrtWire.fail("SRT listener sent shutdown")
                    }
                }
                is PayloadPacket, null -> {}
            }
        }
    }

    /**
     * Sends to config.host and config.port through the socket read once into liveSocket, so the
     * field cannot change between the check and the send. With no socket, the call fails.
     */
    @Throws(IOException::class)
    fun sendPacket(bytes: ByteArray) {
        val liveSocket = socket
        if (liveSocket != null) {
            liveSocket.send(DatagramPacket(bytes, bytes.size, InetSocketAddress(config.host, config.port)))
            return
        }
        SrtWire.fail("SRT socket closed")
    }

    /**
     * Sends each payload in its own datagram behind a 16-byte SRT data header. packetSeq advances
     * only after a successful send, and stats counts every sent packet. Afterwards
     * lastKeepaliveTime is reset, which postpones the next keepalive.
     */
    @Throws(IOException::class)
    fun sendDataPackets(payloads: List<ByteArray>) {
        for (payload in payloads) {
            val seq = packetSeq
            val message = sendCounter + 1
            sendCounter = message
            val timestamp = currentTimestamp()
            val peerId = srtSocketId
            // 1316 bytes is seven 188-byte transport stream packets.
            require(payload.size in 1..1316) { "SRT data payload must be 1..1316 bytes (got ${payload.size})" }
            // 16-byte SRT data header followed by the payload
            val packet = ByteArray(payload.size + 16)
            SrtWire.writeInt(packet, 0, seq and 0x7fffffff)
            // The fixed flag bits 0xa0 are ORed with bits 24–25 of the message number, and bytes
            // 5–7 hold its low 24 bits, so 26 bits are sent. Example: message 0x01000002 becomes
            // a1 00 00 02.
            packet[4] = (message shr 24 and 3 or 0xa0).toByte()
            packet[5] = (message shr 16 and 0xff).toByte()
            packet[6] = (message shr 8 and 0xff).toByte()
            packet[7] = (message and 0xff).toByte()
            // The 32-bit microsecond timestamp keeps its bits when narrowed to Int.
            SrtWire.writeInt(packet, 8, timestamp.toInt())
            SrtWire.writeInt(packet, 12, peerId)
            payload.copyInto(packet, 16)
            sendPacket(packet)
            // Precedence makes this (packetSeq + 1) and 0x7fffffff.
            packetSeq = packetSeq + 1 and 0x7fffffff
            stats = stats.copy(packetsSent = stats.packetsSent + 1L)
        }
        lastKeepaliveTime = clockMillis()
    }

    /**
     * adtsFrame wraps the data using the audio encoder config. The result goes into a PES with
     * stream id 192 and equal PTS and DTS, which is packetized on PID 257. Audio does not wait for
     * started.
     */
    @Throws(IOException::class)
    fun sendAudio(pkt: SrtAudioPacket) {
        val cc = ccState
        val data = pkt.data
        // Example: 1500 ms after timeOffset gives a PTS of 135000, and a clock reading before
        // timeOffset clamps to 0.
        val elapsed = clockMillis() - timeOffset
        // 90 kHz timestamp from elapsed milliseconds
        val pts = 90L * (if (elapsed < 0L) 0L else elapsed)
        sendDataPackets(
            if (data.isEmpty()) emptyList()
            else TsMuxer.splitPayloads(
                TsMuxer.packetize(
                    257,
                    PesWriter.pes(192, adtsFrame(handler.audioEncoder.config, data), pts, pts),
                    cc::nextAudioCc
                )
            )
        )
    }

    /**
     * Muxes one access unit into PAT, PMT and video transport packets. Every keyframe marks the
     * tables pending, so they are repeated ahead of each keyframe, and all of it goes out through
     * one sendDataPackets call.
     */
    @Throws(IOException::class)
    fun sendVideo(pkt: SrtVideoPacket) {
        val isKeyframe = pkt.keyframe
        if (!started) { if (isKeyframe) started = true else return }
        val cc = ccState
        val nalUnits = pkt.frames.map { it.data }
        val elapsed = clockMillis() - timeOffset
        val pts = (if (elapsed < 0L) 0L else elapsed) * 90L
        val payloads: List<ByteArray>
        // No NAL units means nothing is sent, and tablesPending is left unchanged.
        if (nalUnits.isEmpty()) {
            payloads = emptyList()
        } else {
            if (isKeyframe) {
                cc.tablesPending = true
            }
            // program tables (PID 0 and 4096) go out ahead of the picture when due
            val tables = if (cc.tablesPending) {
                TsMuxer.packetize(0, PesWriter.section(PesWriter.PAT), cc::nextPatCc) +
                    TsMuxer.packetize(4096, PesWriter.section(PesWriter.PMT), cc::nextPmtCc)
            } else ByteArray(0)
            // Example: NAL units of 10 and 20 bytes give a total of 38, with start codes at
            // offsets 0 and 14.
            var total = 0
            for (nal in nalUnits) {
                total += nal.size + 4
            }
            // each NAL unit behind a 00 00 00 01 start code
            val annexB = ByteArray(total)
            var offset = 0
            for (nal in nalUnits) {
                annexB[offset] = 0
                annexB[offset + 1] = 0
                annexB[offset + 2] = 0
                annexB[offset + 3] = 1
                nal.copyInto(annexB, offset + 4)
                offset += nal.size + 4
            }
            // Stream id 224 with PTS equal to DTS, packetized on PID 256.
            val pes = PesWriter.pes(224, annexB, pts, pts)
            // Cleared after the tables are built, so later non-key frames omit them.
            cc.tablesPending = false
            payloads = TsMuxer.splitPayloads(
                tables + TsMuxer.packetize(256, pes, cc::nextVideoCc)
            )
        }
        sendDataPackets(payloads)
    }

    companion object {
        /**
         * Microseconds from nanoTime cut to 32 bits, so the value wraps after 2^32 µs, about 71.6
         * minutes.
         */
        @JvmStatic
        fun currentTimestamp() = System.nanoTime() / 1000L and 0xFFFFFFFFL
    }
}
