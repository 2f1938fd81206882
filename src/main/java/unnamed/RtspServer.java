/*
 * Owns the listening socket, the client map and the shared media state that the streaming code
 * writes into. acceptLoop needs serverSocket set and running true before it starts, or it returns
 * at once. Each accepted socket becomes an RtspClient on its own daemon thread, registered in
 * clients under its id. stop reverses this: it clears running, closes the listener to end the loop
 * and closes every client. sessionDescription builds each client's SDP from config and the latest
 * parameter sets.
 */
package unnamed;

import android.util.Log;
import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;
import kotlin.jvm.functions.Function0;

/**
 * The RTSP server: accepts clients on {@link #port} (rtsps:// when {@link #tlsContext} is set),
 * answers each on its own thread ({@link RtspClient}) and describes the live stream in SDP.
 * Media goes to PLAYING clients interleaved on their TCP connection.
 */
public final class RtspServer {
    /**
     * Final, so the bound port is fixed for this object.
     */
    public final int port;
    public final AtomicBoolean running = new AtomicBoolean();
    public volatile ServerSocket serverSocket;
    public volatile Thread acceptThread;
    public volatile SSLContext tlsContext;
    /**
     * Until replaced, the SDP describes H.264 without audio at 2,000,000 bit/s, which gives
     * b=AS:2000.
     */
    public volatile RtspConfig config = new RtspConfig(VideoCodec.H264, false, 44100, 1, 2_000_000);
    public final ConcurrentHashMap<String, RtspClient> clients = new ConcurrentHashMap<>();
    /** The same sessions, under the name RtspOutputController reads. */
    public final ConcurrentHashMap<String, RtspClient> sessions = clients;
    public final RtpState rtpState = new RtpState();
    /** The audio track's RTP sender (payload type 97). */
    public final RtpState audioRtpState = new RtpState();
    public final AtomicLong packetsSent = new AtomicLong();
    /** Media bytes written to all clients. */
    public final AtomicLong bytesSent = new AtomicLong();
    public final AtomicLong dropped = new AtomicLong();
    public final AtomicLong accepted = new AtomicLong();
    public final AtomicLong videoPackets = new AtomicLong();
    public final AtomicLong videoBytes = new AtomicLong();
    public final AtomicLong audioPackets = new AtomicLong();
    public final AtomicLong audioBytes = new AtomicLong();
    public volatile long startTimeUs;
    public volatile boolean configSent;
    public volatile PayloadBuilder videoPayload = new PayloadBuilder((byte) 2);
    public volatile PayloadBuilder parameterPayload;
    public volatile PayloadBuilder audioPayload;
    /** Parameter sets of the running encoder, for sprop fields in the SDP. */
    public volatile byte[] vps;
    public volatile byte[] sps;
    public volatile byte[] pps;
    /** The AAC AudioSpecificConfig, for the audio track's fmtp line. */
    public volatile byte[] audioConfig;
    /** Media time origin and per-track last sample times; RtspOutputController resets them at start. */
    public final MediaTimeBase timeBase = new MediaTimeBase();
    public final TrackTiming videoTrack = new TrackTiming();
    public final TrackTiming audioTrack = new TrackTiming();
    public volatile AudioClock audioClock;
    /** The video track's 90 kHz RTP clock, from the same media time origin. */
    public final AudioClock clock = new AudioClock(90000, timeBase);
    /** Set once the first access unit holding a keyframe went out (logged once). */
    public volatile boolean keyframeLogged;
    /** Access units distributed; video stats are logged every 300. */
    public final AtomicLong auCount = new AtomicLong();
    /** When the last RTCP sender report went out (ms); one goes at most every 5 s. */
    public volatile long lastSrTime;

    /** rtsps:// through this factory when set and no tlsContext is. */
    public volatile SSLServerSocketFactory tlsFactory;
    /** The encoder feeding the server (asked for keyframes), its parameter sets, and the callback told of each send. */
    public final Object encoder;
    public final Function0 parameterSets;
    public final Object sendCallback;

    /**
     * A server with no encoder, TLS factory, parameter-set source or send callback;
     * sessionDescription then uses only the vps, sps and pps fields.
     */
    public RtspServer(int port) {
        this(port, null, null, null, null);
    }

    /** The server StreamingManager builds for its RTSP output (VideoFrameHandler 8). */
    public RtspServer(int port, Object encoder, SSLServerSocketFactory tlsFactory, Function0 parameterSets, Object sendCallback) {
        this.port = port;
        this.encoder = encoder;
        this.tlsFactory = tlsFactory;
        this.parameterSets = parameterSets;
        this.sendCallback = sendCallback;
    }

    /** The part of the output settings the SDP describes. */
    public static RtspConfig buildConfig(ConfigCopier settings) {
        // Any auth that is not a WebAuthSource becomes null, which means no credentials are
        // required.
        return new RtspConfig(settings.codec, settings.audioEnabled, settings.audioSampleRate, settings.audioChannels, settings.bitrate,
                settings.auth instanceof WebAuthSource ? (WebAuthSource) settings.auth : null);
    }

    public ServerSocket openServerSocket() throws IOException {
        // tlsContext wins over tlsFactory when both are set; with neither, the socket is plain
        // TCP.
        SSLServerSocketFactory factory = tlsContext != null ? tlsContext.getServerSocketFactory() : tlsFactory;
        ServerSocket socket = factory != null ? factory.createServerSocket() : new ServerSocket();
        // SO_REUSEADDR takes effect only if set before bind, which is why the socket is created
        // unbound; it lets a restart rebind a port still in TIME_WAIT.
        socket.setReuseAddress(true);
        // Binds the wildcard address on every interface; a port of 0 lets the system choose one.
        socket.bind(new InetSocketAddress(port));
        return socket;
    }

    /** Accepts clients until the server is stopped. */
    public void acceptLoop() {
        // Read once, so a socket stored later is not picked up by this loop.
        ServerSocket listener = serverSocket;
        while (running.get() && listener != null && !listener.isClosed()) {
            Socket socket;
            try {
                socket = listener.accept();
            } catch (IOException e) {
                // After stop, running is false, so the accept failure caused by closing the
                // listener is not logged, and the loop condition then sees the closed socket and
                // exits.
                if (running.get()) Log.w("RtspServer", "accept failed", e);
                continue;
            }
            accepted.incrementAndGet();
            try {
                socket.setTcpNoDelay(true);
            } catch (IOException ignored) {
                // the client still works without it
            }
            RtspClient client = new RtspClient(this, socket);
            // Registered before its thread starts, so stop and activeSessionCount can see it from
            // its first request on.
            clients.put(client.id, client);
            Thread thread = new Thread(client, "RtspClient-" + client.id);
            // Daemon, so an open client connection does not keep the JVM from exiting.
            thread.setDaemon(true);
            thread.start();
        }
    }

    public void stop() {
        // Cleared first, so acceptLoop treats the accept failure that follows as shutdown.
        running.set(false);
        ServerSocket listener = serverSocket;
        if (listener != null) {
            try {
                listener.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        for (RtspClient client : clients.values()) {
            client.close();
        }
        clients.clear();
    }

    public int activeSessionCount() {
        int count = 0;
        for (RtspClient client : clients.values()) {
            // Only PLAYING sessions count. ConcurrentHashMap iteration does not lock, so the
            // result is a snapshot that may miss clients added or removed meanwhile.
            if (client.state == ClientState.PLAYING) count++;
        }
        return count;
    }

    /**
     * The SDP of the live stream (RtspMediaUtils.buildSessionDescription) for a client connected to
     * the local address; the sprop fields come from the running encoder's parameter sets once it has them.
     */
    public String sessionDescription(String sessionId, InetAddress local) {
        // config and the parameter-set fields are read once into locals, so one description never
        // mixes two updates of the same field.
        RtspConfig cfg = config;
        byte[] v = vps;
        byte[] s = sps;
        byte[] p = pps;
        Object sets = parameterSets != null ? parameterSets.invoke() : null;
        // Encoder sets replace the stored fields only when they carry an SPS; for H.264 the stored
        // vps is kept, and the encoder's pps is used even if it is null.
        if (sets instanceof AvcParameterSets && ((AvcParameterSets) sets).sps != null) {
            s = ((AvcParameterSets) sets).sps;
            p = ((AvcParameterSets) sets).pps;
        } else if (sets instanceof HevcParameterSets && ((HevcParameterSets) sets).sps != null) {
            v = ((HevcParameterSets) sets).vps;
            s = ((HevcParameterSets) sets).sps;
            p = ((HevcParameterSets) sets).pps;
        }
        // Any Inet6Address gives "IP6", the exact string buildSessionDescription needs to choose
        // the "::" wildcard.
        return RtspMediaUtils.buildSessionDescription(sessionId, local.getHostAddress(), cfg.bitrate, cfg.audioEnabled,
                cfg.audioSampleRate, cfg.audioChannels, s, p, audioConfig, cfg.codec, v,
                local instanceof Inet6Address ? "IP6" : "IP4");
    }
}
