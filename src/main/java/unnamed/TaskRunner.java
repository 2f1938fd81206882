/*
 * Runs one of many small deferred actions, chosen by the kind byte, on whatever thread executes
 * it. The actions include releasing EGL, video and handler resources, delivering player messages,
 * loading emoji font metadata, feeding camera frame analysis, keeping an MQTT connection alive,
 * updating a bandwidth estimate on network change, driving lifecycle events, retrying recorder
 * setup, running an RTSP accept loop and closing event-stream clients. The target is stored
 * untyped, and each run casts it to the type its kind expects, so a kind and target that do not
 * match fail with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.lifecycle.LifecycleCamera;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.EglBase;
import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFrame;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; values 0 to 28 have their own case, and any other value falls to
     * the default branch.
     */
    public final byte kind;
    public final Object target;

    /**
     * The byte comes second here, unlike the field order; callers must pair it with a target of
     * the matching type.
     */
    public TaskRunner(Object target, byte b) {
        this.kind = b;
        this.target = target;
    }

    /**
     * Builds a kind-8 runner whose run delivers the queued message to its target.
     */
    public TaskRunner(MessageSender sender, QueuedMessage message) {
        this.kind = (byte) 8;
        this.target = message;
    }

    /**
     * Every case returns straight after its action, so no case falls through to the next.
     */
    @Override
    public final void run() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                DeferredWorker worker = (DeferredWorker) obj;
                // triggered is set before process runs, so process sees it as true.
                worker.triggered = true;
                worker.process();
                return;
            case 1:
                // A null handler map makes this a no-op; otherwise each handler value is released.
                AbstractMap map = (HandlerMap) ((PlayerComponent) obj).handlers;
                if (map != null) {
                    Iterator it = map.values().iterator();
                    while (it.hasNext()) {
                        ((ManagedHandler) it.next()).release();
                    }
                    return;
                }
                return;
            case 2:
                EglBase10Impl.EglConnection.b((EglBase10Impl.EglConnection) obj);
                return;
            case 3:
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection) obj);
                return;
            case 4:
                EglRenderer.c((EglRenderer) obj);
                return;
            case 5:
                ((EglBase.EglConnection) obj).release();
                return;
            case 6:
                ((BackgroundTask) obj).finish();
                return;
            case 7:
                AudioSessionTask sessionTask = (AudioSessionTask) obj;
                PlayerComponent component = sessionTask.component;
                Context context = sessionTask.context;
                int i = SearchUtils.sdkInt;
                // The fresh session id is stored on the component and also posted, through the
                // component's dispatcher, in a kind-9 ComponentRunnable.
                Integer sessionId = Integer.valueOf(SystemServices.audioManager(context).generateAudioSessionId());
                component.audioSessionId = sessionId;
                ((EventDispatcher) component.dispatcher).post(new ComponentRunnable(component, sessionId, (byte) 9));
                return;
            case 8:
                QueuedMessage message = (QueuedMessage) obj;
                try {
                    synchronized (message) {
                    }
                    // markProcessed(true) runs in the finally block, so the message is marked
                    // processed even when the handler throws.
                    try {
                        message.target.handleMessage(message.messageType, message.payload);
                        return;
                    } finally {
                        message.markProcessed(true);
                    }
                } catch (PlayerFailure e) {
                    VersionExtender.logErrorThrowable("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    Diagnostics.rethrowUnchecked(e);
                    return;
                }
            case 9:
                EmojiFontLoader loader = (EmojiFontLoader) obj;
                synchronized (loader.lock) {
                    // With no callback registered there is nobody to notify, so the font is not
                    // fetched at all.
                    if (loader.callback == null) {
                        return;
                    }
                }
                Throwable th;
                try {
                    FetchedFont font = loader.fetchFont();
                    int i2 = font.resultCode;
                    if (i2 == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result code other than 0 becomes an exception, which the outer catch
                    // reports through onFailed; a code of 3 yields the message ending in (3).
                    if (i2 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i2 + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        int i3 = TraceSupport.sdkLevel;
                        // Trace sections are nested and each is ended in a finally block, so begin
                        // and end calls stay balanced even when building the typeface or parsing
                        // metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context2 = loader.context;
                        FetchedFont[] fonts = {font};
                        TypefaceImpl impl = TypefaceFactory.impl;
                        Trace.beginSection(TraceLabels.label("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.impl.createFromFonts(context2, fonts);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = MainThread.mapFontFile(loader.context, font.uri);
                        // Both a mapped font file and a typeface are needed to build the metadata;
                        // if either is missing, the whole load fails.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        try {
                            metadata = new EmojiMetadata(typeface, Log2.parseMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        // Closes the buildTypeface section.
                        Trace.endSection();
                    }
                    // The callback is read again under the lock instead of relying on the earlier
                    // check, and cleanUp follows on success just as on failure.
                    synchronized (loader.lock) {
                        Checks2 callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable th3) {
                    th = th3;
                }
                synchronized (loader.lock) {
                    Checks2 callback2 = loader.callback;
                    if (callback2 != null) {
                        callback2.onFailed(th);
                    }
                }
                loader.cleanUp();
                return;
            case 10:
                FrameAnalyzerQueue analyzerQueue = (FrameAnalyzerQueue) obj;
                // Under the lock the pending request is dropped and the queued frame, if any, is
                // taken out of its slot before analysis, so the slot is empty while that frame is
                // analyzed.
                synchronized (analyzerQueue.lock) {
                    analyzerQueue.pendingRequest = null;
                    CapturedFrame capturedFrame = analyzerQueue.queuedImage;
                    if (capturedFrame != null) {
                        analyzerQueue.queuedImage = null;
                        analyzerQueue.analyze(capturedFrame);
                    }
                }
                return;
            case 11:
                ((VideoFrame.I420Buffer) obj).release();
                return;
            case 12:
                CameraBinder binder = (CameraBinder) obj;
                // After reset, cameras are passed to repository.k for the binder's own keys, or
                // for every key in the repository map when the binder has none; keys no longer in
                // the map are skipped.
                binder.reset();
                androidx.camera.lifecycle.a repository = binder.repository;
                Set set = binder.cameraKeys;
                synchronized (repository.a) {
                    if (set == null) {
                        set = repository.b.keySet();
                    }
                    Iterator it2 = set.iterator();
                    while (it2.hasNext()) {
                        CameraKey cameraKey = (CameraKey) it2.next();
                        if (repository.b.containsKey(cameraKey)) {
                            repository.k((LifecycleCamera) repository.b.get(cameraKey));
                        }
                    }
                }
                return;
            case 13:
                CancelHandle handle = (CancelHandle) obj;
                // A null handle is ignored; otherwise cancel is called with a null argument.
                if (handle != null) {
                    handle.cancel(null);
                    return;
                }
                return;
            case 14:
                MqttConnection connection = (MqttConnection) obj;
                // All writes happen under the connection lock and only while connected, so a
                // disconnected connection sends nothing.
                synchronized (connection.lock) {
                    if (!connection.connected) {
                        return;
                    }
                    try {
                        OutputStream outputStream = connection.output;
                        if (outputStream != null) {
                            // MQTT PINGREQ packet: type 0xC0 with zero remaining length.
                            byte[] bArr = new byte[0];
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byteArrayOutputStream.write(192);
                            byteArrayOutputStream.write(0);
                            byteArrayOutputStream.write(bArr);
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            byteArray.getClass();
                            outputStream.write(byteArray);
                        }
                        // The output field is read again before flushing, and an IOException from
                        // either step goes to onIoError instead of escaping run.
                        OutputStream outputStream2 = connection.output;
                        if (outputStream2 != null) {
                            outputStream2.flush();
                            return;
                        }
                        return;
                    } catch (IOException e2) {
                        connection.onIoError(e2);
                        return;
                    }
                }
            case 15:
                NetworkChangeTask changeTask = (NetworkChangeTask) obj;
                // Nothing happens once the owner reference yields null.
                BandwidthOwner owner = (BandwidthOwner) changeTask.ownerRef.get();
                if (owner != null) {
                    int b2 = changeTask.networkMonitor.currentNetworkType();
                    BandwidthEstimator estimator = owner.estimator;
                    synchronized (estimator) {
                        // The estimate is left alone when a network type is already known and
                        // resets on change are off, or when the type is unchanged and the country
                        // is known.
                        if (estimator.networkType != 0 && !estimator.resetOnChange) {
                            return;
                        }
                        if (estimator.networkType == b2 && estimator.countryCode != null) {
                            return;
                        }
                        estimator.networkType = b2;
                        // Types 1, 0 and 8 are recorded but stop here, with no new estimate or
                        // reset.
                        if (b2 == 1 || b2 == 0 || b2 == 8) {
                            return;
                        }
                        // The country is resolved only while it is unset: from the telephony
                        // network country when that is non-empty, otherwise from the default
                        // locale, both through normalizeCountryCode.
                        if (estimator.countryCode == null) {
                            Context context3 = estimator.context;
                            int i4 = SearchUtils.sdkInt;
                            String country;
                            TelephonyManager telephonyManager;
                            String networkCountryIso;
                            if (context3 != null
                                    && (telephonyManager = (TelephonyManager) context3.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                country = Log2.normalizeCountryCode(networkCountryIso);
                            } else {
                                country = Log2.normalizeCountryCode(Locale.getDefault().getCountry());
                            }
                            estimator.countryCode = country;
                        }
                        estimator.estimate = estimator.estimateFor(b2);
                        estimator.clock.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i5 = estimator.activeTransfers;
                        // Elapsed time since the last reset is reported only while transfers are
                        // active; for example, with a reset at 1000 ms and now at 4500 ms it is
                        // 3500, and with no active transfers it is 0.
                        int i6 = i5 > 0 ? (int) (elapsedRealtime - estimator.lastResetTimeMs) : 0;
                        estimator.reportSample(estimator.bytesSinceReset, i6, estimator.estimate);
                        // The reset point moves to now, and the byte, time and percentile
                        // accumulators start over, so later samples cover only the new network.
                        estimator.lastResetTimeMs = elapsedRealtime;
                        estimator.bytesSinceReset = 0L;
                        estimator.accumulatedBytes = 0L;
                        estimator.accumulatedTimeMs = 0L;
                        PercentileWindow percentileWindow = estimator.percentile;
                        percentileWindow.entries.clear();
                        percentileWindow.order = -1;
                        percentileWindow.nextIndex = 0;
                        percentileWindow.totalWeight = 0;
                        return;
                    }
                }
                return;
            case 16:
                ((DeferredUpdate) obj).apply();
                return;
            case 17:
                ((OverlayView) obj).invalidate();
                return;
            case 18:
                ((LayoutUpdater) obj).update();
                return;
            case 19:
                AppLifecycleTracker tracker = (AppLifecycleTracker) obj;
                androidx.lifecycle.a registry = tracker.registry;
                // ON_PAUSE is sent when the resumed count is zero, and ON_STOP only when the
                // started count is zero and a pause has already been sent, so this case never
                // sends stop ahead of pause.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.e(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.e(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
            case 20:
                VideoSetupRetry retry = (VideoSetupRetry) ((TextSaver) obj).value;
                // A cancelled retry does nothing; otherwise the attempt is logged and a kind-28
                // DeferredCall is attached to the recorder's setup future, running on the
                // recorder's executor.
                if (retry.cancelled) {
                    return;
                }
                Log2.logDebug("Recorder", "Retry setupVideo #" + retry.attempt);
                VideoSetupRequest request = retry.request;
                TimeSource timeSource = retry.timeSource;
                RecorderCore recorder = retry.recorder;
                recorder.setupFuture().addListener(new DeferredCall(retry, request, timeSource, (byte) 28), recorder.executor);
                return;
            case 21:
                StreamTask.runTask((StreamTask) obj);
                return;
            case 22:
                VideoTrackState videoTrackState = (VideoTrackState) obj;
                ConcurrentHashMap concurrentHashMap = videoTrackState.clients;
                AtomicBoolean atomicBoolean = videoTrackState.running;
                // The loop runs until the running flag is cleared, an interrupt arrives during the
                // wait for a socket, or the socket cannot be reopened.
                while (atomicBoolean.get()) {
                    try {
                        ServerSocket serverSocket = videoTrackState.serverSocket;
                        if (serverSocket == null || serverSocket.isClosed()) {
                            try {
                                // With no open server socket it waits 500 ms before checking
                                // again.
                                Thread.sleep(500L);
                            } catch (InterruptedException unused) {
                                return;
                            }
                        } else {
                            // The 2000 ms accept timeout makes accept return regularly, so the
                            // running flag is rechecked even when no client connects.
                            serverSocket.setSoTimeout(2000);
                            Socket accept = serverSocket.accept();
                            // At four tracked clients a new connection is closed at once, so a
                            // fifth concurrent client is rejected.
                            if (concurrentHashMap.size() >= 4) {
                                Log.w("RtspServer", "Rejecting client: max connections (4) reached");
                                try {
                                    accept.close();
                                } catch (Exception unused4) {
                                }
                            } else {
                                // Each client gets a 65000 ms read timeout, a counter-based id
                                // used as its map key and thread-name suffix, and its own daemon
                                // thread at priority 4.
                                accept.setSoTimeout(65000);
                                accept.setTcpNoDelay(true);
                                String valueOf = String.valueOf(videoTrackState.clientCounter.incrementAndGet());
                                RtpTrack rtpTrack = new RtpTrack(videoTrackState, accept, valueOf);
                                concurrentHashMap.put(valueOf, rtpTrack);
                                Thread thread = new Thread(new ClientHandler(rtpTrack, videoTrackState, valueOf, (byte) 0), "RtspClient-".concat(valueOf));
                                thread.setDaemon(true);
                                thread.setPriority(4);
                                thread.start();
                            }
                        }
                    } catch (SocketTimeoutException unused) {
                    } catch (SocketException e3) {
                        // A SocketException while still running closes and reopens the server
                        // socket, and if reopening fails the flag is cleared and the loop ends.
                        // When not running, run returns.
                        if (atomicBoolean.get()) {
                            try {
                                ServerSocket serverSocket2 = videoTrackState.serverSocket;
                                if (serverSocket2 != null) {
                                    serverSocket2.close();
                                }
                            } catch (Exception unused2) {
                            }
                            videoTrackState.serverSocket = null;
                            try {
                                videoTrackState.serverSocket = videoTrackState.openServerSocket();
                                Log.w("RtspServer", "Accept socket reopened after SocketException — resuming accept loop");
                            } catch (Exception e4) {
                                Log.e("RtspServer", "Failed to reopen server socket", e4);
                                atomicBoolean.set(false);
                                return;
                            }
                        } else {
                            return;
                        }
                    } catch (Exception e5) {
                        // Other errors are logged only while running, and the loop keeps going.
                        if (atomicBoolean.get()) {
                            Log.e("RtspServer", "Accept error", e5);
                        }
                    }
                }
                return;
            case 23:
                ((Releasable) obj).release();
                return;
            case 24:
                RecordingSession recording = ((StartRequest) obj).session;
                // The start request is always recorded, but start runs now only if the session is
                // already STARTED.
                recording.startRequested = true;
                if (recording.state == SessionState.STARTED) {
                    recording.start();
                    return;
                }
                return;
            case 25:
                // Asks the input method service to show the soft keyboard for the view, with no
                // flags.
                View view = (View) obj;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 26:
                VideoSurfaceHolder surfaceHolder = (VideoSurfaceHolder) obj;
                int i7 = VideoSurfaceHolder.surfaceMode;
                Surface surface = surfaceHolder.surface;
                // Every listener's player drops its video surface before the texture and surface
                // are released, and both fields are then nulled so a later run releases nothing
                // twice.
                if (surface != null) {
                    Iterator it3 = surfaceHolder.listeners.iterator();
                    while (it3.hasNext()) {
                        SurfaceListener listener = (SurfaceListener) it3.next();
                        listener.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceHolder.surfaceTexture = null;
                surfaceHolder.surface = null;
                return;
            case 27:
                EventStreamClient client = (EventStreamClient) obj;
                try {
                    // Under the server-sent events format, the retry line asks the client to wait
                    // 3000 ms before reconnecting; the client is then unregistered and sent a bye
                    // event, with 1000 passed to each send.
                    client.send("retry: 3000\n\n", 1000L);
                    client.registry.unregister(client);
                    client.send("event: bye\ndata: {}\n\n", 1000L);
                } catch (Exception unused3) {
                } finally {
                    // Failures in any of these steps are ignored, and close runs regardless.
                    client.close();
                }
                return;
            // Counts the latch down by one, releasing its waiters when it reaches zero.
            case 28:
                ((CountDownLatch) obj).countDown();
                return;
            default:
                // Same as kind 1, but the handler map comes from a ReadyFlag target.
                AbstractMap map2 = (HandlerMap) ((ReadyFlag) obj).handlers;
                if (map2 != null) {
                    Iterator it4 = map2.values().iterator();
                    while (it4.hasNext()) {
                        ((ManagedHandler) it4.next()).release();
                    }
                    return;
                }
                return;
        }
    }
}
