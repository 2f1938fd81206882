package unnamed

import android.util.Log
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.launch

/**
 * One SRT connection of the publisher (its connection loop's connect): the caller handshake
 * (induction, then conclusion with the HSREQ extension), then publishing until the listener goes
 * quiet, shuts down or the push stops. The same steps as SrtCameraTask's publisher variant.
 */
internal suspend fun runSrtConnection(srtPublisher: SrtPublisher) {
    val socket = srtPublisher.timeSource()
    srtPublisher.socket = socket
    srtPublisher.ccState = TsMuxer()
    // pendingCount keeps the full signed random int.
    srtPublisher.pendingCount = srtPublisher.random.nextInt()
    // The mask keeps the low 31 bits, so packetSeq is never negative.
    srtPublisher.packetSeq = srtPublisher.random.nextInt() and 0x7fffffff
    // These fields are reset at the start of every connect, so nothing from a previous session
    // carries over.
    srtPublisher.sendCounter = 0
    srtPublisher.srtSocketId = 0
    srtPublisher.started = false
    srtPublisher.stats = SrtStats()
    var mediaJob: kotlinx.coroutines.Job? = null
    try {
        socket.reuseAddress = true
        // Each receive blocks for at most 1000 ms.
        socket.soTimeout = 1000
        val srtEndpoint = srtPublisher.config
        socket.connect(InetSocketAddress(srtEndpoint.host, srtEndpoint.port))
        // Both handshake waits share this single 10,000 ms deadline. It limits the whole exchange,
        // not each step.
        val deadline = srtPublisher.clockMillis() + 10000
        srtPublisher.lastPacketTime = srtPublisher.clockMillis()
        srtPublisher.lastKeepaliveTime = 0
        val initialSeq = srtPublisher.pendingCount
        // Peer socket id 0 goes out because none is known yet. The id from the reply is used in
        // the second packet.
        srtPublisher.sendPacket(SrtWire.buildHandshake(SrtPublisher.currentTimestamp(), 0, 4, 2,
            srtPublisher.packetSeq, 1, initialSeq, 0, ByteArray(0)))
        val response = srtPublisher.awaitHandshake(socket, deadline) { it.handshakeType == 1 }!!
        srtPublisher.srtSocketId = response.socketId
        // HSREQ extension: type 1, 4 words: SRT version 1.4.3, flags 5, TSBPD delays 120 ms.
        val payload = ByteArray(20)
        SrtWire.writeShort(payload, 0, 1)
        SrtWire.writeShort(payload, 2, 4)
        SrtWire.writeInt(payload, 4, 66563)
        SrtWire.writeInt(payload, 8, 5)
        SrtWire.writeShort(payload, 12, 120)
        SrtWire.writeShort(payload, 14, 120)
        srtPublisher.sendPacket(SrtWire.buildHandshake(SrtPublisher.currentTimestamp(), srtPublisher.srtSocketId,
            5, 32768, srtPublisher.packetSeq, 2, initialSeq, response.cookie, payload))
        srtPublisher.awaitHandshake(socket, deadline) { it.handshakeType == 2 }
        // A missing handshake is treated as empty, so no extension is found and stats keep their
        // value.
        val handshakeBytes = srtPublisher.handshakeBytes ?: ByteArray(0)
        // Walk the handshake extensions, which begin after the 48 bytes of handshake fields, for
        // the HSRSP (type 2, a 4-word body): its receiver TSBPD delay is the latency.
        var offset = 48
        while (offset + 4 <= handshakeBytes.size) {
            val extType = SrtWire.readShort(offset, handshakeBytes)
            val extLength = SrtWire.readShort(offset + 2, handshakeBytes)
            if (extLength <= 0) break
            val valueOffset = offset + 4
            val extBytes = extLength shl 2
            if (valueOffset + extBytes > handshakeBytes.size) break
            if (extType == 2 && extLength == 4) {
                srtPublisher.stats = srtPublisher.stats.copy(latencyMs = SrtWire.readShort(offset + 12, handshakeBytes))
                break
            }
            offset = valueOffset + extBytes
        }
        srtPublisher.started = false
        srtPublisher.timeOffset = srtPublisher.clockMillis()
        srtPublisher.lastKeepaliveTime = srtPublisher.clockMillis()
        // The stream starts at a key frame: ask the encoder for one now.
        srtPublisher.handler.videoEncoder?.requestKeyFrame()
        srtPublisher.connection.setState(PushState.CONNECTED)
        Log.i("SrtPublisher", "SRT publishing to " + srtPublisher.config.describe() + " (peer socket " + srtPublisher.srtSocketId + ")")
        mediaJob = srtPublisher.scope.launch { srtPublisher.sendLoop() }
        srtPublisher.receiveLoop(socket)
        // When receiveLoop returns while the push still runs, the peer closed.
        if (srtPublisher.connection.running.get()) {
            throw IOException("SRT connection closed by peer")
        }
    } finally {
        mediaJob?.cancel()
        try {
            socket.close()
        } catch (_: Throwable) {
        }
        srtPublisher.socket = null
    }
}
