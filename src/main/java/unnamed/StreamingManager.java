/*
 * Coordinates every live output of the camera stream: the web (MJPEG) server, the RTSP server,
 * RTMP, SRT and WHIP pushers, WHEP viewers, mDNS adverts and microphone capture. Each start or
 * stop method flips an atomic flag, calls the encoder controller's refresh so it re-reads
 * encodedStreamInputs, and publishes the result into state flows that observers read. The
 * microphone is shared by web audio, the sound monitor, WHIP and recording; refreshAudioState and
 * whipAudioAllowed decide who gets it from the same StreamFlags snapshot. Disabling a running web
 * or RTSP output leaves a resume-pending flag, so enabling it again restarts it. Eco-idle ticks,
 * thermal and battery ceilings and network quality lower the frame rate, JPEG quality and encoded
 * bitrate.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.zenrevan.lenscast.MainApplication;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLServerSocketFactory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.zenrevan.lenscast.streaming.model.RtspClientDto;

/**
 * Implements StreamConditions through getRtcActive and getSessionCount, which hand out the
 * WHEP-active flow and the web client count.
 */
public final class StreamingManager implements StreamConditions {
    /**
     * onRecordingChanged sets this; while true it blocks web audio, monitor audio and WHIP audio,
     * and RTSP audio through rtspServer.audioBlocked.
     */
    public volatile boolean recordingActive;
    public volatile CaptureBinding captureBinding;
    /**
     * onEcoIdleTick writes this under ecoLock, but applyFrameRate and getStreamFlags read it
     * without the lock; the volatile makes each read see the latest write.
     */
    public volatile boolean ecoIdle;
    public volatile PipelineClock attachedClock;
    public volatile ActivityHost activityHost;
    public volatile Integer pendingRotation;
    public ScheduledTask idleTask;
    public ScheduledTask statsTask;
    public volatile int restartAttempts;
    public volatile boolean foregroundActive;
    /**
     * Gates getRtspTlsFactory and whether getPlaybackInfo builds an rtsps or an rtsp URL; the web
     * server's TLS goes through webTlsFactory and is not gated here.
     */
    public volatile boolean tlsEnabled;
    public final Context context;
    public final MicController micController;
    /** Builds the web API stack for this manager (StreamingManager -> WebApiStack); LazyProvider 5 calls it. */
    public final Function1 pipelineClock;
    public final AudioCapture audioCapture;
    public final on6 lazyEncoderState;
    public final EncoderController videoStreamer;
    public final RtspOutputController rtspServer;
    public final PushController rtmpPusher;
    public final PushController srtPusher;
    public final SubtitleRegionRenderer frameRenderer;
    public final WhipController whipPusher;
    public final WhepOwner whepOwner;
    public final ServiceDiscovery serviceDiscovery;
    public final StatusHolder statusHolder;
    /**
     * The user's switch for web streaming, starting true; webActive is the separate running state,
     * so the output can be enabled and still stopped.
     */
    public final AtomicBoolean webEnabled;
    /**
     * mDNS adverts go out only while this and mdnsAdvertFlow are both true; if either is false,
     * updateMdnsAdverts withdraws them.
     */
    public final AtomicBoolean advertEnabled;
    public volatile ZoneList overlayZones;
    public final StreamStats streamStats;
    public final AtomicLong lastSampleTime;
    public final FramePacer framePacer;
    public final MjpegEncoder videoEncoder;
    public final on6 lazyWeb;
    public final on6 lazyRtsp;
    public final on6 lazyRtmp;
    public final on6 lazySrt;
    public final ServerSession serverSession;
    public final StreamingServerController serverController;
    public final AtomicBoolean webActive;
    /**
     * Set when an output is disabled while running, so enabling it again restarts it; startWeb and
     * startRtsp clear their flag, and stopAllStreaming and pauseLiveStreaming clear all three so a
     * later enable does not restart anything by itself.
     */
    public final AtomicBoolean webResumePending;
    public final AtomicBoolean rtspResumePending;
    public final AtomicBoolean streamingResumePending;
    /**
     * The JPEG encoder's qualityCeiling is always set to the lower of this and batteryCeiling; the
     * constructor starts them at 70 and 100.
     */
    public volatile int thermalCeiling;
    public volatile int batteryCeiling;
    /**
     * Microphone settings that audioConfig reads fresh each time, so a change takes effect at the
     * next capture start in refreshAudioState, not while capture is running.
     */
    public final AtomicBoolean audioAllowed;
    public final AtomicInteger bitrateKbps;
    public final AtomicInteger channels;
    public final AtomicBoolean echoCancellation;

    /**
     * Takes the subject name of the identity webTlsFactory last issued; getRtspTlsFactory issues
     * an identity too but does not record its name.
     */
    public volatile String tlsCertName;

    /**
     * Set back to -1 when web streaming stops.
     */
    public int lastWebPort;
    public final FrameCache frameCache;
    /** The camera frames' flow to the MJPEG and encoded streams (a web viewer or an RTSP start starts it). */
    public final CameraFrameFeed cameraFeed = new CameraFrameFeed(this);
    public final SubtitleRegionRenderer snapshotRenderer;
    /**
     * Passed to EcoDecision on each eco tick.
     */
    public final AtomicBoolean wantWeb;
    /**
     * The frame rate asked for outside eco idle; applyFrameRate falls back to 24 wherever this is
     * zero or negative.
     */
    public volatile int targetFps;
    /**
     * Replaced on every eco tick by the decision's next state and read by the next decision, so
     * the ticks form a chain; ecoLock keeps two ticks from reading the same old state.
     */
    public EcoState ecoState;
    public final Object ecoLock;
    public final ga1 scope;
    public final on6 lazyCamera;
    public final pc6 webActiveFlow;
    public final pc6 webActiveAlias;
    public final pc6 webEnabledFlow;
    public final pc6 webEnabledAlias;
    // Whether the service stays in the server foreground when streaming stops: the web server's enabled state.
    public final pc6 serverForegroundEnabled;
    public final pc6 rtspEnabledFlow;
    public final pc6 rtspEnabledAlias;
    public final pc6 webUrlFlow;
    public final pc6 webUrlAlias;
    public final pc6 webClientsFlow;
    public final pc6 webClientsAlias;
    public final pc6 mdnsAdvertFlow;
    public final pc6 mdnsAdvertAlias;
    public final pc6 audioUrlFlow;
    public final pc6 audioUrlAlias;
    public final pc6 audioActiveFlow;
    public final pc6 audioActiveAlias;
    public final pc6 sideActiveFlow;
    public final pc6 sideActiveAlias;
    /**
     * Set by setCameraBlocked, which emits only on a real change.
     */
    public final pc6 cameraBlockedFlow;
    public final pc6 streamUrlFlow;
    public final pc6 streamUrlAlias;
    public final pc6 whipActiveFlow;
    public final pc6 whipActiveAlias;
    public final pc6 rtmpActiveFlow;
    public final pc6 srtActiveFlow;
    public final pc6 srtActiveAlias;
    public final pc6 connectionStateFlow;
    public final pc6 connectionStateAlias;
    public final pc6 whepActiveFlow;
    public final pc6 monitorFlow;
    public final pc6 monitorAlias;
    public final pc6 sessionStateFlow;
    public final pc6 sessionStateAlias;
    public final pc6 activeFlow;
    public final pc6 mdnsRunningFlow;
    public final pc6 mdnsRunningAlias;
    public final pc6 thermalStatusFlow;
    public final pc6 thermalStatusAlias;
    public final pc6 recordingFlow;

    /**
     * A single boolean stream built from five source flows through StreamStateCombiner; it is
     * shared eagerly in scope with false as its value until the combiner first emits.
     */
    public final y45 streamStateFlow;
    public final pc6 encoderStatsFlow;
    public final y45 frameRateFlow;
    public final SessionTimer sessionTimer;
    public final EcoMonitor ecoMonitor;
    /**
     * When false, updateAdaptiveBitrate leaves the encoder's bitrate alone; adaptiveBitrate is the
     * target that the network and heat factors scale down from.
     */
    public final AtomicBoolean bitrateAdaptive;
    public volatile int adaptiveBitrate;
    public volatile String bitrateLabel;
    public volatile AppliedAudioConfig appliedAudioConfig;
    // The names MainApplication and the app's other callers read, each handing on to the field
    // above that holds it.
    /** Told (score, categories) when a detection fires. */
    public volatile Function2 onRequest;
    /** Scores the camera's frames; its detections go to onRequest (MotionSync feeds it and applies its settings). */
    public final MotionDetector motionDetector = new MotionDetector();
    /** Told of a streaming failure. */
    public volatile Function1 onError;
    /** Told each sound level the sound monitor reports (VideoFrameHandler 3). */
    public volatile Function1 levelCallback;
    /**
     * The same StatusHolder object as statusHolder, under a second name.
     */
    public final StatusHolder changeHandler;
    /** Whether the web server runs, and whether the RTSP server runs (MainApplication's ServiceHolder). */
    public final kotlinx.coroutines.flow.StateFlow streamSettings;
    public final kotlinx.coroutines.flow.StateFlow serviceConfig;
    public final ValueFlow broadcastState;
    public final pc6 clientCount;
    // TaggedSupplier's names.
    public final pc6 webServerActive;
    public final pc6 rtspServerActive;
    public final PushController rtmpPublisher;
    public final WhipController whipPublisher;
    public final PushController srtPublisher;
    public final EncoderController encoder;
    public final StreamingServerController webServer;

    /**
     * Order matters: videoStreamer must exist before rtspServer (which holds a setter bound to its
     * setVideoBitrate) and before the RTMP and SRT push controllers, streamStats before
     * framePacer, and framePacer before videoEncoder; streamStateFlow can only combine flows
     * already built. The constructor also starts coroutines: StreamLoop in scope, and the capture
     * sync job, whose controller it resolves at once. It assigns a static callback in ClockUtils,
     * so with more than one manager the last one built receives the encoded-sink reports.
     */
    public StreamingManager(Context context, MicController micController, Function1 pipelineClock, ServiceProviderFactory serviceProviderFactory) {
        this.context = context;
        this.micController = micController;
        this.pipelineClock = pipelineClock;
        this.audioCapture = new AudioCapture(context);
        this.lazyEncoderState = new on6(new LazyProvider(this, (byte) 0));
        // The WatchdogTask objects carry this manager plus the names and signatures of its
        // encodedStreamInputs and audioConfig methods; together with the providers and handlers
        // tagged by a byte, they give the encoder controller its view of the manager's state.
        this.videoStreamer = new EncoderController(new WatchdogTask(0, this, StreamingManager.class, "encodedStreamInputs", "encodedStreamInputs()Lcom/zenrevan/lenscast/streaming/EncodedStreamPolicy$Inputs;", 0, (byte) 27), this.audioCapture, new WatchdogTask(0, this, StreamingManager.class, "audioConfig", "audioConfig()Lcom/zenrevan/lenscast/streaming/AudioStreamingManager$Config;", 0, (byte) 28), new LazyProvider(this, (byte) 10), new LazyProvider(this, (byte) 14), new MediaDispatcher(this, (byte) 0), new VideoFrameHandler(this, (byte) 0), new MediaDispatcher(this, (byte) 1), new MediaDispatcher(this, (byte) 2), new VideoFrameHandler(this, (byte) 6), new SubtitleRegionRenderer(1, serviceProviderFactory));
        // The ReflectiveSetter names setVideoBitrate on videoStreamer and the ReflectiveRef names
        // releaseRtspOwnedAudio, so the RTSP side reaches both objects through these bindings.
        this.rtspServer = new RtspOutputController(this.audioCapture, new WatchdogTask(0, this, StreamingManager.class, "audioConfig", "audioConfig()Lcom/zenrevan/lenscast/streaming/AudioStreamingManager$Config;", 0, (byte) 29), new LazyProvider(this, (byte) 15), new ReflectiveRef(0, this, StreamingManager.class, "releaseRtspOwnedAudio", "releaseRtspOwnedAudio()V", 0, (byte) 0), new TaskHandler(this, (byte) 2), new VideoFrameHandler(this, (byte) 7), new ReflectiveSetter(1, this.videoStreamer, EncoderController.class, "setVideoBitrate", "setVideoBitrate(I)V", 0, (byte) 11), new LazyProvider(this, (byte) 16), new VideoFrameHandler(this, (byte) 8));
        // Both push controllers share the same provider instance
        LazyProvider sharedPushProvider = new LazyProvider(this, (byte) 7);
        this.rtmpPusher = new PushController(this.videoStreamer, new VideoFrameHandler(this, (byte) 5), new VideoFrameHandler(this, (byte) 11), new TaskHandler(this, (byte) 3), sharedPushProvider);
        this.srtPusher = new PushController(this.videoStreamer, new VideoFrameHandler(this, (byte) 13), new VideoFrameHandler(this, (byte) 14), new TaskHandler(this, (byte) 4), sharedPushProvider, (byte) 0);
        this.frameRenderer = new SubtitleRegionRenderer(1, serviceProviderFactory);
        this.whipPusher = new WhipController(new ReflectiveRef(0, this, StreamingManager.class, "whipAudioAllowed", "whipAudioAllowed()Z", 0, (byte) 3), new VideoFrameHandler(this, (byte) 15), new VideoFrameHandler(this, (byte) 16), new ToggleHandler(this, (byte) 1));
        this.whepOwner = new WhepOwner(context, new LazyProvider(this, (byte) 1), new ReflectiveRef(0, this, StreamingManager.class, "whipAudioAllowed", "whipAudioAllowed()Z", 0, (byte) 2), serviceProviderFactory);
        this.serviceDiscovery = new ServiceDiscovery(context);
        this.statusHolder = new StatusHolder();
        this.webEnabled = new AtomicBoolean(true);
        this.advertEnabled = new AtomicBoolean(true);
        this.overlayZones = new ZoneList();
        this.streamStats = new StreamStats();
        this.lastSampleTime = new AtomicLong(0L);
        // FramePacer and StreamStats share one stats object, which getClientStats,
        // updateAdaptiveBitrate and onEncodedSinkSend all read or feed.
        this.framePacer = new FramePacer(this.streamStats);
        this.videoEncoder = new MjpegEncoder(new RequestQueue(micController, this.framePacer), serviceProviderFactory);
        this.lazyWeb = new on6(new LazyProvider(this, (byte) 2));
        this.lazyRtsp = new on6(new LazyProvider(this, (byte) 3));
        this.lazyRtmp = new on6(new LazyProvider(this, (byte) 4));
        this.lazySrt = new on6(new LazyProvider(this, (byte) 5));
        this.serverSession = new ServerSession(new LazyProvider(this, (byte) 12));
        this.serverController = new StreamingServerController(new TaskHandler(this, (byte) 0), new VideoFrameHandler(this, (byte) 1), new LazyProvider(this, (byte) 6), new LazyProvider(this, (byte) 8), new LazyProvider(this, (byte) 9));
        this.webActive = new AtomicBoolean(false);
        this.webResumePending = new AtomicBoolean(false);
        this.rtspResumePending = new AtomicBoolean(false);
        this.streamingResumePending = new AtomicBoolean(false);
        this.thermalCeiling = 70;
        this.batteryCeiling = 100;
        this.audioAllowed = new AtomicBoolean(true);
        this.bitrateKbps = new AtomicInteger(128);
        this.channels = new AtomicInteger(1);
        this.echoCancellation = new AtomicBoolean(true);
        this.tlsCertName = "";
        this.lastWebPort = -1;
        this.frameCache = new FrameCache();
        this.snapshotRenderer = new SubtitleRegionRenderer(1, serviceProviderFactory);
        this.wantWeb = new AtomicBoolean(false);
        this.targetFps = 24;
        this.ecoState = new EcoState(false, null, 0L);
        this.ecoLock = new Object();
        // The coroutine scope runs on Dispatchers.Default; the eager sharing of streamStateFlow
        // and the StreamLoop job both live in it.
        this.scope = xg1.d(ea0.P(x04.a(), kotlinx.coroutines.Dispatchers.getDefault()));
        this.lazyCamera = new on6(new LazyProvider(this, (byte) 11));
        // Set after construction because the handler needs this manager and the encoder has to
        // exist first.
        this.videoEncoder.frameHandler = new VideoFrameHandler(this, (byte) 2);
        // A static field, so it is process-wide: every encoded-sink send reports its size and time
        // to onEncodedSinkSend of the manager that was built last.
        ClockUtils.encodedSinkCallback = new ReflectiveCallback(2, this, StreamingManager.class, "onEncodedSinkSend", "onEncodedSinkSend(IJ)V", 0, (byte) 6);
        // Replaces the handler with a new provider carrying the same byte tag as the one given to
        // ServerSession's constructor above.
        this.serverSession.onChange = new LazyProvider(this, (byte) 12);
        Boolean bool = Boolean.FALSE;
        this.webActiveFlow = qc6.a(bool);
        this.webActiveAlias = this.webActiveFlow;
        this.webEnabledFlow = qc6.a(Boolean.TRUE);
        this.webEnabledAlias = this.webEnabledFlow;
        this.rtspEnabledFlow = qc6.a(bool);
        this.rtspEnabledAlias = this.rtspEnabledFlow;
        this.webUrlFlow = qc6.a("");
        this.webUrlAlias = this.webUrlFlow;
        this.webClientsFlow = qc6.a(0);
        this.webClientsAlias = this.webClientsFlow;
        this.mdnsAdvertFlow = qc6.a(bool);
        this.mdnsAdvertAlias = this.mdnsAdvertFlow;
        this.audioUrlFlow = qc6.a("");
        this.audioUrlAlias = this.audioUrlFlow;
        this.audioActiveFlow = qc6.a(bool);
        this.audioActiveAlias = this.audioActiveFlow;
        this.sideActiveFlow = qc6.a(bool);
        this.sideActiveAlias = this.sideActiveFlow;
        this.cameraBlockedFlow = qc6.a(bool);
        this.streamUrlFlow = qc6.a("");
        this.streamUrlAlias = this.streamUrlFlow;
        this.whipActiveFlow = qc6.a(bool);
        this.whipActiveAlias = this.whipActiveFlow;
        this.rtmpActiveFlow = qc6.a(bool);
        this.srtActiveFlow = qc6.a(bool);
        this.srtActiveAlias = this.srtActiveFlow;
        this.connectionStateFlow = qc6.a(ConnectionListener.DEFAULT);
        this.connectionStateAlias = this.connectionStateFlow;
        this.whepActiveFlow = qc6.a(bool);
        this.monitorFlow = qc6.a(bool);
        this.monitorAlias = this.monitorFlow;
        this.sessionStateFlow = qc6.a(SessionState.DEFAULT);
        this.sessionStateAlias = this.sessionStateFlow;
        this.activeFlow = qc6.a(bool);
        this.mdnsRunningFlow = qc6.a(bool);
        this.mdnsRunningAlias = this.mdnsRunningFlow;
        this.thermalStatusFlow = qc6.a(ThermalHolder.DEFAULT);
        this.thermalStatusAlias = this.thermalStatusFlow;
        this.recordingFlow = qc6.a(bool);
        // The five inputs are web active, RTMP active, WHEP active, activeFlow and recording; the
        // flows they read must already be assigned, which is why this comes after all the
        // assignments above.
        this.streamStateFlow = ea0.c0(di0.h(this.webActiveAlias, this.rtmpActiveFlow, this.whepActiveFlow, this.activeFlow, this.recordingFlow, new StreamStateCombiner(null)), this.scope, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), bool);
        // Launched last among the flows so that every field StreamLoop may read is assigned before
        // it runs.
        e57.E(this.scope, null, null, new StreamLoop(this, null, (byte) 0), 3);
        this.encoderStatsFlow = this.videoEncoder.stats;
        this.frameRateFlow = this.framePacer.frameRateFlow;
        this.sessionTimer = new SessionTimer(new TaskHandler(this, (byte) 1));
        this.ecoMonitor = new EcoMonitor(new VideoFrameHandler(this, (byte) 3));
        on6 lazyCaptureSync = new on6(new LazyProvider(this, (byte) 13));
        this.audioCapture.onSample = new VideoFrameHandler(this, (byte) 4);
        // getValue is called here so the capture sync controller exists, and its job is launched,
        // while construction is still running.
        ContinuousRecordingController captureStateSync = (ContinuousRecordingController) lazyCaptureSync.getValue();
        e57.E(captureStateSync.scope, null, null, new CaptureSyncJob(captureStateSync, null, (byte) 1), 3);
        this.bitrateAdaptive = new AtomicBoolean(false);
        this.adaptiveBitrate = 2000000;
        this.bitrateLabel = "";
        this.appliedAudioConfig = new AppliedAudioConfig(128, 1, true, true);
        this.changeHandler = this.statusHolder;
        // onRequest is read at each detection, since MainApplication sets it after construction.
        this.motionDetector.listener = (score, zones) -> this.onRequest == null ? kotlin.Unit.INSTANCE : this.onRequest.invoke(score, zones);
        // These are the same objects as the fields they copy, so an update through one name shows
        // under the other.
        this.streamSettings = this.webActiveAlias;
        this.serviceConfig = this.activeFlow;
        this.broadcastState = new ValueFlow(this.webActiveAlias);
        this.clientCount = this.webClientsAlias;
        this.webServerActive = this.webActiveAlias;
        this.rtspServerActive = this.activeFlow;
        this.rtmpPublisher = this.rtmpPusher;
        this.whipPublisher = this.whipPusher;
        this.srtPublisher = this.srtPusher;
        this.encoder = this.videoStreamer;
        this.webServer = this.serverController;
        this.serverForegroundEnabled = this.webEnabledFlow;
    }

    /** True while the web server is up. */
    public final boolean isRunning() {
        // Reads activeServer without taking the server controller's lock, so the answer can be out
        // of date by the time the caller uses it.
        return this.serverController.activeServer != null;
    }

    /** The RTSP server gave its microphone source back: web or monitor audio takes the capture again. */
    public final void releaseRtspOwnedAudio() {
        refreshAudioState();
    }

    public final void onRecordingChanged(boolean z) {
        // whipAudioAllowed is read before recordingActive changes, so onStreamingFlagChanged can
        // compare the old answer with the new one and update WHIP only when it flips.
        boolean z2 = this.recordingActive;
        boolean streamingActive = whipAudioAllowed();
        this.recordingActive = z;
        this.rtspServer.audioBlocked = z;
        onStreamingFlagChanged(streamingActive);
        if (z) {
            // Only the first true (z2 still false) stops capture; a repeated true does nothing,
            // and nothing stops if capture was already off. The audio flows are cleared so viewers
            // stop showing an audio URL.
            if (!z2 && this.audioCapture.running.get()) {
                this.audioCapture.stop();
                pc6 audioActive = this.audioActiveFlow;
                Boolean bool = Boolean.FALSE;
                audioActive.m(null, bool);
                pc6 audioUrl = this.audioUrlFlow;
                audioUrl.m(null, "");
                Log.d("StreamingManager", "Paused live audio streaming so recording can capture the microphone");
                return;
            }
            return;
        }
        // refreshAudioState runs only when recording really ends, so a false after false does not
        // restart capture.
        if (z2) {
            refreshAudioState();
            Log.d("StreamingManager", "Recording microphone capture finished; refreshed live audio streaming state");
        }
    }

    public final void setRtspEnabled(boolean z) {
        RtspOutputController rtspOutputController = this.rtspServer;
        // started is the enabled switch and getAndSet returns its old value, so a call that does
        // not change it does nothing at all.
        if (rtspOutputController.started.getAndSet(z) != z) {
            Boolean bool = z;
            pc6 rtspEnabled = this.rtspEnabledFlow;
            rtspEnabled.m(null, bool);
            AtomicBoolean atomicBoolean = this.rtspResumePending;
            if (!z) {
                // Disabling while the server runs sets the resume flag before stopRtsp, so a later
                // enable brings it back.
                if (rtspOutputController.startRequested.get()) {
                    atomicBoolean.set(true);
                }
                stopRtsp();
                return;
            }
            // isAnyActive sees RTSP as stopped at this point, so RTSP restarts here when it was
            // pending or when some other output (web or a push) is live.
            if (atomicBoolean.getAndSet(false) || isAnyActive()) {
                startRtsp();
            }
        }
    }

    public final void applyVideoSize(VideoProfile videoProfile) {
        RtspOutputController rtspOutputController = this.rtspServer;
        // The RTSP settings change only when the size really differs, so calling this again with
        // the same profile does not restart the RTSP pipeline.
        if (rtspOutputController.settings.width != videoProfile.width() || rtspOutputController.settings.height != videoProfile.height()) {
            rtspOutputController.updateSettings(UpdateReason.WHILE_ACTIVE, new ProfileSettingUpdate(videoProfile, (byte) 23));
        }
        EncoderController encoderController = this.videoStreamer;
        int width = videoProfile.width();
        int height = videoProfile.height();
        // An unlocked first check skips the lock in the common case; the check is repeated under
        // the lock because another thread may have changed the size in between.
        if (width == encoderController.width && height == encoderController.height) {
            return;
        }
        synchronized (encoderController.lock) {
            if (width != encoderController.width || height != encoderController.height) {
                encoderController.width = width;
                encoderController.height = height;
                int i = encoderController.width;
                int i2 = encoderController.height;
                // With swapDimensions set, the pair is built in swapped order: a 1920x1080 profile
                // becomes (1080, 1920). Width and height keep the profile's order; only the values
                // passed on are swapped.
                mn4 dimensions = encoderController.swapDimensions ? new mn4(Integer.valueOf(i2), Integer.valueOf(i)) : new mn4(Integer.valueOf(i), Integer.valueOf(i2));
                int intValue = ((Number) dimensions.i).intValue();
                int intValue2 = ((Number) dimensions.n).intValue();
                if (encoderController.running.get()) {
                    encoderController.reconfigure(intValue, intValue2);
                } else {
                    // While stopped, the swapped size waits in pendingWidth and pendingHeight,
                    // which setVideoCodec, applyFrameRate and getStatus also use as the current
                    // encoder size.
                    encoderController.pendingWidth = intValue;
                    encoderController.pendingHeight = intValue2;
                }
                return;
            }
        }
    }

    public final void setVideoCodec(VideoCodec videoCodec) {
        RtspOutputController rtspOutputController = this.rtspServer;
        if (rtspOutputController.settings.codec != videoCodec) {
            rtspOutputController.updateSettings(UpdateReason.WHILE_ACTIVE, new ProfileSettingUpdate(videoCodec, (byte) 24));
        }
        EncoderController encoderController = this.videoStreamer;
        if (videoCodec != encoderController.codec) {
            synchronized (encoderController.lock) {
                encoderController.codec = videoCodec;
                if (encoderController.running.get()) {
                    encoderController.reconfigure(encoderController.pendingWidth, encoderController.pendingHeight);
                }
            }
        }
        // The static byte is 36 for H.265 and 27 for any other codec. These steps and the two push
        // restarts below run on every call, even when the codec did not change.
        StreamUtils.sentinelByte = videoCodec == VideoCodec.H265 ? (byte) 36 : (byte) 27;
        ClockUtils.reset();
        // Both pushers are restarted so their streams pick up the codec that was just set.
        this.rtmpPusher.pusher.restart();
        this.srtPusher.pusher.restart();
    }

    public final void setWebEnabled(boolean z) {
        if (this.webEnabled.getAndSet(z) != z) {
            pc6 webEnabledState = this.webEnabledFlow;
            Boolean bool = z;
            webEnabledState.m(null, bool);
            // The default server's connections object is told directly, so the server's own
            // handling follows the switch even before any start or stop.
            this.serverController.defaultServer.connections.streamingEnabled = z;
            if (!z) {
                // If web streaming was running, it is marked for resume and stopped; a disable
                // while it was stopped leaves no resume pending.
                if (this.webActive.get()) {
                    this.webResumePending.set(true);
                    stopWeb();
                    return;
                }
                return;
            }
            // Like RTSP: web restarts after a disable-while-running, or when another output is
            // live.
            if (this.webResumePending.getAndSet(false) || isAnyActive()) {
                startWeb();
            }
        }
    }

    public final LiveOutputs getStreamState() {
        // A snapshot of the five outputs that applyStreamState accepts, so a caller can save the
        // set of running outputs and restore it later.
        return new LiveOutputs(this.webActive.get(), this.rtspServer.startRequested.get(), this.rtmpPusher.isActive(), this.srtPusher.isActive(), this.whipPusher.isActive());
    }

    public final SrtStats getTransportInfo() {
        // The SRT stats, or a new empty SrtStats when no publisher exists yet or it has no stats,
        // so callers never get null.
        SrtPublisher srtPublisher = (SrtPublisher) this.srtPusher.pusher.output;
        if (srtPublisher != null) {
            SrtStats srtStats = srtPublisher.stats;
            if (srtStats != null) {
                return srtStats;
            }
        }
        return new SrtStats();
    }

    public final boolean startRtmpPush() {
        PushController pushController = this.rtmpPusher;
        // pushEnabled is the RTMP switch; an already active push returns true without a restart.
        if (!pushController.pusher.pushEnabled.get()) {
            Log.w("StreamingManager", "Cannot start RTMP push: RTMP is disabled");
            return false;
        } else if (pushController.isActive()) {
            return true;
        } else {
            // StartResultOk means started; RefusedResult returns false with no log here; any other
            // result type goes to WhenBranches.noMatch.
            StartResult startResult = pushController.pusher.start();
            if (startResult instanceof StartResultOk) {
                Log.d("StreamingManager", "RTMP push started");
                return true;
            } else if (startResult instanceof RefusedResult) {
                return false;
            } else {
                WhenBranches.noMatch();
                return false;
            }
        }
    }

    public final boolean startRtsp() {
        // Unlike startRtsp's running flag, started is the enabled switch; a disabled RTSP output
        // is refused before anything else runs.
        if (!this.rtspServer.started.get()) {
            Log.w("StreamingManager", "Cannot start RTSP streaming: RTSP is disabled");
            return false;
        }
        // Cleared even when the server is already running, so a pending resume never outlives an
        // explicit start.
        this.rtspResumePending.set(false);
        if (this.rtspServer.startRequested.get()) {
            return true;
        }
        boolean start = this.rtspServer.start();
        // refresh runs whatever the start gave, because encodedStreamInputs reads startRequested
        // and the encoder must follow it either way.
        this.videoStreamer.refresh();
        if (start) {
            // The camera feed is started only after a successful bind, since only then is there a
            // consumer for its frames.
            this.cameraFeed.ensureRunning();
            Log.d("StreamingManager", "RTSP streaming started");
        } else {
            Log.w("StreamingManager", "RTSP streaming failed to start: the server did not bind port " + this.rtspServer.port);
        }
        return start;
    }

    public final boolean startSrtPush() {
        PushController pushController = this.srtPusher;
        if (!pushController.pusher.pushEnabled.get()) {
            Log.w("StreamingManager", "Cannot start SRT push: SRT is disabled");
            return false;
        } else if (pushController.isActive()) {
            return true;
        } else {
            StartResult startResult = pushController.pusher.start();
            if (startResult instanceof StartResultOk) {
                Log.d("StreamingManager", "SRT push started");
                return true;
            } else if (startResult instanceof RefusedResult) {
                return false;
            } else {
                WhenBranches.noMatch();
                return false;
            }
        }
    }

    public final boolean startWeb() {
        AtomicBoolean atomicBoolean = this.webActive;
        if (!this.webEnabled.get()) {
            Log.w("StreamingManager", "Cannot start web streaming: web streaming is disabled");
            return false;
        }
        this.webResumePending.set(false);
        // getAndSet claims the running flag atomically, so when two callers race only one goes on
        // to start the server; the other returns true at once.
        if (atomicBoolean.getAndSet(true)) {
            return true;
        }
        if (!ensureServerRunning()) {
            // On a failed server start the claim is rolled back and published, so observers never
            // see web active without a server.
            atomicBoolean.set(false);
            publishWebState();
            return false;
        }
        // The static web clock fields are set before refreshAudioState and refresh, which run with
        // webActive already true so web audio and the encoder see web streaming as live.
        ClockUtils.webActive = true;
        ClockUtils.webStartTime = ((Number) ClockUtils.clock.now()).longValue();
        refreshAudioState();
        this.videoStreamer.refresh();
        publishWebState();
        Log.d("StreamingManager", "Web streaming started at " + this.webUrlFlow.getValue());
        return true;
    }

    public final boolean startWhipPush() {
        WhipController whipController = this.whipPusher;
        if (!whipController.pusher.pushEnabled.get()) {
            Log.w("StreamingManager", "Cannot start WHIP push: WHIP is disabled");
            return false;
        } else if (whipController.isActive()) {
            return true;
        } else {
            // Same result handling as the RTMP and SRT starts; pushEnabled is the WHIP switch.
            StartResult startResult = whipController.pusher.start();
            if (startResult instanceof StartResultOk) {
                Log.d("StreamingManager", "WHIP push started");
                return true;
            } else if (startResult instanceof RefusedResult) {
                return false;
            } else {
                WhenBranches.noMatch();
                return false;
            }
        }
    }

    public final void stopRtmpPush() {
        PushController pushController = this.rtmpPusher;
        // Stops only an active push; stopping an idle one does nothing and writes no log.
        if (pushController.isActive()) {
            pushController.pusher.stop();
            Log.d("StreamingManager", "RTMP push stopped");
        }
    }

    public final void stopRtsp() {
        RtspOutputController rtspOutputController = this.rtspServer;
        // The outer get skips idle calls cheaply; getAndSet then lets one caller only run the
        // callback, server stop and status notice. A caller that loses the race still refreshes
        // the encoder and logs.
        if (rtspOutputController.startRequested.get()) {
            if (rtspOutputController.startRequested.getAndSet(false)) {
                rtspOutputController.runningCallback.invoke(Boolean.FALSE);
                rtspOutputController.stopServer();
                rtspOutputController.notifyStatus();
            }
            this.videoStreamer.refresh();
            Log.d("StreamingManager", "RTSP streaming stopped");
        }
    }

    public final void stopSrtPush() {
        PushController pushController = this.srtPusher;
        if (pushController.isActive()) {
            pushController.pusher.stop();
            Log.d("StreamingManager", "SRT push stopped");
        }
    }

    public final void stopAllStreaming() {
        // The resume flags are cleared first so that no output restarts by itself when it is
        // enabled again after this full stop.
        this.webResumePending.set(false);
        this.rtspResumePending.set(false);
        this.streamingResumePending.set(false);
        stopWeb();
        stopRtsp();
        stopRtmpPush();
        stopWhipPush();
        stopSrtPush();
        StreamingServerController serverController = this.serverController;
        // Unlike pauseLiveStreaming, this also stops the server itself under its lock and
        // withdraws the mDNS adverts.
        synchronized (serverController.lock) {
            serverController.stopServer();
        }
        unregisterMdns();
        Log.d("StreamingManager", "Streaming stopped");
    }

    public final void stopWeb() {
        // getAndSet(false) lets the first caller only do the teardown; later calls return at once.
        if (!this.webActive.getAndSet(false)) {
            return;
        }
        ClockUtils.webActive = false;
        ClockUtils.webStartTime = -1L;
        // The static web clock is cleared and reset before the encoder refresh, so the encoder
        // sees web streaming as gone.
        ClockUtils.reset();
        this.videoStreamer.refresh();
        // With webActive now false, web audio ends here; monitor audio can keep the microphone
        // running.
        refreshAudioState();
        pc6 webUrl = this.webUrlFlow;
        webUrl.m(null, "");
        pc6 webClients = this.webClientsFlow;
        webClients.m(null, 0);
        this.lastWebPort = -1;
        publishWebState();
        Log.d("StreamingManager", "Web streaming stopped");
    }

    public final void stopWhipPush() {
        WhipController whipController = this.whipPusher;
        if (whipController.isActive()) {
            whipController.pusher.stop();
            Log.d("StreamingManager", "WHIP push stopped");
        }
    }

    public final void updateMdnsAdverts() {
        // Adverts need both the advert switch and the mDNS flow; if either is off, this withdraws
        // all adverts and releases the multicast lock instead.
        if (!this.advertEnabled.get() || !((Boolean) this.mdnsAdvertFlow.getValue()).booleanValue()) {
            unregisterMdns();
            return;
        }
        int port = this.serverController.port;
        ServiceDiscovery serviceDiscovery = this.serviceDiscovery;
        int rtspPort = this.rtspServer.port;
        // The RTSP advert's auth attribute follows whether the server session has credentials, so
        // setting or clearing a password changes the advert and makes it re-register.
        boolean authRequired = this.serverSession.credentials != null;
        Object result;
        try {
            WifiManager.MulticastLock multicastLock = serviceDiscovery.multicastLock;
            if (multicastLock == null) {
                // The multicast lock is created once and kept on serviceDiscovery;
                // setReferenceCounted(false) means a single release frees it however many times it
                // was acquired.
                Object systemService = serviceDiscovery.context.getApplicationContext().getSystemService("wifi");
                WifiManager wifiManager = systemService instanceof WifiManager ? (WifiManager) systemService : null;
                if (wifiManager != null) {
                    multicastLock = wifiManager.createMulticastLock("LensCastMdnsAdvert");
                    if (multicastLock != null) {
                        multicastLock.setReferenceCounted(false);
                        serviceDiscovery.multicastLock = multicastLock;
                    }
                }
            }
            if (multicastLock != null && !multicastLock.isHeld()) {
                multicastLock.acquire();
            }
            result = q67.a;
        } catch (Throwable th) {
            result = new ei5(th);
        }
        // A failure to get the lock is logged and registration still goes ahead.
        Throwable failure = fi5.a(result);
        if (failure != null) {
            LogUtils.logFailure("Could not acquire multicast lock: ", failure.getMessage(), "ServiceDiscoveryMgr");
        }
        AdvertInfo advertInfo = new AdvertInfo(port, "LensCast");
        AdvertInfo currentHttpAdvert = serviceDiscovery.httpAdvert;
        // AdvertInfo compares the port and the service name, so an unchanged port leaves the
        // current HTTP advert alone and only a port change re-registers.
        if (currentHttpAdvert != null && currentHttpAdvert.equals(advertInfo)) {
            Log.d("ServiceDiscoveryMgr", "mDNS HTTP service already registered on port " + port);
        } else {
            // The old listener is withdrawn and dropped before a new registration, so at most one
            // HTTP advert stays registered; a failed unregister is only logged.
            AdvertListener advertListener = serviceDiscovery.httpAdvertListener;
            if (advertListener != null) {
                try {
                    serviceDiscovery.getNsdManager().unregisterService(advertListener);
                } catch (Exception e) {
                    Log.e("ServiceDiscoveryMgr", "Failed to unregister stale HTTP mDNS advert", e);
                }
                serviceDiscovery.httpAdvertListener = null;
                serviceDiscovery.httpRegistered.set(false);
            }
            NsdServiceInfo buildInfo = ServiceDiscovery.buildInfo(port, ServiceDiscovery.uniqueName("LensCast"));
            serviceDiscovery.httpAdvertListener = new AdvertListener(serviceDiscovery, (byte) 0);
            try {
                // httpAdvert is recorded only on success. On
                // failure it is nulled so the next call retries.
                serviceDiscovery.getNsdManager().registerService(buildInfo, NsdManager.PROTOCOL_DNS_SD, serviceDiscovery.httpAdvertListener);
                serviceDiscovery.httpAdvert = advertInfo;
            } catch (Exception e2) {
                Log.e("ServiceDiscoveryMgr", "Failed to register mDNS service", e2);
                serviceDiscovery.httpRegistered.set(false);
                serviceDiscovery.httpAdvert = null;
            }
        }
        RtspAdvert rtspAdvert = new RtspAdvert(rtspPort, authRequired);
        RtspAdvert currentRtspAdvert = serviceDiscovery.rtspAdvert;
        // A new RTSP advert is registered only when the port or auth flag differs from the
        // recorded one.
        if (currentRtspAdvert == null || !currentRtspAdvert.equals(rtspAdvert)) {
            AdvertListener advertListener2 = serviceDiscovery.rtspAdvertListener;
            if (advertListener2 != null) {
                try {
                    serviceDiscovery.getNsdManager().unregisterService(advertListener2);
                } catch (Exception e3) {
                    Log.e("ServiceDiscoveryMgr", "Failed to unregister stale RTSP mDNS advert", e3);
                }
                serviceDiscovery.rtspAdvertListener = null;
            }
            NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
            nsdServiceInfo.setServiceName(ServiceDiscovery.uniqueName("LensCast-RTSP"));
            nsdServiceInfo.setServiceType("_rtsp._tcp.");
            nsdServiceInfo.setPort(rtspPort);
            // The TXT attributes give the stream path and auth as "1" or "0", so a client can
            // build the RTSP URL and know whether it will be asked for credentials.
            nsdServiceInfo.setAttribute("path", "/stream");
            nsdServiceInfo.setAttribute("auth", authRequired ? "1" : "0");
            serviceDiscovery.rtspAdvertListener = new AdvertListener(serviceDiscovery, (byte) 1);
            try {
                // The protocol value 1 is NsdManager.PROTOCOL_DNS_SD, the same protocol the HTTP
                // registration above names.
                serviceDiscovery.getNsdManager().registerService(nsdServiceInfo, 1, serviceDiscovery.rtspAdvertListener);
                serviceDiscovery.rtspAdvert = rtspAdvert;
            } catch (Exception e4) {
                Log.e("ServiceDiscoveryMgr", "Failed to register RTSP mDNS service", e4);
                serviceDiscovery.rtspRegistered.set(false);
            }
        }
    }

    public final void unregisterMdns() {
        ServiceDiscovery serviceDiscovery = this.serviceDiscovery;
        // Each unregister failure is logged and the teardown goes on, so the fields below are
        // always reset.
        AdvertListener httpListener = serviceDiscovery.httpAdvertListener;
        if (httpListener != null) {
            try {
                serviceDiscovery.getNsdManager().unregisterService(httpListener);
            } catch (Exception e) {
                Log.e("ServiceDiscoveryMgr", "Failed to unregister mDNS service", e);
            }
        }
        AdvertListener rtspListener = serviceDiscovery.rtspAdvertListener;
        if (rtspListener != null) {
            try {
                serviceDiscovery.getNsdManager().unregisterService(rtspListener);
            } catch (Exception e) {
                Log.e("ServiceDiscoveryMgr", "Failed to unregister RTSP mDNS service", e);
            }
        }
        serviceDiscovery.httpAdvertListener = null;
        serviceDiscovery.rtspAdvertListener = null;
        serviceDiscovery.httpRegistered.set(false);
        serviceDiscovery.rtspRegistered.set(false);
        serviceDiscovery.httpAdvert = null;
        serviceDiscovery.rtspAdvert = null;
        // Clearing the recorded adverts and the retry count means the next updateMdnsAdverts
        // registers both services from scratch.
        serviceDiscovery.registrationRetries = 0;
        Object result;
        try {
            WifiManager.MulticastLock multicastLock = serviceDiscovery.multicastLock;
            // The lock object is kept for reuse; only a held lock is released.
            if (multicastLock == null) {
                return;
            }
            if (multicastLock.isHeld()) {
                multicastLock.release();
            }
            result = q67.a;
        } catch (Throwable th) {
            result = new ei5(th);
        }
        Throwable failure = fi5.a(result);
        if (failure != null) {
            LogUtils.logFailure("Could not release multicast lock: ", failure.getMessage(), "ServiceDiscoveryMgr");
        }
    }

    /**
     * Issues a TLS identity for this device's local addresses; if listing them throws, it falls
     * back to a one-item list holding the single local address. Any failure is logged and null is
     * returned, which the log describes as serving plain HTTP. setStreamingPort hands it to the
     * server controller through a WatchdogTask.
     */
    public final SSLServerSocketFactory webTlsFactory() {
        Object webTlsFactory;
        try {
            Context applicationContext = this.context.getApplicationContext();
            AuthInterceptor tlsProvider = (AuthInterceptor) ((MainApplication) (AppContextHolder) applicationContext).tlsProvider.getValue();
            Object addresses;
            try {
                addresses = RectConverter.localAddresses();
            } catch (Throwable th) {
                addresses = new ei5(th);
            }
            List fallback = im5.X(RectConverter.localAddress());
            TlsIdentity issueIdentity = tlsProvider.issueIdentity((List) (addresses instanceof ei5 ? fallback : addresses));
            // tlsCertName is only updated when an identity is issued, so after a failure it keeps
            // the earlier name.
            this.tlsCertName = issueIdentity.subjectName;
            webTlsFactory = issueIdentity.socketFactory;
        } catch (Throwable th) {
            webTlsFactory = new ei5(th);
        }
        Throwable failure = fi5.a(webTlsFactory);
        if (failure != null) {
            Log.w("StreamingManager", "TLS identity unavailable; serving plain HTTP", failure);
        }
        return (SSLServerSocketFactory) (webTlsFactory instanceof ei5 ? null : webTlsFactory);
    }

    // Audio may go to WHIP only while the microphone isn't already serving web audio
    public final boolean whipAudioAllowed() {
        StreamFlags streamFlags = getStreamFlags();
        boolean ecoIdle = streamFlags.ecoIdle;
        boolean recording = streamFlags.recording;
        boolean audioRunning = this.audioCapture.running.get();
        boolean audioAllowed = streamFlags.audioAllowed;
        // The terms after the second bracket cannot change the answer, since audioAllowed,
        // !recording and !ecoIdle are already required. It comes down to: allowed, not recording,
        // not eco idle, and not (mic running while web is both active and enabled). For example,
        // with the mic running for a live web stream, WHIP gets no audio; if web is only enabled
        // but stopped, WHIP may have it.
        return audioAllowed && !recording && !ecoIdle && (!audioRunning || !streamFlags.webActive || !streamFlags.webEnabled || !audioAllowed || recording || ecoIdle);
    }

    public final void applyBatteryCeiling(BatteryCeiling batteryCeiling) {
        if (batteryCeiling == null) {
            return;
        }
        // The log shows the raw percent given, not the value stored after vu3.i.
        this.batteryCeiling = vu3.i(batteryCeiling.ceilingPercent, 10, 100);
        // The encoder takes the lower ceiling: thermal 70 and battery 50 give 50.
        this.videoEncoder.qualityCeiling = Math.min(this.thermalCeiling, this.batteryCeiling);
        Log.d("StreamingManager", "Battery optimization applied: ceiling=" + batteryCeiling.ceilingPercent + " (" + batteryCeiling.reason + ")");
    }

    /**
     * The thermal ceiling follows the heat by the factors the encoded bitrate takes (70 when cool,
     * 35 when severe); the encoder again gets the lower of the two ceilings.
     */
    public final void applyThermalCeiling(ThermalStatus status) {
        float factor = status == ThermalStatus.LIGHT ? 0.9f : status == ThermalStatus.MODERATE ? 0.7f
                : status == ThermalStatus.SEVERE ? 0.5f : status == ThermalStatus.CRITICAL ? 0.35f : 1.0f;
        // The int cast truncates, and the encoder is only updated when the truncated value really
        // changes.
        int ceiling = (int) (ThermalHolder.DEFAULT.ceilingPercent * factor);
        if (ceiling != this.thermalCeiling) {
            this.thermalCeiling = ceiling;
            this.videoEncoder.qualityCeiling = Math.min(this.thermalCeiling, this.batteryCeiling);
            Log.d("StreamingManager", "Thermal ceiling applied: " + ceiling + " (" + status + ")");
        }
    }

    public final void applyFrameRate() {
        // In eco idle the rate used comes from targetFps through vu3.i with 5 and 3 instead of
        // from targetFps alone; the same expression appears in the eco-idle log.
        boolean z = this.ecoIdle;
        int i = this.targetFps;
        if (z) {
            i = vu3.i(5, 3, Math.max(3, i));
        }
        MjpegEncoder videoEncoder = this.videoEncoder;
        int encoderFps = i > 0 ? i : 24;
        videoEncoder.frameRate = encoderFps;
        // Integer division: at the default 24 fps the interval is 1000 / 24 = 41 ms.
        videoEncoder.frameIntervalMs = 1000L / (encoderFps <= 0 ? 24 : encoderFps);
        FramePacer framePacer = this.framePacer;
        int coerceIn = vu3.i(i, 3, 60);
        long j = 1000L / coerceIn;
        // The pacer is only updated when its rate or interval changes; the next tick is reset only
        // while it is not paused, and update(true) is called in both cases.
        if (framePacer.frameInterval != j || framePacer.fps != coerceIn) {
            framePacer.fps = coerceIn;
            framePacer.frameInterval = j;
            if (!framePacer.paused.get()) {
                framePacer.nextTick = j;
            }
            framePacer.update(true);
        }
        RtspOutputController.updateSettingsDefault(this.rtspServer, null, new IntSettingUpdate(i, (byte) 24), 1);
        EncoderController encoderController = this.videoStreamer;
        int streamFps = i > 0 ? i : 24;
        if (streamFps != encoderController.frameRate) {
            synchronized (encoderController.lock) {
                // Checked again under the lock as in applyVideoSize; a running encoder is
                // reconfigured at its current (pending) size and its timing reset so frame
                // timestamps follow the new rate.
                if (streamFps != encoderController.frameRate) {
                    encoderController.frameRate = streamFps;
                    if (encoderController.running.get()) {
                        encoderController.reconfigure(encoderController.pendingWidth, encoderController.pendingHeight);
                        encoderController.resetTiming();
                    }
                }
            }
        }
        WhipController whipController = this.whipPusher;
        whipController.frameRate = i > 0 ? i : 24;
        // A live WHIP publisher gets the new rate at once; with none, the controller keeps it for
        // the next start.
        WhipPublisher whipPublisher = (WhipPublisher) whipController.pusher.output;
        if (whipPublisher != null) {
            int whipFps = whipController.frameRate;
            ((WhipPeer) whipPublisher).targetFps = whipFps <= 0 ? 24 : whipFps;
        }
        this.whepOwner.frameRate = i <= 0 ? 24 : i;
    }

    public final void setStreamingPort(int i) {
        WatchdogTask tlsFactoryRef = new WatchdogTask(0, this, StreamingManager.class, "webTlsFactory", "webTlsFactory()Ljavax/net/ssl/SSLServerSocketFactory;", 0, (byte) 26);
        // UNCHANGED returns before anything else, so the URLs and logs are only touched when the
        // port really changed.
        ReconfigureResult reconfigureResult = StreamingServerController.reconfigureDefault(this.serverController, i, false, tlsFactoryRef, 2);
        if (reconfigureResult == ReconfigureResult.UNCHANGED) {
            return;
        }
        String streamUrl = getStreamUrl();
        // The URLs are rebuilt even after START_FAILED, so they show the new port whether or not
        // the server is up.
        this.webUrlFlow.m(null, streamUrl);
        // The audio URL is only refreshed while audio is active, since refreshAudioState keeps it
        // empty otherwise.
        if (((Boolean) this.audioActiveFlow.getValue()).booleanValue()) {
            String audioUrl = getAudioUrl();
            this.audioUrlFlow.m(null, audioUrl);
        }
        if (reconfigureResult == ReconfigureResult.START_FAILED) {
            Log.e("StreamingManager", "Failed to restart streaming server on new port " + i);
        }
        Log.d("StreamingManager", "Streaming port set to " + i);
    }

    public final AudioParams audioConfig() {
        // A fresh snapshot of the three atomics, so each capture start uses the latest bitrate,
        // channels and echo cancellation.
        return new AudioParams(this.bitrateKbps.get(), this.channels.get(), this.echoCancellation.get());
    }

    public final String getAudioUrl() {
        String audioUrl;
        StreamingServerController streamingServerController = this.serverController;
        int i = streamingServerController.port;
        boolean z = streamingServerController.useHttps;
        String localAddress = RectConverter.localAddress();
        if (localAddress != null) {
            String str2 = z ? "https" : "http";
            String formatHost = RectConverter.formatHost(localAddress);
            StringBuilder sb = new StringBuilder(str2);
            sb.append("://");
            sb.append(formatHost);
            sb.append(":");
            sb.append(i);
            audioUrl = sb.toString() + "/audio";
        } else {
            audioUrl = null;
        }
        if (audioUrl == null) {
            String scheme = this.serverController.getScheme();
            int i2 = this.serverController.port;
            StringBuilder sb2 = new StringBuilder(scheme);
            sb2.append("://localhost:");
            sb2.append(i2);
            return sb2.toString() + "/audio";
        }
        return audioUrl;
    }

    public final String getStreamUrl() {
        String streamUrl;
        StreamingServerController streamingServerController = this.serverController;
        int i = streamingServerController.port;
        boolean z = streamingServerController.useHttps;
        String localAddress = RectConverter.localAddress();
        if (localAddress != null) {
            String str2 = z ? "https" : "http";
            String formatHost = RectConverter.formatHost(localAddress);
            StringBuilder sb = new StringBuilder(str2);
            sb.append("://");
            sb.append(formatHost);
            sb.append(":");
            sb.append(i);
            streamUrl = sb.toString() + "/stream";
        } else {
            streamUrl = null;
        }
        if (streamUrl == null) {
            String scheme = this.serverController.getScheme();
            int i2 = this.serverController.port;
            StringBuilder sb2 = new StringBuilder(scheme);
            sb2.append("://localhost:");
            sb2.append(i2);
            return sb2.toString() + "/stream";
        }
        return streamUrl;
    }

    public final EncoderStatus getStatus() {
        EncoderController encoderController = this.videoStreamer;
        // Active needs both the running flag and a live session; bitrate is shown in kbps
        // (2,000,000 bps gives 2000), and the size is the pending size, which can be in swapped
        // order.
        return new EncoderStatus(encoderController.running.get() && encoderController.session != null, (int) encoderController.frameStats.count(), encoderController.frameStats.dropped(), encoderController.bitrate / 1000, encoderController.codec.displayName(), encoderController.pendingWidth, encoderController.pendingHeight);
    }

    public final boolean ensureServerRunning() {
        boolean z;
        StreamingServerController streamingServerController = this.serverController;
        // The check and the start both happen under the controller's lock, so two callers cannot
        // start two servers.
        synchronized (streamingServerController.lock) {
            if (streamingServerController.activeServer != null) {
                z = true;
            } else {
                z = streamingServerController.startServer();
            }
        }
        // The web URL flow is only written after a successful start and only when the check on its
        // current value passes; otherwise it is left as it is.
        if (z && cj6.s0((CharSequence) this.webUrlFlow.getValue())) {
            pc6 webUrl = this.webUrlFlow;
            webUrl.m(null, getStreamUrl());
        }
        return z;
    }

    public final void onEcoIdleTick(long j) {
        // The whole tick runs under ecoLock, so decisions are made one at a time and each builds
        // on the state the previous one stored.
        synchronized (this.ecoLock) {
            // The decision weighs whether web is wanted, the camera's current frame rate, whether
            // any client (as countActiveClients counts them) is connected, whether heat is NORMAL,
            // the tick time and the previous state.
            EcoDecision decideEco = EcoDecision.decide(this.wantWeb.get(), ((CameraSession) this.lazyCamera.getValue()).currentFrameRate(), countActiveClients() > 0, this.micController.thermalMonitor.status.getValue() == ThermalStatus.NORMAL, j, this.ecoState);
            boolean z = this.ecoIdle;
            this.ecoState = decideEco.nextState;
            this.ecoIdle = decideEco.nextState.idle;
            EcoVariant ecoVariant = decideEco.verdict;
            if (ecoVariant.equals(EcoIdleDrop.INSTANCE)) {
                // ecoIdle is already true here, so applyFrameRate picks the reduced idle rate.
                applyFrameRate();
                if (this.audioCapture.running.get()) {
                    // With the sound monitor enabled, capture keeps running for it, but the
                    // web-audio flows are cleared either way so viewers stop seeing web audio.
                    if (!this.ecoMonitor.enabled) {
                        this.audioCapture.stop();
                    }
                    pc6 audioActive = this.audioActiveFlow;
                    Boolean bool = Boolean.FALSE;
                    audioActive.m(null, bool);
                    pc6 audioUrl = this.audioUrlFlow;
                    audioUrl.m(null, "");
                }
                this.videoStreamer.refresh();
                Log.d("StreamingManager", "Eco idle: dropped to " + vu3.i(5, 3, Math.max(3, this.targetFps)) + " fps (audio paused)");
            } else if (ecoVariant.equals(EcoRestore.INSTANCE)) {
                // A restore verdict only acts when the manager was idle before this tick, so
                // repeated restores do nothing; refreshAudioState then brings web audio back if
                // its conditions hold.
                if (z) {
                    applyFrameRate();
                    refreshAudioState();
                    this.videoStreamer.refresh();
                    Log.d("StreamingManager", "Eco idle: restored " + this.targetFps + " fps");
                }
            } else if (!ecoVariant.equals(EcoKeep.INSTANCE)) {
                throw new l31();
            }
        }
    }

    public final void updateAdaptiveBitrate() {
        // Nothing happens while the encoder is stopped or while adaptive bitrate is off.
        if (this.videoStreamer.running.get()) {
            boolean z = this.bitrateAdaptive.get();
            NetworkQuality currentQuality = this.streamStats.currentQuality();
            ThermalStatus thermalStatus = (ThermalStatus) this.micController.thermalMonitor.status.getValue();
            int i = this.adaptiveBitrate;
            int i2 = this.videoStreamer.bitrate;
            Integer newBitrate = null;
            if (z) {
                int coerceIn = vu3.i(i, 500000, 8000000);
                float f = coerceIn;
                float thermalFactor = 1.0f;
                int minStep = 1;
                float qualityFactor;
                switch (currentQuality) {
                    case EXCELLENT:
                        qualityFactor = 1.0f;
                        break;
                    case GOOD:
                        qualityFactor = 0.9f;
                        break;
                    case FAIR:
                        qualityFactor = 0.75f;
                        break;
                    case POOR:
                        qualityFactor = 0.55f;
                        break;
                    case CRITICAL:
                        qualityFactor = 0.35f;
                        break;
                    default:
                        WhenBranches.noMatch();
                        return;
                }
                // The target passed through vu3.i with 500000 and 8000000 is scaled by network
                // quality and then by heat. For example, 2,000,000 with GOOD network (0.9) and
                // MODERATE heat (0.7) gives 1,260,000 before the final vu3.i step.
                float scaled = qualityFactor * f;
                switch (thermalStatus) {
                    case NORMAL:
                        break;
                    case LIGHT:
                        thermalFactor = 0.9f;
                        break;
                    case MODERATE:
                        thermalFactor = 0.7f;
                        break;
                    case SEVERE:
                        thermalFactor = 0.5f;
                        break;
                    case CRITICAL:
                        thermalFactor = 0.35f;
                        break;
                    default:
                        WhenBranches.noMatch();
                        return;
                }
                int coerceIn2 = vu3.i((int) (scaled * thermalFactor), 500000, coerceIn);
                // Ignore changes smaller than 10% of the target bitrate
                int step = (int) (f * 0.1f);
                if (step >= 1) {
                    minStep = step;
                }
                if (coerceIn2 > i2 + minStep) {
                    newBitrate = coerceIn2;
                } else if (coerceIn2 < i2 - minStep) {
                    newBitrate = coerceIn2;
                }
            }
            if (newBitrate != null) {
                // Quality and heat are read again for the log, so the logged level may differ from
                // the one used above if it changed meanwhile.
                this.videoStreamer.setVideoBitrate(newBitrate);
                NetworkQuality currentQuality2 = this.streamStats.currentQuality();
                Object value = this.micController.thermalMonitor.status.getValue();
                Log.d("StreamingManager", "Encoded adaptive bitrate \u2192 " + newBitrate + " bps (level=" + currentQuality2 + ", thermal=" + value + ")");
            }
        }
    }

    public final StreamUrls getPlaybackInfo() {
        String localAddress = RectConverter.localAddress();
        String streamUrl = getStreamUrl();
        CharSequence audioUrlValue = (CharSequence) this.audioUrlFlow.getValue();
        // The audio URL in the flow is used as it is; when the check on it passes, one is built
        // from scratch with getAudioUrl instead.
        String str = (String) (cj6.s0(audioUrlValue) ? getAudioUrl() : audioUrlValue);
        StreamingServerController streamingServerController = this.serverController;
        int i = streamingServerController.port;
        boolean z = streamingServerController.useHttps;
        String localAddress2 = RectConverter.localAddress();
        String str3 = null;
        if (localAddress2 != null) {
            // The HLS playlist URL is built the same way as the stream URL, ending in
            // /hls/playlist.m3u8.
            str3 = (z ? "https" : "http") + "://" + RectConverter.formatHost(localAddress2) + ":" + i + "/hls/playlist.m3u8";
        }
        if (str3 == null) {
            String scheme = this.serverController.getScheme();
            int i2 = this.serverController.port;
            StringBuilder sb = new StringBuilder(scheme);
            sb.append("://localhost:");
            sb.append(i2);
            str3 = sb.toString() + "/hls/playlist.m3u8";
        }
        String rtspUrl = this.rtspServer.streamUrl;
        // Without a URL from the RTSP server one is built: rtsps only when TLS is on and a TLS
        // factory can be issued right now, which asks for a new identity on every call.
        if (cj6.s0(rtspUrl)) {
            String host = RectConverter.formatHost(localAddress == null ? "localhost" : localAddress);
            String scheme = this.tlsEnabled && getRtspTlsFactory() != null ? "rtsps" : "rtsp";
            int rtspPort = this.rtspServer.port;
            rtspUrl = scheme + "://" + host + ":" + rtspPort + "/stream";
        }
        int webClients;
        try {
            StreamingServerController controller = this.serverController;
            StreamingServer activeServer = controller.activeServer;
            // The running server's count is preferred, falling back to the default server; if
            // reading it throws, the last value published in the client-count flow is used.
            webClients = (activeServer == null ? controller.defaultServer : activeServer).connections.count.get();
        } catch (Exception e) {
            webClients = ((Number) this.webClientsFlow.getValue()).intValue();
        }
        int rtspClients = getRtspServerStats().activeCount;
        return new StreamUrls(webClients, rtspClients, streamUrl, str, str3, rtspUrl);
    }

    public final ClientStats getClientStats() {
        StreamStats streamStats = this.streamStats;
        ConcurrentHashMap clients = streamStats.clients;
        LinkedHashMap map = new LinkedHashMap<>(bu3.t0(clients.size()));
        for (Map.Entry entry : (Set<Map.Entry>) clients.entrySet()) {
            Object key = entry.getKey();
            ClientTracker tracker = (ClientTracker) entry.getValue();
            ClientSnapshot snapshot;
            // Each tracker is copied under its own lock so that the frame count, fps and last-seen
            // time in a snapshot come from the same moment.
            synchronized (tracker) {
                snapshot = new ClientSnapshot(tracker.id, tracker.address, (int) tracker.fpsMeter.count(), tracker.frameCount, tracker.lastSeen);
            }
            map.put(key, snapshot);
        }
        int totalConnections = streamStats.totalConnections.get();
        int activeClients = streamStats.activeClientCount();
        long totalBytes = streamStats.totalBytesSent();
        int averageFps = streamStats.averageFps();
        int droppedFrames = streamStats.droppedFrames();
        long uptime = streamStats.uptimeMillis();
        NetworkQuality quality = streamStats.overallQuality();
        int totalFrames;
        // The total frame figure is built from the per-client frame counts in the snapshots; with
        // no clients it is 0.
        if (!map.isEmpty()) {
            Iterable iterable = (Iterable) map.values();
            ArrayList list = new ArrayList<>(u01.s0(iterable, 10));
            for (ClientSnapshot clientSnapshot : (Iterable<ClientSnapshot>) iterable) {
                list.add(Integer.valueOf(clientSnapshot.frameCount));
            }
            totalFrames = t01.A0(list);
        } else {
            totalFrames = 0;
        }
        return new ClientStats(totalConnections, activeClients, totalBytes, averageFps, droppedFrames, uptime, quality, map, totalFrames);
    }

    public final List getRtspClients() {
        RtspServer server = this.rtspServer.server;
        if (server != null) {
            Collection collection = server.sessions.values();
            Iterable iterable = (Iterable) collection;
            ArrayList list = new ArrayList<>(u01.s0(iterable, 10));
            for (RtspSession session : (Iterable<RtspSession>) iterable) {
                Socket socket = session.socket;
                RtspSessionFlags flags = session.flags;
                bm3 tracks = im5.A();
                // Track 0 counts as video only once it is configured; audio and subtitles are
                // added from the session's own checks.
                RtspTrack videoTrack = session.tracks.get(0);
                if (videoTrack != null && videoTrack.configured) {
                    tracks.add("video");
                }
                if (session.hasAudio()) {
                    tracks.add("audio");
                }
                if (flags.subtitles) {
                    tracks.add("sub");
                }
                bm3 trackList = im5.s(tracks);
                // Sessions with no track listed are shown as plain TCP; any with tracks as RTP
                // over TCP interleaved.
                String transport = trackList.isEmpty() ? "TCP" : "RTP/AVP/TCP;interleaved";
                String id = session.id;
                String remote = "unknown";
                try {
                    // If reading the socket address throws, the remote stays "unknown" and the
                    // entry is still listed.
                    InetAddress inetAddress = socket.getInetAddress();
                    remote = (inetAddress != null ? inetAddress.getHostAddress() : null) + ":" + socket.getPort();
                } catch (Exception e) {
                }
                long connectedAt = session.connectedAt;
                // A session counts as playing when its state is PLAYING or its flags say so.
                boolean playing = session.state == ClientState.PLAYING || flags.playing;
                long bytesSent = session.bytesSent.get();
                list.add(new RtspClientDto(id, remote, connectedAt, transport, (List) trackList, playing, bytesSent));
            }
            return list;
        }
        return CollectionsKt.emptyList();
    }

    public final RtspServerStats getRtspServerStats() {
        RtspServer server = this.rtspServer.server;
        if (server != null) {
            int activeCount = server.activeSessionCount();
            int size = server.sessions.size();
            long packets = server.packetsSent.get();
            long bytes = server.bytesSent.get();
            boolean listening;
            // Listening requires the server to be running, its socket to exist and be bound, and
            // the socket, read again from the field, to be still open.
            if (server.running.get()) {
                ServerSocket serverSocket = server.serverSocket;
                if (serverSocket != null) {
                    boolean bound = serverSocket.isBound();
                    listening = true;
                    if (bound) {
                        ServerSocket current = server.serverSocket;
                        if (current == null || current.isClosed()) {
                            listening = false;
                        }
                    } else {
                        listening = false;
                    }
                } else {
                    listening = false;
                }
            } else {
                listening = false;
            }
            return new RtspServerStats(activeCount, size, packets, bytes, listening);
        }
        // Without a server, all counts are zero and not listening, so callers need no null check.
        return new RtspServerStats(0, 0, 0L, 0L, false);
    }

    public final boolean isAnyActive() {
        // Note that startRequested is the RTSP running state, not its enabled switch;
        // setRtspEnabled and setWebEnabled use this to decide whether to resume.
        return this.webActive.get() || this.rtspServer.startRequested.get() || this.rtmpPusher.isActive() || this.whipPusher.isActive() || this.srtPusher.isActive();
    }

    public final byte[] captureJpegFrame() {
        FrameCache frameCache = this.frameCache;
        SubtitleRegionRenderer subtitleRegionRenderer = this.snapshotRenderer;
        long currentTimeMillis = System.currentTimeMillis();
        // Encodes the latest cached frame as a JPEG at quality 60, or returns null when there is
        // none or any step throws.
        FrameData frameData = frameCache.frame;
        if (frameData == null) {
            return null;
        }
        try {
            byte[] bArr = frameData.bytes;
            int width = frameData.width;
            int height = frameData.height;
            int rotation = frameData.rotation;
            // A 90 or 270 degree rotation swaps the output sides: a 640x480 frame at 90 is encoded
            // as 480x640.
            int outWidth = (rotation != 90 && rotation != 270) ? width : height;
            int outHeight = (rotation != 90 && rotation != 270) ? height : width;
            byte[] rotateYuv = YuvTransforms.rotateYuv(width, height, rotation, bArr);
            // When the rotation hands back the same array (as the identity check shows), it is
            // copied before rendering, so the renderer works on a copy and not on the array held
            // in frameCache.
            byte[] frame = subtitleRegionRenderer != null && rotateYuv == bArr ? Arrays.copyOf(rotateYuv, rotateYuv.length) : rotateYuv;
            if (subtitleRegionRenderer != null) {
                frame = subtitleRegionRenderer.renderFrame(frame, outWidth, outHeight, currentTimeMillis, false, 0);
            }
            // The frame is given to YuvImage as NV21, so the cached bytes must be in that layout
            // with the rotated size.
            YuvImage yuvImage = new YuvImage(frame, ImageFormat.NV21, outWidth, outHeight, null);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            yuvImage.compressToJpeg(new Rect(0, 0, outWidth, outHeight), 60, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Exception unused) {
            return null;
        }
    }

    public final int countActiveClients() {
        int rtspClients = 0;
        int webClients = 0;
        try {
            // A failure reading the web or RTSP count leaves that part at 0 instead of failing the
            // eco decision.
            webClients = this.serverController.defaultServer.connections.count.get();
        } catch (Exception unused) {
        }
        try {
            rtspClients = getRtspServerStats().activeCount;
        } catch (Exception unused2) {
        }
        int audioListeners = this.serverController.defaultServer.clients.listeners.size();
        // Sum of web connections, active RTSP sessions and audio listeners, plus one each for the
        // static web clock, an active RTMP push and an active WHIP push.
        return webClients + rtspClients + audioListeners + (ClockUtils.isActive() ? 1 : 0) + (this.rtmpPusher.isActive() ? 1 : 0) + (this.whipPusher.isActive() ? 1 : 0);
    }

    /** What the encoded (H.264/H.265) stream serves now: a live RTSP, RTMP, SRT or WHIP output, and the RTSP sub stream. */
    public final EncoderController.Inputs encodedStreamInputs() {
        // started is the RTSP enabled flag; startRequested is set while the server runs.
        boolean rtspRunning = this.rtspServer.startRequested.get();
        // The first value is whether the encoder is needed at all; the sub stream also needs the
        // rtsp_sub_stream_enabled setting, which defaults to false.
        return new EncoderController.Inputs(rtspRunning || ClockUtils.isActive() || this.rtmpPusher.isActive() || this.srtPusher.isActive() || this.whipPusher.isActive(), rtspRunning && ((SettingsStore) this.lazyEncoderState.getValue()).get(SettingsStore.booleanSetting("rtsp_sub_stream_enabled", false)));
    }

    public final StreamFlags getStreamFlags() {
        // Each field is read on its own, so the snapshot is not atomic across all six;
        // refreshAudioState and whipAudioAllowed both rely on it.
        return new StreamFlags(this.webActive.get(), this.webEnabled.get(), this.audioAllowed.get(), this.recordingActive, this.ecoIdle, this.ecoMonitor.enabled);
    }

    public final void onEncodedSinkSend(int i, long j) {
        StreamStats streamStats = this.streamStats;
        // Called through the static ClockUtils callback; zero or negative sizes or times are
        // ignored. The rate is size × 8 / time: 12,500 and 100 give 1000.
        if (i > 0 && j > 0L) {
            int i2 = (int) (i * 8.0 / j);
            // The sample buffer is shared with readers, so the add and the trim of the oldest
            // entry happen together under its lock.
            synchronized (streamStats.samples) {
                streamStats.samples.addLast(i2);
                ao samples = streamStats.samples;
                if (samples.H > 20) {
                    samples.removeFirst();
                }
            }
        }
    }

    public final void pauseLiveStreaming() {
        // Same as stopAllStreaming minus the server stop and mDNS withdrawal, so viewers can
        // reconnect quickly once outputs start again.
        this.webResumePending.set(false);
        this.rtspResumePending.set(false);
        this.streamingResumePending.set(false);
        stopWeb();
        stopRtsp();
        stopRtmpPush();
        stopWhipPush();
        stopSrtPush();
        Log.d("StreamingManager", "Live streaming paused (server still running)");
    }

    public final void publishWebState() {
        pc6 webActiveState = this.webActiveFlow;
        // Copies the atomic running flag into the observable flow; startWeb and stopWeb call it
        // after each change.
        webActiveState.m(null, Boolean.valueOf(this.webActive.get()));
    }

    public final void onStreamingFlagChanged(boolean z) {
        // The argument is the answer from before the change; WHIP is updated only when allowing
        // audio really flipped.
        if (whipAudioAllowed() != z) {
            StreamPushController.updateStateDefault(this.whipPusher.pusher, UpdateReason.WHILE_ACTIVE, null, 2);
        }
    }

    public final void refreshAudioState() {
        AudioCapture audioCapture = this.audioCapture;
        // Capture is always stopped first, so a call restarts it with the latest audioConfig, or
        // leaves it off.
        audioCapture.stop();
        StreamFlags streamFlags = getStreamFlags();
        boolean recording = streamFlags.recording;
        // Web audio needs web active and enabled, audio allowed, no recording and no eco idle;
        // monitor audio needs only the monitor enabled and no recording, so it survives eco idle.
        boolean webAudio = streamFlags.webActive && streamFlags.webEnabled && streamFlags.audioAllowed && !recording && !streamFlags.ecoIdle;
        boolean monitorAudio = streamFlags.monitorActive && !recording;
        if (!webAudio && !monitorAudio) {
            pc6 audioActive = this.audioActiveFlow;
            Boolean bool = Boolean.FALSE;
            audioActive.m(null, bool);
            pc6 audioUrl = this.audioUrlFlow;
            audioUrl.m(null, "");
            pc6 sideActive = this.sideActiveFlow;
            sideActive.m(null, bool);
            return;
        }
        boolean start = audioCapture.start(audioConfig());
        pc6 audioActive = this.audioActiveFlow;
        // The audio flows only report web audio, and the side flow only monitor audio; with the
        // monitor on and web off, capture runs, audioActive is false and sideActive true. A failed
        // start clears all three.
        audioActive.m(null, Boolean.valueOf(webAudio && start));
        pc6 audioUrl = this.audioUrlFlow;
        audioUrl.m(null, (webAudio && start) ? getAudioUrl() : "");
        pc6 sideActive = this.sideActiveFlow;
        sideActive.m(null, Boolean.valueOf(monitorAudio && start));
    }

    public final void applyStreamState(LiveOutputs liveOutputs) {
        // Only outputs that are off get started; outputs the snapshot marks as off are never
        // stopped here.
        if (liveOutputs.web && !this.webActive.get()) {
            startWeb();
        }
        if (liveOutputs.rtsp && !this.rtspServer.startRequested.get()) {
            startRtsp();
        }
        if (liveOutputs.rtmp && !this.rtmpPusher.isActive()) {
            startRtmpPush();
        }
        if (liveOutputs.srt && !this.srtPusher.isActive()) {
            startSrtPush();
        }
        if (liveOutputs.whip && !this.whipPusher.isActive()) {
            startWhipPush();
        }
    }

    public final SSLServerSocketFactory getRtspTlsFactory() {
        // Returns null when TLS is off; like webTlsFactory it issues an identity for the local
        // addresses, falling back to the single local address, and any failure is logged and gives
        // null, which the log describes as plain RTSP.
        if (!this.tlsEnabled) {
            return null;
        }
        Object fallback = null;
        Object obj;
        try {
            Context applicationContext = this.context.getApplicationContext();
            AuthInterceptor tlsProvider = (AuthInterceptor) ((MainApplication) (AppContextHolder) applicationContext).tlsProvider.getValue();
            Object addresses;
            try {
                addresses = RectConverter.localAddresses();
            } catch (Throwable th) {
                addresses = new ei5(th);
            }
            List localFallback = im5.X(RectConverter.localAddress());
            obj = tlsProvider.issueIdentity((List) (addresses instanceof ei5 ? localFallback : addresses)).socketFactory;
        } catch (Throwable th) {
            obj = new ei5(th);
        }
        Throwable failure = fi5.a(obj);
        if (failure != null) {
            Log.w("StreamingManager", "TLS identity unavailable; serving plain RTSP", failure);
        }
        return (SSLServerSocketFactory) (!(obj instanceof ei5) ? obj : fallback);
    }

    public final void setCameraBlocked(boolean z) {
        pc6 cameraBlocked = this.cameraBlockedFlow;
        // Emits and logs only when the value really changes.
        if (((Boolean) cameraBlocked.getValue()).booleanValue() != z) {
            Boolean bool = z;
            cameraBlocked.m(null, bool);
            Log.d("StreamingManager", "Camera blocked-by-lock flag \u2192 " + z);
        }
    }

    /** The automation conditions: WebRTC viewers (WHEP) active, and the web client count. */
    @Override
    public final FlowState getRtcActive() {
        // Each call returns a new wrapper around the same WHEP-active flow.
        return () -> this.whepActiveFlow;
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow getSessionCount() {
        // The web client count flow, the same object as webClientsFlow.
        return this.webClientsAlias;
    }
}
