/*
 * Runs one RTSP output server. requestStart acts once per start request: it reports running,
 * starts the server and publishes status. startServer creates a server through serverFactory for
 * the current port and opens an audio source when allowed. It then folds audio facts into settings
 * and, unless that server already runs, resets its clocks and counters, picks payload builders for
 * the codec and launches an accept thread. stop tears down the server, its sessions and the audio
 * source, and clears the URL. updateSettings transforms settings, diffs old against new field by
 * field, and then restarts, rebuilds the live config in place, or only stores the result.
 */
package unnamed;

import android.util.Log;

import java.net.ServerSocket;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RtspOutputController {
    public final Function2 statusCallback;
    public final ComposeFunction1 runningCallback;
    public final Function1 bitrateCallback;
    public final ValueSource audioEnabledProvider;
    /**
     * startServer opens audio only when audioEnabled is true and audioBlocked is false.
     */
    public volatile boolean audioBlocked;
    public volatile boolean audioEnabled;
    public final ComposeFunction1 serverFactory;
    public volatile int port;
    public volatile String streamUrl;
    public volatile ConfigCopier settings;
    public volatile AudioSource audioSource;
    public volatile RtspServer server;
    public final AudioSourceProvider source;
    public final ValueSource factory;
    public final ValueSource settingsProvider;
    public final Function0 resetter;
    public final AtomicBoolean started;
    /**
     * In this class it is set back to false only on the start-failure path in startServer. stop
     * leaves it set, so a later updateSettings can still bring the server back.
     */
    public final AtomicBoolean startRequested;

    public RtspOutputController(
            AudioSourceProvider source,
            ValueSource factory,
            ValueSource settingsProvider,
            Function0 resetter,
            Function2 statusCallback,
            ComposeFunction1 runningCallback,
            Function1 bitrateCallback,
            ValueSource audioEnabledProvider,
            ComposeFunction1 serverFactory) {
        this.source = source;
        this.factory = factory;
        this.settingsProvider = settingsProvider;
        this.resetter = resetter;
        this.statusCallback = statusCallback;
        this.runningCallback = runningCallback;
        this.bitrateCallback = bitrateCallback;
        this.audioEnabledProvider = audioEnabledProvider;
        this.serverFactory = serverFactory;
        this.started = new AtomicBoolean(false);
        this.startRequested = new AtomicBoolean(false);
        // This is the default port. Both serverFactory and the stream URL read port at startServer
        // time, so a change takes effect on the next start.
        this.port = 8554;
        this.streamUrl = "";
        this.settings = new ConfigCopier();
        this.audioEnabled = true;
    }

    // Applies the default arguments selected by the bits of mask.
    public static void updateSettingsDefault(RtspOutputController controller, UpdateReason updateReason, ComposeFunction1 transform, int mask) {
        // For example, mask 3 replaces both arguments: the reason becomes FROM_DIFF and the
        // transform becomes a fresh SettingsUpdateLambda. Mask 0 passes both arguments through
        // unchanged.
        controller.updateSettings((mask & 1) != 0 ? UpdateReason.FROM_DIFF : updateReason, (mask & 2) != 0 ? new SettingsUpdateLambda((byte) 17) : transform);
    }

    public final void notifyStatus() {
        // true means a server object is held. After a failed start server stays null, so this
        // reports false with the previous URL.
        this.statusCallback.invoke(Boolean.valueOf(this.server != null), this.streamUrl);
    }

    public final boolean start() {
        return requestStart();
    }

    public final boolean requestStart() {
        // getAndSet lets only the first call after the flag was cleared do the work. Later calls
        // only report whether a server exists.
        if (!this.startRequested.getAndSet(true)) {
            this.runningCallback.invoke(Boolean.TRUE);
            startServer();
            notifyStatus();
        }
        return this.server != null;
    }

    public final void startServer() {
        // An existing server is kept as is, without picking up new settings. updateSettings
        // therefore calls stop before startServer to apply changes.
        if (this.server != null) {
            return;
        }
        RtspServer rtspServer = (RtspServer) this.serverFactory.invoke(this.port);
        AudioSource audioSource = null;
        if (this.audioEnabled && !this.audioBlocked) {
            // Prepares the source only when it is not ready yet. Readiness is checked again below
            // because prepare can leave it not ready; audio is then left out instead of failing
            // the start.
            if (!this.source.ready.get()) {
                AudioParams params = (AudioParams) this.factory.get();
                this.source.prepare(params);
            }
            if (this.source.ready.get()) {
                audioSource = this.source.createSource();
                this.audioSource = audioSource;
            } else {
                audioSource = null;
            }
        }
        // Passes audioSource != null as the audio flag, so a source that could not be opened turns
        // audio off in the stored settings. It also passes the sample rate and channels from
        // source.format and the current settingsProvider value.
        this.settings = ConfigCopier.copy(this.settings, 0, 0, 0, 0, null, null, audioSource != null, this.source.format.sampleRate, this.source.format.channels, 0, this.settingsProvider.get(), 575);
        ConfigCopier current = this.settings;
        // getAndSet both tests and marks running. A server whose flag was already set skips all
        // initialization and is adopted as is.
        if (!rtspServer.running.getAndSet(true)) {
            rtspServer.config = RtspServer.buildConfig(current);
            try {
                rtspServer.serverSocket = rtspServer.openServerSocket();
                // Timestamps reset to -1 and the packet and byte counters reset to 0 before the
                // accept thread starts, so every run begins with fresh timing and stats.
                rtspServer.timeBase.startUs = -1L;
                rtspServer.videoTrack.lastPtsUs = -1L;
                rtspServer.audioTrack.lastPtsUs = -1L;
                rtspServer.audioClock = new AudioClock(rtspServer.config.audioSampleRate, rtspServer.timeBase);
                rtspServer.configSent = false;
                rtspServer.startTimeUs = 0L;
                rtspServer.videoPackets.set(0L);
                rtspServer.videoBytes.set(0L);
                rtspServer.audioPackets.set(0L);
                rtspServer.audioBytes.set(0L);
                VideoCodec codec = rtspServer.config.codec;
                PayloadBuilder videoPayload;
                // Only H264 and H265 are handled. Any other codec throws
                // NoWhenBranchMatchedException, which the catch below turns into a failed start.
                switch (codec) {
                    case H264:
                        videoPayload = new PayloadBuilder((byte) 2);
                        break;
                    case H265:
                        videoPayload = new PayloadBuilder((byte) 1);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                rtspServer.videoPayload = videoPayload;
                rtspServer.parameterPayload = new PayloadBuilder((byte) 2);
                rtspServer.audioPayload = new PayloadBuilder((byte) 0);
                // The accept loop runs on a daemon thread at priority 4, one below normal. stop
                // joins this thread.
                Thread thread = new Thread(new ServerTask(rtspServer, (byte) 25), "RtspServer-Accept");
                thread.setDaemon(true);
                thread.setPriority(4);
                thread.start();
                rtspServer.acceptThread = thread;
                Log.d("RtspServer",
                        "RTSP server started on port " + rtspServer.port
                        + (rtspServer.tlsContext != null ? " (TLS \u2014 clients use rtsps://)" : ""));
            } catch (Exception e) {
                Log.e("RtspServer", "Failed to start RTSP server", e);
                rtspServer.running.set(false);
                AudioSource openSource = this.audioSource;
                if (openSource != null) {
                    openSource.close();
                }
                this.audioSource = null;
                this.startRequested.set(false);
                this.runningCallback.invoke(Boolean.FALSE);
                Log.e("RtspOutput", "Failed to start RTSP server on port " + this.port);
                return;
            }
        }
        // The server is published only after initialization succeeds, so notifyStatus never sees a
        // half-started server.
        this.server = rtspServer;
        final String host1 = RectConverter.localAddress();
        // Falls back to localhost when no local address is found.
        final String host2 = (host1) != null ? (host1) : "localhost";
        // The scheme is rtsps when audioEnabledProvider yields true and rtsp otherwise. A null
        // result throws on unboxing.
        final String proto = (Boolean) (this.audioEnabledProvider.get()) ? "rtsps" : "rtsp";
        final String host = RectConverter.formatHost(host2);
        this.streamUrl = proto + "://" + host + ":" + this.port + "/stream";
        Log.d("RtspOutput", "RTSP server started on port " + this.port + " (audio=" + (audioSource != null) + ")");
    }

    /** Shuts the server down (StreamingManager.stopRtsp's name for stop()). */
    public final void stopServer() {
        stop();
    }

    public final void stop() {
        RtspServer rtspServer = this.server;
        if (rtspServer != null) {
            ConcurrentHashMap sessions = rtspServer.sessions;
            // getAndSet(false) runs the teardown once per run even if stop is called repeatedly. A
            // server that is not running skips straight to the controller-side cleanup.
            if (rtspServer.running.getAndSet(false)) {
                StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                Log.d("RtspServer",
                        "RTSP server stopped; stop() called from: "
                        .concat(CollectionsKt.joinToString(CollectionsKt.take(ArraysKt.drop(stackTrace, 1), 6), " <- ", "", "", -1, "...", null)));
                Collection collection = sessions.values();
                for (RtspSession session : (Collection<RtspSession>) collection) {
                    session.close();
                }
                sessions.clear();
                // Closing the socket makes a blocked ServerSocket.accept throw, which lets the
                // accept thread leave before the join. Close errors are ignored.
                try {
                    ServerSocket serverSocket = rtspServer.serverSocket;
                    if (serverSocket != null) {
                        serverSocket.close();
                    }
                } catch (Exception e) {}
                rtspServer.serverSocket = null;
                try {
                    Thread acceptThread = rtspServer.acceptThread;
                    if (acceptThread != null) {
                        // Waits at most three seconds. If the thread is still alive, stop
                        // continues and drops the reference anyway.
                        acceptThread.join(3000L);
                    }
                } catch (InterruptedException e) {}
                rtspServer.acceptThread = null;
                Log.d("RtspServer", "RTSP server stopped");
            }
        }
        // This cleanup runs on every call, even with no server. stop does not publish status, so
        // callers that need it call notifyStatus afterwards.
        this.server = null;
        AudioSource openSource = this.audioSource;
        if (openSource != null) {
            openSource.close();
        }
        this.audioSource = null;
        this.resetter.invoke();
        this.streamUrl = "";
    }

    public final void updateSettings(UpdateReason updateReason, ComposeFunction1 transform) {
        ConfigCopier oldConfig = this.settings;
        // The transform receives the current settings, and its result replaces them before any
        // restart decision.
        this.settings = (ConfigCopier) transform.invoke(oldConfig);
        ConfigCopier newConfig = this.settings;
        // Insertion order keeps changes in detection order, and the set rules out duplicates.
        LinkedHashSet<SettingChange> changes = new LinkedHashSet<>();
        if (oldConfig.width != newConfig.width) changes.add(SettingChange.VIDEO_WIDTH);
        if (oldConfig.height != newConfig.height) changes.add(SettingChange.VIDEO_HEIGHT);
        if (oldConfig.bitrate != newConfig.bitrate) changes.add(SettingChange.VIDEO_BITRATE);
        if (oldConfig.frameRate != newConfig.frameRate) changes.add(SettingChange.VIDEO_FRAME_RATE);
        if (oldConfig.inputFormat != newConfig.inputFormat) changes.add(SettingChange.INPUT_FORMAT);
        if (oldConfig.codec != newConfig.codec) changes.add(SettingChange.VIDEO_CODEC);
        if (oldConfig.audioEnabled != newConfig.audioEnabled) changes.add(SettingChange.AUDIO_ENABLED);
        if (oldConfig.audioSampleRate != newConfig.audioSampleRate) changes.add(SettingChange.AUDIO_SAMPLE_RATE_HZ);
        if (oldConfig.audioChannels != newConfig.audioChannels) changes.add(SettingChange.AUDIO_CHANNEL_COUNT);
        if (oldConfig.audioBitrate != newConfig.audioBitrate) changes.add(SettingChange.AUDIO_BITRATE_KBPS);
        // auth is compared by reference, so an equal but distinct object still counts as a change.
        if (oldConfig.auth != newConfig.auth) changes.add(SettingChange.AUTH);

        // WHILE_ACTIVE with a pending start request restarts even when no field changed. Status is
        // published twice: once after stop with no server and an empty URL, and again after the
        // new start. WHILE_ACTIVE without a request takes the else path.
        if (updateReason == UpdateReason.WHILE_ACTIVE && this.startRequested.get()) {
            stop();
            notifyStatus();
            startServer();
            notifyStatus();
        } else {
            // AUDIO_LADDER forces a restart. Otherwise one change whose effect is NEEDS_RESTART is
            // enough. If only VIDEO_BITRATE changed and its effect is not NEEDS_RESTART, the live
            // config is rebuilt in place instead.
            boolean needsRestart = updateReason == UpdateReason.AUDIO_LADDER;
            if (!needsRestart) {
                for (SettingChange change : changes) {
                    if (change.effect() == ChangeEffect.NEEDS_RESTART) {
                        needsRestart = true;
                        break;
                    }
                }
            }
            if (needsRestart) {
                // Without a start request, only the stored settings
                // change. They take effect at the next start.
                if (this.startRequested.get()) {
                    stop();
                    notifyStatus();
                    startServer();
                    notifyStatus();
                }
            } else if (!changes.isEmpty()) {
                // Changes that need no restart are applied to the running server in place.
                RtspServer rtspServer = this.server;
                // With no server, the changes live only in settings.
                if (rtspServer != null) {
                    rtspServer.config = RtspServer.buildConfig(this.settings);
                }
            }
        }

        // Fires on any bitrate change, whichever branch ran, including when the settings were only
        // stored.
        if (changes.contains(SettingChange.VIDEO_BITRATE)) {
            this.bitrateCallback.invoke(this.settings.bitrate);
        }
    }
}
