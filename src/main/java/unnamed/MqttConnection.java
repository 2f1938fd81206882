/*
 * Runs the client side of MQTT over one socket. connect writes CONNECT and waits for CONNACK,
 * publish writes a PUBLISH and reads until the matching PUBACK, and a scheduled pinger sends
 * PINGREQ in between. Every operation, including closeSocket, holds lock, so a publish and a ping
 * never interleave on the stream. Incoming bytes collect in pending, which readPacket consumes one
 * decoded packet at a time. Any I/O failure closes the socket and clears connected, and connect
 * must succeed again before the next publish.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * One MQTT 3.1.1 client connection to the broker, shared by MqttAlertPublisher's publish and
 * telemetry threads. Every socket access happens under lock. Messages are sent with QoS 1 and
 * each publish waits for its PUBACK; a PINGREQ goes out every half keep-alive.
 */
public final class MqttConnection {
    /**
     * Sent in CONNECT. The pinger runs at half this value, every 30 s, well inside the 1.5 ×
     * keep-alive the standard lets a broker wait.
     */
    static final int KEEP_ALIVE_SECONDS = 60;
    /**
     * Limits both the TCP connect and each blocking read, so a silent broker makes a read fail
     * after 10 s instead of hanging with the lock held.
     */
    static final int TIMEOUT_MS = 10000;

    public final Object lock = new Object();
    public boolean connected;
    public Socket socket;
    public InputStream input;
    public OutputStream output;
    public ScheduledExecutorService pinger;
    public int nextMessageId;
    public final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    /**
     * Opens the socket, sends CONNECT (clean session, retained will) and waits for CONNACK.
     * A refused connection is closed and reported as an IOException with the return code.
     */
    public final void connect(ConnectionSettings settings) throws IOException, MalformedPacketException {
        synchronized (lock) {
            // A second connect while already connected does nothing, so calling it again is
            // harmless.
            if (connected) {
                return;
            }
            Socket newSocket = settings.useTls ? SSLSocketFactory.getDefault().createSocket() : new Socket();
            socket = newSocket;
            // Leftover bytes from an earlier socket must not be parsed as this connection's
            // CONNACK.
            pending.reset();
            try {
                newSocket.connect(new InetSocketAddress(settings.host, settings.port), TIMEOUT_MS);
                newSocket.setSoTimeout(TIMEOUT_MS);
                if (newSocket instanceof SSLSocket) {
                    // The handshake then refuses a certificate that does not name settings.host.
                    SSLSocket sslSocket = (SSLSocket) newSocket;
                    SSLParameters parameters = sslSocket.getSSLParameters();
                    parameters.setEndpointIdentificationAlgorithm("HTTPS");
                    sslSocket.setSSLParameters(parameters);
                }
                input = newSocket.getInputStream();
                output = newSocket.getOutputStream();
                output.write(MqttPackets.encodeConnectPacket(settings.clientId, KEEP_ALIVE_SECONDS, settings.username, settings.password, settings.willTopic, settings.willPayload));
                output.flush();
                PacketHeader connack = readPacket(2);
                // CONNACK body: session-present flag, then the return code (0 = accepted).
                int code = connack.body.length >= 2 ? connack.body[1] : -1;
                if (code != 0) {
                    throw new IOException("MQTT connection refused, code " + code);
                }
            } catch (IOException | MalformedPacketException | RuntimeException e) {
                closeSocket();
                throw e;
            }
            connected = true;
            // The pinger exists only while connected. closeSocket shuts it down, and each
            // successful connect starts a new one.
            pinger = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory((byte) 6));
            pinger.scheduleWithFixedDelay(this::ping, KEEP_ALIVE_SECONDS / 2, KEEP_ALIVE_SECONDS / 2, TimeUnit.SECONDS);
        }
    }

    /**
     * Sends one QoS 1 PUBLISH and waits for the broker's PUBACK. Fails with IllegalStateException
     * when not connected; an I/O failure drops the connection and is rethrown unchecked.
     */
    public final void publish(String topic, boolean retain, byte[] payload) {
        synchronized (lock) {
            if (!connected) {
                throw new IllegalStateException("MQTT not connected");
            }
            // Message ids run 1..65535; 0 is not allowed.
            nextMessageId = nextMessageId % 65535 + 1;
            int messageId = nextMessageId;
            try {
                output.write(MqttPackets.buildPublishPacket(topic, payload, retain, messageId));
                output.flush();
                while (true) {
                    PacketHeader ack = readPacket(4);
                    // PUBACKs for other ids are read and dropped. The id is the big-endian first
                    // two body bytes, so 0x01 0x2C is 300.
                    if (ack.body.length >= 2 && ((ack.body[0] & 0xff) << 8 | ack.body[1] & 0xff) == messageId) {
                        return;
                    }
                }
            } catch (IOException e) {
                // onIoError re-enters the lock this thread already holds, which Java monitors
                // allow.
                onIoError(e);
                throw new UncheckedIOException(e);
            } catch (MalformedPacketException e) {
                onIoError(new IOException(e.getMessage()));
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
    }

    /**
     * Sends DISCONNECT (so the broker drops the will) and closes the socket.
     */
    public final void disconnect() {
        synchronized (lock) {
            if (connected && output != null) {
                try {
                    // DISCONNECT: type 14, zero remaining length.
                    output.write(new byte[]{(byte) 0xe0, 0});
                    output.flush();
                } catch (IOException e) {
                    Log.d("MqttConnection", "DISCONNECT not sent: " + e.getMessage());
                }
            }
            closeSocket();
        }
    }

    /**
     * A failed read or write leaves the socket unusable: it is closed and the next connect starts
     * over. The broker then publishes the will.
     */
    public final void onIoError(IOException error) {
        synchronized (lock) {
            Log.w("MqttConnection", "MQTT connection lost: " + error.getMessage());
            closeSocket();
        }
    }

    /**
     * PINGREQ keeps the broker from timing the connection out between publishes.
     */
    public final void ping() {
        // Runs on the pinger thread and must wait for the lock, so a ping goes out between
        // publishes, never inside one.
        synchronized (lock) {
            if (!connected) {
                return;
            }
            try {
                // PINGREQ: type 12, zero remaining length.
                output.write(MqttPackets.buildPacket(192, new byte[0]));
                output.flush();
            } catch (IOException e) {
                onIoError(e);
            }
        }
    }

    /**
     * Reads until one whole packet of the wanted type is buffered; PINGRESP and other packets in
     * between are skipped. Bytes after the packet stay buffered for the next read.
     */
    public final PacketHeader readPacket(int type) throws IOException, MalformedPacketException {
        byte[] chunk = new byte[512];
        while (true) {
            // Decoding returns the packet and the number of bytes it used, or null while pending
            // does not yet hold a whole packet.
            Pair2 decoded = MqttPackets.decodeMqttPacket(pending.toByteArray());
            if (decoded != null) {
                byte[] all = pending.toByteArray();
                int used = (Integer) decoded.second;
                pending.reset();
                // Example: pending holds a 2-byte PINGRESP followed by a 4-byte PUBACK. While
                // waiting for type 4, the first pass drops the PINGRESP and the second returns the
                // PUBACK, leaving pending empty.
                pending.write(all, used, all.length - used);
                PacketHeader packet = (PacketHeader) decoded.first;
                if (packet.type == type) {
                    return packet;
                }
                continue;
            }
            // Blocks for up to TIMEOUT_MS, and a timeout reaches the caller as an IOException.
            int n = input.read(chunk);
            if (n < 0) {
                throw new IOException("MQTT broker closed the connection");
            }
            pending.write(chunk, 0, n);
        }
    }

    /**
     * Callers hold lock. It can run repeatedly because each step tolerates null fields. Closing
     * the socket also closes its streams, and errors from close are dropped.
     */
    public final void closeSocket() {
        connected = false;
        if (pinger != null) {
            pinger.shutdownNow();
            pinger = null;
        }
        Socket current = socket;
        socket = null;
        input = null;
        output = null;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
            }
        }
    }
}
