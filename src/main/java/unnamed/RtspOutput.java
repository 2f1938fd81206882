/*
 * Runs a stream server on a configurable port through startServer, stopServer and update, which
 * share the volatile config, server, audioSink and url fields. startServer gets a server from the
 * factory, attaches an audio sink when allowed, fills in the config, starts the accept thread and
 * then publishes the server and its URL. stopServer closes sessions, socket, thread and sink and
 * clears the URL. update replaces the config through a function and compares old and new values
 * field by field. It then restarts (stop, check, start, check), rebuilds the running server's
 * config in place, or leaves the server alone, and finally reports bitrate changes.
 */
package unnamed;

import android.util.Log;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RTSP output adapter that hosts an RTSP server endpoint for the stream.
 *
 * Restart = stop + start.
 */
public final class RtspOutput {

    // ── Collaborators ──
    public final SourceDependencies sourceDeps;
    public final DispatchFunction sourceFactory;
    public final ServiceProvider configProvider;
    public final DispatchFunction stopHook;
    /**
     * After each stop and each start during a restart, it is given whether a server is published,
     * along with the current url.
     */
    public final Checker checker;
    public final NalTypeReference bitrateListener;
    public final ServiceProvider audioEnabledProvider;
    public final ChannelCallback serverFactory;

    // ── Lifecycle state ──
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * update restarts only while this is true; nothing shown here sets it.
     */
    public final AtomicBoolean active = new AtomicBoolean(false);

    // ── Configuration ──
    public volatile int port = 8554;
    /**
     * Empty while no server is published; set by startServer on success and reset by stopServer.
     */
    public volatile String url = "";
    public volatile ServerConfig config = new ServerConfig();
    /**
     * Both enabled and stopRequested gate audio attachment in startServer; enabled also gates the
     * restart branch in update.
     */
    public volatile boolean enabled = true;
    public volatile boolean stopRequested = false;

    // ── Runtime references ──
    public volatile RtspServer server;
    public volatile AudioSink audioSink;

    public RtspOutput(SourceDependencies sourceDeps, DispatchFunction sourceFactory, ServiceProvider configProvider, DispatchFunction stopHook, Checker checker, NalTypeReference bitrateListener, ServiceProvider audioEnabledProvider, ChannelCallback serverFactory) {
        this.sourceDeps = sourceDeps;
        this.sourceFactory = sourceFactory;
        this.configProvider = configProvider;
        this.stopHook = stopHook;
        this.checker = checker;
        this.bitrateListener = bitrateListener;
        this.audioEnabledProvider = audioEnabledProvider;
        this.serverFactory = serverFactory;
    }

    public final void checkServerState() {
        checker.check(server != null, url);
    }

    public final void startServer() {
        RtspServer s = server;
        // Returns early while a server is published, so stopServer must run before a new server is
        // built.
        if (s != null) return;
        RtspServer fresh = (RtspServer) serverFactory.dispatch(port);

        // Audio is attached only while enabled and not stopping, once the source is ready.
        AudioSink sink = null;
        if (enabled && !stopRequested) {
            // ready is read again after registering, so a sink is created only if the source is
            // ready at that point.
            if (!sourceDeps.ready.get()) sourceDeps.register((SourceRequest) sourceFactory.invoke());
            if (sourceDeps.ready.get()) {
                sink = sourceDeps.createSink();
                audioSink = sink;
            }
        }

        // audioEnabled follows whether a sink was actually created, while the sample rate and
        // channel count come from the source info even when there is no sink.
        config = ServerConfig.copyWith(
                config,
                0,                                   // width
                0,                                   // height
                0,                                   // bitrate
                0,                                   // frameRate
                null,                                // inputFormat
                null,                                // videoCodec
                sink != null,                        // audioEnabled
                sourceDeps.info.sampleRateHz,        // audioSampleRateHz
                sourceDeps.info.channelCount,        // audioChannelCount
                0,                                   // audioBitrateKbps
                (WebDavUploader) configProvider.provide(),  // auth
                575);                                // mask of fields taken from the current config
        ServerConfig cfg = config;
        // getAndSet(true) claims the running flag. If the factory returns a server that is already
        // running, setup is skipped and that server is published as it is.
        if (!fresh.running.getAndSet(true)) {
            fresh.config = RtspServer.buildConfig(cfg);
            try {
                fresh.serverSocket = fresh.createServerSocket();
                // Timestamps, keyframe state and packet and byte counters are zeroed, so a reused
                // server instance counts from the start.
                fresh.startTimeUs = 0L;
                fresh.lastVideoTimeUs = 0L;
                fresh.lastAudioTimeUs = 0L;
                fresh.keyframeSent = false;
                fresh.keyframeTimeUs = 0L;
                fresh.videoPackets.set(0L);
                fresh.videoBytes.set(0L);
                fresh.audioPackets.set(0L);
                fresh.audioBytes.set(0L);
                RtpPacketizer videoPacketizer;
                // Any codec other than H264 or H265 throws, and the catch below handles it like
                // any other startup failure.
                switch (fresh.config.videoCodec) {
                    case H264:
                        videoPacketizer = new RtpPacketizer((byte) 2);
                        break;
                    case H265:
                        videoPacketizer = new RtpPacketizer((byte) 1);
                        break;
                    default:
                        throw new UnexpectedCaseException();
                }
                fresh.videoPacketizer = videoPacketizer;
                fresh.audioPacketizer = new RtpPacketizer((byte) 2);
                fresh.controlPacketizer = new RtpPacketizer((byte) 0);
                // As a daemon, the accept thread does not keep the JVM alive. Priority 4 is one
                // below Thread.NORM_PRIORITY (5).
                Thread thread = new Thread(new ServerTask(fresh, (byte) 22), "RtspServer-Accept");
                thread.setDaemon(true);
                thread.setPriority(4);
                thread.start();
                fresh.acceptThread = thread;
                Log.d("RtspServer",
                        "RTSP server started on port " + fresh.port
                        + (fresh.tlsContext != null ? " (TLS \u2014 clients use rtsps://)" : ""));
            } catch (Exception e) {
                Log.e("RtspServer", "Failed to start RTSP server", e);
                // Undoes the running flag and drops the sink so a later startServer can try again.
                // server stays null, so checkServerState sees no server.
                fresh.running.set(false);
                AudioSink current = audioSink;
                if (current != null) {
                    current.close();
                }
                audioSink = null;
                Log.e("RtspOutput", "Failed to start RTSP server on port " + port);
                return;
            }
        }
        // The server is published only after setup succeeds or is skipped.
        server = fresh;
        String localIp = VersionExtender.getLocalIpAddress();
        if (localIp == null) localIp = "localhost";
        String scheme = ((Boolean) audioEnabledProvider.provide()).booleanValue() ? "rtsps" : "rtsp";
        url = new StringBuilder(scheme)
                .append("://")
                .append(VersionExtender.bracketIpv6(localIp))
                .append(":")
                .append(port)
                .append("/stream")
                .toString();
        Log.d("RtspOutput", "RTSP server started on port " + port + " (audio=" + (sink != null) + ")");
    }

    public final void stopServer() {
        RtspServer s = server;
        if (s != null) {
            ConcurrentHashMap sessions = s.sessions;
            AtomicBoolean running = s.running;
            int count = 0;
            // getAndSet(false) runs the teardown at most once per start, but the cleanup after
            // this block runs on every call.
            if (running.getAndSet(false)) {
                // Log up to six callers of stop().
                StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                // stackTrace[0] is this method's own frame. count = length - 1 keeps the frames
                // after it. For example, length 10 gives count 9, so indexes 1 to 9 are kept and
                // take(6) logs 1 to 6. Lengths 0 and 1 both leave count 0 and an empty list.
                int lastIndex = stackTrace.length - 1;
                if (lastIndex >= 0) {
                    count = lastIndex;
                }
                if (count < 0) {
                    n51.d(StringHelpers.surround(count, "Requested element count ", " is less than zero."));
                    return;
                }
                List frames;
                if (count == 0) {
                    frames = EmptyListHolder.INSTANCE;
                } else {
                    int length = stackTrace.length;
                    if (count >= length) {
                        frames = ArrayConversions.toList(stackTrace);
                    } else if (count == 1) {
                        frames = SingleLists.of(stackTrace[length - 1]);
                    } else {
                        ArrayList list = new ArrayList<>(count);
                        for (int idx = length - count; idx < length; idx++) {
                            list.add(stackTrace[idx]);
                        }
                        frames = list;
                    }
                }
                Log.d("RtspServer",
                        "RTSP server stopped; stop() called from: "
                        .concat(IterableOps.joinToString(IterableOps.take(frames, 6), " <- ", null, null, null, 62)));
                Collection sessionValues = sessions.values();
                for (RtspSession session : (Collection<RtspSession>) sessionValues) {
                    // Each session is closed before the map is cleared, so no session is dropped
                    // while still open.
                    session.close();
                }
                sessions.clear();
                try {
                    ServerSocket socket = s.serverSocket;
                    if (socket != null) {
                        // A close failure is swallowed so the thread join and the remaining
                        // cleanup still run.
                        socket.close();
                    }
                } catch (Exception e) {
                    // ignored
                }
                s.serverSocket = null;
                try {
                    Thread thread = s.acceptThread;
                    if (thread != null) {
                        // Waits at most 3000 ms. The reference is cleared afterwards whether or
                        // not the thread has ended.
                        thread.join(3000L);
                    }
                } catch (InterruptedException e) {
                    // ignored
                }
                s.acceptThread = null;
                Log.d("RtspServer", "RTSP server stopped");
            }
        }
        // Runs even with no server, so stopServer on an idle output still closes any sink, calls
        // stopHook and empties url.
        server = null;
        AudioSink sink = audioSink;
        if (sink != null) sink.close();
        audioSink = null;
        stopHook.invoke();
        url = "";
    }

    public final void update(UpdateReason reason, Function1 updater) {
        ServerConfig old = config;
        // The new config is stored before the diff and the restart, so startServer reads it.
        ServerConfig newCfg = (ServerConfig) updater.invoke(old);
        config = newCfg;

        // Compute changed fields
        Set<ConfigField> changed = new LinkedHashSet<>();
        if (old.width != newCfg.width) changed.add(ConfigField.VIDEO_WIDTH);
        if (old.height != newCfg.height) changed.add(ConfigField.VIDEO_HEIGHT);
        if (old.bitrate != newCfg.bitrate) changed.add(ConfigField.VIDEO_BITRATE);
        if (old.frameRate != newCfg.frameRate) changed.add(ConfigField.VIDEO_FRAME_RATE);
        if (old.inputFormat != newCfg.inputFormat) changed.add(ConfigField.INPUT_FORMAT);
        if (old.videoCodec != newCfg.videoCodec) changed.add(ConfigField.VIDEO_CODEC);
        if (old.audioEnabled != newCfg.audioEnabled) changed.add(ConfigField.AUDIO_ENABLED);
        if (old.audioSampleRateHz != newCfg.audioSampleRateHz) changed.add(ConfigField.AUDIO_SAMPLE_RATE_HZ);
        if (old.audioChannelCount != newCfg.audioChannelCount) changed.add(ConfigField.AUDIO_CHANNEL_COUNT);
        if (old.audioBitrateKbps != newCfg.audioBitrateKbps) changed.add(ConfigField.AUDIO_BITRATE_KBPS);
        // auth, inputFormat and videoCodec are compared by reference, so an equal but distinct
        // auth object counts as changed.
        if (old.auth != newCfg.auth) changed.add(ConfigField.AUTH);

        // This branch restarts whenever the output is active, without checking enabled.
        if (reason == UpdateReason.WHILE_ACTIVE && active.get()) {
            stopServer();
            checkServerState();
            startServer();
            checkServerState();
        } else if (reason == UpdateReason.AUDIO_LADDER || changed.stream().anyMatch(f -> f.policy() == RestartPolicy.NEEDS_RESTART)) {
            // Restart only while the output is active and enabled.
            if (active.get() && enabled) {
                stopServer();
                checkServerState();
                startServer();
                checkServerState();
            }
        } else if (!changed.isEmpty()) {
            // Apply the changes to the running server without a restart
            RtspServer s = server;
            if (s != null) {
                ServerConfig cfg = config;
                // Rebuilds the running server's config from the new values without touching
                // sockets or sessions.
                s.config = RtspServer.buildConfig(cfg);
            }
        }

        // Forward bitrate changes to the listener
        if (changed.contains(ConfigField.VIDEO_BITRATE)) {
            bitrateListener.onBitrate(config.bitrate);
        }
    }

    /**
     * Bit 0 of i replaces reason with FROM_DIFF and bit 1 replaces the updater with a new
     * ValueConverter. For example, i = 3 replaces both, and i = 0 passes both through.
     */
    public static void updateWithDefaults(RtspOutput rt, UpdateReason rr, Function1 f, int i) {
        if ((i & 1) != 0) rr = UpdateReason.FROM_DIFF;
        if ((i & 2) != 0) f = new ValueConverter((byte) 17);
        rt.update(rr, f);
    }
}
