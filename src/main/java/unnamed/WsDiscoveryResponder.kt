/*
 * Answers WS-Discovery probes with a ProbeMatch built from the device info. The constructor binds
 * the socket to the given port, tries to join the multicast group and starts a daemon thread that
 * receives datagrams until the socket closes. close is the only way that loop ends, because a
 * closed socket makes receive throw. Each datagram that matches the probe pattern gets one reply,
 * carrying a fresh random MessageID, sent back to its source address.
 */
package unnamed

import android.util.Log
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.util.UUID

/**
 * The WS-Discovery responder of the ONVIF service: listens on the discovery port (3702, in the
 * 239.255.255.250 group when the network allows it) and answers each Probe (SipPatterns) to its
 * sender with a ProbeMatch naming this device: its endpoint, scopes and device service URL.
 */
class WsDiscoveryResponder(@JvmField val device: OnvifDeviceInfo, port: Int) : DiscoveryHandle {
    /**
     * Created unbound so reuseAddress can be set before bind; the option has no effect once the
     * socket is bound.
     */
    private val socket = MulticastSocket(null as java.net.SocketAddress?).apply {
        reuseAddress = true
        bind(InetSocketAddress(port))
    }

    /**
     * Read after bind, so a port of 0 gives the number the system picked.
     */
    @JvmField val localPort: Int = socket.localPort

    private val thread = Thread({ serve() }, "WsDiscovery").apply { isDaemon = true }

    init {
        try {
            socket.joinGroup(InetAddress.getByName(MULTICAST_GROUP))
        } catch (e: Exception) {
            // No multicast route (no network): unicast probes are still answered.
            Log.w(TAG, "Multicast group not joined: $e")
        }
        // Started last, after the socket is bound and the group join has been tried.
        thread.start()
    }

    private fun serve() {
        // One buffer is reused, and each datagram is decoded before the next receive overwrites
        // it. Datagrams longer than 8192 bytes are cut at that size.
        val buffer = ByteArray(8192)
        while (!socket.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (e: Exception) {
                break
            }
            val text = String(packet.data, 0, packet.length, Charsets.UTF_8)
            // Datagrams that do not match the probe pattern are skipped without a reply.
            if (!SipPatterns.PROBE_PATTERN.regex.containsMatchIn(text)) {
                continue
            }
            // The first capture group of the MessageID match becomes RelatesTo; a probe without
            // one still gets a reply without RelatesTo.
            val messageId = SipPatterns.MESSAGE_ID_PATTERN.regex.find(text)?.groupValues?.get(1)
            val reply = probeMatch(messageId).toByteArray(Charsets.UTF_8)
            try {
                // Sent to the datagram's source address; a failed send is logged and the loop
                // keeps serving.
                socket.send(DatagramPacket(reply, reply.size, packet.socketAddress))
            } catch (e: Exception) {
                Log.w(TAG, "ProbeMatch not sent: $e")
            }
        }
    }

    /** The ProbeMatches envelope, related to the probe's MessageID when it has one. */
    fun probeMatch(relatesTo: String?): String =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
            "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:a=\"$ADDRESSING\"" +
            " xmlns:d=\"$DISCOVERY\" xmlns:dn=\"http://www.onvif.org/ver10/network/wsdl\"" +
            " xmlns:tds=\"http://www.onvif.org/ver10/device/wsdl\"><s:Header>" +
            "<a:MessageID>urn:uuid:${UUID.randomUUID()}</a:MessageID>" +
            (if (relatesTo != null) "<a:RelatesTo>$relatesTo</a:RelatesTo>" else "") +
            "<a:To>$ADDRESSING/role/anonymous</a:To><a:Action>$DISCOVERY/ProbeMatches</a:Action>" +
            "</s:Header><s:Body><d:ProbeMatches><d:ProbeMatch>" +
            "<a:EndpointReference><a:Address>${device.endpointUuid}</a:Address></a:EndpointReference>" +
            "<d:Types>dn:NetworkVideoTransmitter tds:Device</d:Types><d:Scopes>${device.scopes}</d:Scopes>" +
            "<d:XAddrs>${device.serviceUrl}</d:XAddrs><d:MetadataVersion>1</d:MetadataVersion>" +
            "</d:ProbeMatch></d:ProbeMatches></s:Body></s:Envelope>"

    /**
     * Closing the socket makes the blocked receive throw, which ends the serving thread.
     */
    override fun close() {
        socket.close()
    }

    companion object {
        const val TAG = "WsDiscovery"
        const val DISCOVERY_PORT = 3702
        const val MULTICAST_GROUP = "239.255.255.250"
        const val ADDRESSING = "http://schemas.xmlsoap.org/ws/2004/08/addressing"
        const val DISCOVERY = "http://schemas.xmlsoap.org/ws/2005/04/discovery"
    }
}
