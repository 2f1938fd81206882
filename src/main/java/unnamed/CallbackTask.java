/*
 * Each task stores a byte selector and three untyped arguments, and run() switches on the selector
 * to cast those arguments and perform one of 29 numbered actions or a default one. The general
 * constructor lets the caller choose the selector. The typed constructors either fix it (14, 17,
 * 21) or keep the caller's selector while arranging the arguments in the layout its case expects.
 * Tasks share no state of their own; each branch works only on the objects it was handed, so a
 * task can be built once and handed to an executor or handler to run later. The branches cover
 * several kinds of work: delivering results and errors to callbacks, audio reading and release,
 * camera and encoder state changes, list item notifications, ML frame classification, telemetry
 * publishing, work completion, and configuring a video encoder session for a surface request.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.SurfaceView;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.EglRenderer;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on three captured arguments.
 */
public final class CallbackTask implements Runnable {
    /**
     * Picks the branch in run(). Values 0 through 28 select a numbered case, and any other value
     * falls to the default branch, which handles a surface request.
     */
    public final byte kind;

    /**
     * The runtime type of each argument depends on kind. run() casts without checking, so a kind
     * paired with the wrong arguments fails with ClassCastException when the task runs, not when
     * it is built.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores the arguments positionally. The caller must choose a kind whose case reads exactly
     * these types in arg1, arg2 and arg3.
     */
    public CallbackTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        arg1 = first;
        arg2 = second;
        arg3 = third;
    }

    /**
     * Builds the case-14 task. When it runs, it applies the dynamic range to the capture session
     * host and settles the completer with the outcome.
     */
    public CallbackTask(CaptureSessionHost host, DynamicRangeSpec range, FutureCompleter completer) {
        this.kind = 14;
        Map map = Collections.EMPTY_MAP;
        arg1 = host;
        arg2 = range;
        arg3 = completer;
    }

    /**
     * Keeps the caller's kind and stores listener, item and payload as arg1, arg2 and arg3. This
     * is the layout that cases 9 and 10 read: listener, then item, then a binding or an empty key.
     */
    public CallbackTask(IndexListener listener, ItemKeys keys, ListItem item, Object payload, byte kind) {
        this.kind = kind;
        arg1 = listener;
        arg2 = item;
        arg3 = payload;
    }

    /**
     * Builds the case-17 task, which is the stream-session counterpart of case 14.
     */
    public CallbackTask(StreamSessionHost host, DynamicRangeSpec range, FutureCompleter completer) {
        this.kind = 17;
        Map map = Collections.EMPTY_MAP;
        arg1 = host;
        arg2 = range;
        arg3 = completer;
    }

    /**
     * Builds the case-21 task. Storage order differs from parameter order: the cause goes to arg1,
     * the listener to arg2 and the message to arg3, and case 21 reads them back in that layout.
     */
    public CallbackTask(EncodingListener listener, int code, String message, Throwable cause) {
        this.kind = 21;
        arg2 = listener;
        arg3 = message;
        arg1 = cause;
    }

    /**
     * Reads the final fields once per call and returns after a single branch. No branch falls
     * through into another.
     */
    @Override
    public final void run() {
        byte op = kind;
        // Case 11 stores its search hit here; it stays null when no entry carries the wanted tag.
        Object key = null;
        // Cases 12 and 13 set this to 1 when the captured binding is still the provider's current
        // one.
        int i = 0;
        switch (op) {
            case 0: {
                Throwable error = (Throwable) arg1;
                ResultRequest request = (ResultRequest) arg2;
                List list = (List) arg3;
                // An error takes priority. When arg1 is non-null, only onError runs and the list
                // is ignored even if it is present.
                if (error != null) {
                    request.callback.onError(error);
                    return;
                } else {
                    request.callback.onResult(list);
                    return;
                }
            }
            case 1: {
                AtomicBoolean cancelled = (AtomicBoolean) arg1;
                ComposeFunction1 function = (ComposeFunction1) arg2;
                String value = (String) arg3;
                // The cancelled flag is read when the task runs, not when it was posted.
                // Cancelling between posting and running therefore still suppresses the call.
                if (!cancelled.get()) {
                    function.invoke(value);
                    return;
                }
                return;
            }
            case 2: {
                AtomicBoolean cancelled = (AtomicBoolean) arg1;
                pc6 stateFlow = (pc6) arg2;
                Bitmap bitmap = (Bitmap) arg3;
                // The same run-time cancellation check applies here. The bitmap is only wrapped
                // and handed on if nobody cancelled in the meantime.
                if (!cancelled.get()) {
                    Token token = new Token(bitmap);
                    // getClass() serves as a null check, so a null target throws
                    // NullPointerException before anything is handed on.
                    stateFlow.getClass();
                    stateFlow.m(null, token);
                    return;
                }
                return;
            }
            case 3: {
                ThemeHolder themeHolder = (ThemeHolder) arg1;
                ActionModeHandler actionHandler = (ActionModeHandler) arg2;
                ActionModeSession session = (ActionModeSession) arg3;
                // Starts the action mode on the anchor view and stores the result on the holder.
                // In View.startActionMode, a type argument of 1 is ActionMode.TYPE_FLOATING.
                android.view.ActionMode actionStarted = themeHolder.anchorView.startActionMode(new ActionModeCallbackWrapper(actionHandler), 1);
                themeHolder.actionMode = actionStarted;
                // A null result means the view did not start an action mode. The session is closed
                // so it is not left open without one.
                if (actionStarted == null) {
                    session.close();
                    return;
                }
                return;
            }
            case 4: {
                HandlerDispatcher handlerDispatcher = (HandlerDispatcher) arg1;
                androidx.media3.common.b format = (androidx.media3.common.b) arg2;
                FormatChangeDetail detail = (FormatChangeDetail) arg3;
                PlayerListenerBridge bridge = handlerDispatcher.listener;
                String deviceInfo = SystemInfo2.deviceInfo;
                PlayerEventDispatcher playerEventDispatcher = bridge.owner.eventDispatcher;
                // The event is stamped with the current playing time and sent under id 1009,
                // carrying the new format and its change detail.
                PlaybackEventTime playingEventTime = playerEventDispatcher.playingEventTime();
                playerEventDispatcher.sendEvent(playingEventTime, 1009, new Errors(playingEventTime, format, detail, (byte) 29));
                return;
            }
            case 5: {
                AudioCapture capture = (AudioCapture) arg1;
                QueueExecutor executor = (QueueExecutor) arg2;
                a44 callback = (a44) arg3;
                // Registration is only accepted in the first state (ordinal 0). Ordinals 1 and 2
                // raise an error because the source is already running; any later ordinal returns
                // without registering.
                int ordinal = capture.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        CoroutineErrors.raise("The audio recording callback must be registered before the audio source is started.");
                        return;
                    }
                    return;
                }
                capture.callbackExecutor = executor;
                capture.callback = callback;
                return;
            }
            case 6: {
                AudioCaptureSettings settings = (AudioCaptureSettings) arg1;
                AudioStreamSession session = (AudioStreamSession) arg2;
                AudioRecord audioRecord = (AudioRecord) arg3;
                // Raises this thread's scheduling priority. Android priorities are niceness
                // values, so a lower value such as -16 is more urgent than the default 0.
                android.os.Process.setThreadPriority(-16);
                int bufferSize = settings.bufferSize;
                // One buffer is reused for every read. Each delivered chunk is a copy trimmed to
                // the bytes actually read, so consumers never see later overwrites. For example,
                // with bufferSize 4096 and a read of 1024, a 1024-byte array is delivered.
                byte[] buffer = new byte[bufferSize];
                try {
                    // The loop ends on interrupt or when the session's running flag clears. A read
                    // that returns 0 simply loops again.
                    while (!Thread.currentThread().isInterrupted() && session.running.get()) {
                        int read = audioRecord.read(buffer, 0, bufferSize, 0);
                        if (read > 0) {
                            session.deliver(Arrays.copyOf(buffer, read));
                        } else if (read < 0) {
                            Log.w("AudioStreamingManager", "AudioRecord read error: " + read);
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    if (session.running.get()) {
                        Log.e("AudioStreamingManager", "Audio reader failed", e);
                        return;
                    }
                    return;
                }
            }
            case 7: {
                AudioTrack audioTrack = (AudioTrack) arg1;
                Handler handler = (Handler) arg2;
                AudioTrackReleaseListener releaseListener = (AudioTrackReleaseListener) arg3;
                // The finally block runs whether flush/release succeeds or throws. The listener is
                // notified and the pending count decremented in either case.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Posting to a handler whose looper thread has died would not deliver. The
                    // release listener is therefore only posted while that thread is alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new TaskRunnable(releaseListener, (byte) 14));
                    }
                    // pendingReleaseCount tracks releases in flight under releaseLock. The task
                    // that moves it from 1 to 0 shuts down the shared release executor and clears
                    // the field; a move from 2 to 1 leaves the executor running for the remaining
                    // release.
                    synchronized (AudioTrackReleaser.releaseLock) {
                        int previousCount = AudioTrackReleaser.pendingReleaseCount;
                        AudioTrackReleaser.pendingReleaseCount = previousCount - 1;
                        if (previousCount == 1) {
                            ExecutorService executorService = AudioTrackReleaser.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            AudioTrackReleaser.releaseExecutor = null;
                        }
                    }
                }
            }
            case 8: {
                AudioStreamHolder holder = (AudioStreamHolder) arg1;
                AudioSourceReleaseCallback audioSourceReleaseCallback = (AudioSourceReleaseCallback) arg2;
                QueueExecutor callbackExecutor = (QueueExecutor) arg3;
                AudioStreamController stream = holder.stream;
                // The callback may only be replaced while the stream is not started, and
                // ensureOpen must pass before any field is changed.
                StreamUtils.requireState(!stream.started.get(), "AudioStream can not be started when setCallback.");
                stream.ensureOpen();
                stream.callback = audioSourceReleaseCallback;
                stream.callbackExecutor = callbackExecutor;
                // Recording-configuration callbacks exist from API 29. Any listener already
                // registered on the AudioRecord is unregistered first, then registered again with
                // the new callback executor.
                if (Build.VERSION.SDK_INT >= 29) {
                    RecordingConfigListener existingListener = stream.recordingCallback;
                    if (existingListener != null) {
                        ContentCaptureHelper.unregisterRecordingCallback(stream.audioRecord, existingListener);
                    }
                    // The listener object is created and stored only on the first call; later
                    // calls reuse the same instance.
                    RecordingConfigListener recordingListener = stream.recordingCallback;
                    if (recordingListener == null) {
                        recordingListener = new RecordingConfigListener(stream);
                        stream.recordingCallback = recordingListener;
                    }
                    ContentCaptureHelper.registerRecordingCallback(stream.audioRecord, callbackExecutor, recordingListener);
                    return;
                }
                return;
            }
            case 9: {
                IndexListener indexListener = (IndexListener) arg1;
                ListItem item = (ListItem) arg2;
                ItemBinding binding = (ItemBinding) arg3;
                // The item is converted to its key with ItemKeys.keyOf before the listener sees
                // it. Case 10 does the same for removals.
                indexListener.onItemBound(ItemKeys.keyOf(item), binding);
                return;
            }
            case 10: {
                IndexListener indexListener = (IndexListener) arg1;
                ListItem item = (ListItem) arg2;
                EmptyKey emptyKey = (EmptyKey) arg3;
                indexListener.onItemRemoved(ItemKeys.keyOf(item), emptyKey);
                return;
            }
            case 11: {
                ArrayList entries = (ArrayList) arg1;
                LifecycleWatcher watcher = (LifecycleWatcher) arg2;
                String tag = (String) arg3;
                try {
                    int size = entries.size();
                    // Linear search for the first entry whose tag equals the wanted tag. Later
                    // entries with the same tag are never considered.
                    for (int index = 0; index < size; index++) {
                        Object entry = entries.get(index);
                        if (Equality.isEqual(((TaggedEntry) entry).tag(), tag)) {
                            key = entry;
                            break;
                        }
                    }
                    TaggedEntry match = (TaggedEntry) key;
                    if (match != null) {
                        androidx.lifecycle.b lifecycle = match.lifecycle();
                        // The watcher is handed to the entry's lifecycle only when both a matching
                        // entry and a lifecycle exist; otherwise the task does nothing.
                        if (lifecycle != null) {
                            lifecycle.h(watcher);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            }
            case 12: {
                CameraProvider cameraProvider = (CameraProvider) arg1;
                PreviewBinding preview = (PreviewBinding) arg2;
                StateProvider stateProvider = (StateProvider) arg3;
                // The provider's current preview and state are compared by identity with the ones
                // captured when the task was built. If either was replaced since, the attach is
                // stale. For example, if the preview is swapped before run, i stays 0, the
                // decision is DropStaleAttach and nothing is attached.
                if (cameraProvider.currentPreview == preview && cameraProvider.currentState == stateProvider) {
                    i = 1;
                }
                AttachDecision decision = i != 0 ? AttachDecision.Attach : AttachDecision.DropStaleAttach;
                if (decision == AttachDecision.Attach) {
                    stateProvider.getState().previews().attach(preview);
                    return;
                }
                return;
            }
            case 13: {
                CameraProvider cameraProvider = (CameraProvider) arg1;
                CameraErrorHandler cameraErrorHandler = (CameraErrorHandler) arg2;
                StateProvider stateProvider = (StateProvider) arg3;
                // Same staleness rule as case 12: the error handler is attached only if both it
                // and the state are still current.
                if (cameraProvider.currentErrorHandler == cameraErrorHandler && cameraProvider.currentState == stateProvider) {
                    i = 1;
                }
                AttachDecision decision = i != 0 ? AttachDecision.Attach : AttachDecision.DropStaleAttach;
                if (decision == AttachDecision.Attach) {
                    stateProvider.getState().errorHandlers().attach(cameraErrorHandler);
                    return;
                }
                return;
            }
            case 14: {
                CaptureSessionHost host = (CaptureSessionHost) arg1;
                DynamicRangeSpec range = (DynamicRangeSpec) arg2;
                Map map = Collections.EMPTY_MAP;
                FutureCompleter completer = (FutureCompleter) arg3;
                // A RuntimeException from applyRange fails the completer instead of propagating.
                // Success completes it with null.
                try {
                    host.rangeTarget.applyRange(range);
                    completer.complete(null);
                    return;
                } catch (RuntimeException e) {
                    completer.fail(e);
                    return;
                }
            }
            case 15: {
                CaptureSessionHost host = (CaptureSessionHost) arg1;
                Runnable readyAction = (Runnable) arg2;
                Runnable fallbackAction = (Runnable) arg3;
                // host.ready is read once, so exactly one of the two actions runs.
                if (host.ready) {
                    readyAction.run();
                    return;
                } else {
                    fallbackAction.run();
                    return;
                }
            }
            case 16: {
                DetectionCoordinator2 coordinator = (DetectionCoordinator2) arg1;
                // The coordinator's classifying flag is cleared in the finally block on every
                // path. The next frame can therefore be classified even after a failure.
                AtomicBoolean classifying = coordinator.classifying;
                FrameSample frame = (FrameSample) arg2;
                MotionEventHandler motionEventHandler = (MotionEventHandler) arg3;
                DefaultRtcConfig emptyResult = DefaultRtcConfig.EMPTY;
                try {
                    CameraUiState2 uiState = coordinator.uiState;
                    ClassificationResult result = ((FrameClassifierImpl) ((FrameClassifier) coordinator.classifier.getValue())).classify(frame);
                    if (result instanceof ClassificationSuccess) {
                        List detections = ((ClassificationSuccess) result).detections;
                        List allCategories = ObjectCategories.ALL_CATEGORIES;
                        // Filter settings are read from UI state when the frame is classified, not
                        // when the task was built. maxResults caps the list and the three flags
                        // choose which category groups are kept.
                        int maxResults = ((Number) uiState.maxResults.state.getValue()).intValue();
                        Boolean primaryEnabled = (Boolean) uiState.primaryClassesEnabled.state.getValue();
                        Boolean secondaryEnabled = (Boolean) uiState.secondaryClassesEnabled.state.getValue();
                        Boolean tertiaryEnabled = (Boolean) uiState.tertiaryClassesEnabled.state.getValue();
                        ArrayList filtered = ObjectCategories.filterDetections(detections, maxResults, ObjectCategories.enabledCategories(primaryEnabled, secondaryEnabled, tertiaryEnabled));
                        // The handler gets true when filtering left nothing, plus the filtered
                        // list itself.
                        motionEventHandler.invoke(Boolean.valueOf(filtered.isEmpty()), filtered);
                        return;
                    } else if (result.equals(ClassificationUnavailable.INSTANCE)) {
                        motionEventHandler.invoke(Boolean.FALSE, emptyResult);
                        return;
                    } else {
                        // Any other result type is thrown. The catch below turns it into the same
                        // fail-open report as a classifier error: false with the empty config.
                        throw new UnmatchedBranchException();
                    }
                } catch (Exception e) {
                    Log.w("DetectionCoordinator", "ML classification failed; failing open", e);
                    motionEventHandler.invoke(Boolean.FALSE, emptyResult);
                    return;
                } finally {
                    classifying.set(false);
                }
            }
            case 17: {
                StreamSessionHost host = (StreamSessionHost) arg1;
                DynamicRangeSpec range = (DynamicRangeSpec) arg2;
                Map map = Collections.EMPTY_MAP;
                FutureCompleter completer = (FutureCompleter) arg3;
                try {
                    host.rangeTarget.applyRange(range);
                    completer.complete(null);
                    return;
                } catch (RuntimeException e) {
                    completer.fail(e);
                    return;
                }
            }
            case 18: {
                StreamSessionHost host = (StreamSessionHost) arg1;
                Runnable readyAction = (Runnable) arg2;
                Runnable fallbackAction = (Runnable) arg3;
                if (host.ready) {
                    readyAction.run();
                    return;
                } else {
                    fallbackAction.run();
                    return;
                }
            }
            case 19:
                EglRenderer.b((EglRenderer) arg1, (CountDownLatch) arg2, (EglRenderer.FrameListener) arg3);
                return;
            case 20: {
                EmojiFontLoader fontLoader = (EmojiFontLoader) arg1;
                AutomationComposables loaderCallback = (AutomationComposables) arg2;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) arg3;
                try {
                    // A missing font provider counts as a failure. The exception thrown here
                    // reaches the catch, which reports onFailed and shuts down the executor.
                    FontProviderEntry entry = FontProviders.findProvider(fontLoader.context);
                    if (entry == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) entry.loader;
                    // The executor is set on the metadata loader under its lock before load is
                    // called.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    entry.loader.load(new FontLoadCallback(loaderCallback, executor));
                    return;
                } catch (Throwable e) {
                    loaderCallback.onFailed(e);
                    executor.shutdown();
                    return;
                }
            }
            case 21: {
                EncodingListener encodingListener = (EncodingListener) arg2;
                String message = (String) arg3;
                Throwable cause = (Throwable) arg1;
                // Message and cause are combined into one EncodingFailure before the listener is
                // notified.
                encodingListener.onEncodeError(new EncodingFailure(message, cause));
                return;
            }
            case 22: {
                VideoEncoderCore encoder = (VideoEncoderCore) arg1;
                ArrayList pendingBuffers = (ArrayList) arg2;
                Runnable onStopped = (Runnable) arg3;
                // In ERROR state the codec is left untouched; only onStopped and the state
                // transitions below run.
                if (encoder.state != EncoderState.ERROR) {
                    if (!pendingBuffers.isEmpty()) {
                        OutputUtil.debug(encoder.tag, "encoded data and input buffers are returned");
                    }
                    // If the input is an attached surface and the device lacks the crash quirk,
                    // the codec is stopped or flushed according to stopOnReset, and codecReset is
                    // set so that resetCodec is skipped later. In every other case stop() is used
                    // and codecReset keeps its prior value.
                    if ((encoder.input instanceof SurfaceSink) && !encoder.inputDetached && TelemetryInitializer.sharedInstance.getQuirk(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (encoder.stopOnReset) {
                            OutputUtil.debug(encoder.tag, "mMediaCodec.stop()");
                            encoder.mediaCodec.stop();
                        } else {
                            OutputUtil.debug(encoder.tag, "mMediaCodec.flush()");
                            encoder.mediaCodec.flush();
                        }
                        encoder.codecReset = true;
                    } else {
                        OutputUtil.debug(encoder.tag, "mMediaCodec.stop()");
                        encoder.mediaCodec.stop();
                    }
                }
                // onStopped runs before the state decision, so stop listeners are notified before
                // any restart.
                onStopped.run();
                // The state is captured before setState(CONFIGURED) overwrites it. The pending
                // release or start is decided from this copy.
                EncoderState state = encoder.state;
                // A release requested during the stop wins: the encoder is released and not
                // reconfigured.
                if (state == EncoderState.PENDING_RELEASE) {
                    encoder.releaseInternal();
                    return;
                }
                // resetCodec runs only if the codec was not already stopped or flushed into a
                // reset state above.
                if (!encoder.codecReset) {
                    encoder.resetCodec();
                }
                encoder.setState(EncoderState.CONFIGURED);
                // A start requested during the stop is replayed once the encoder is CONFIGURED.
                // PENDING_START_PAUSED starts and then immediately pauses.
                if (state == EncoderState.PENDING_START || state == EncoderState.PENDING_START_PAUSED) {
                    encoder.start();
                    if (state == EncoderState.PENDING_START_PAUSED) {
                        encoder.pause();
                        return;
                    }
                    return;
                }
                return;
            }
            case 23: {
                ObserverRegistry registry = (ObserverRegistry) arg1;
                ValueObserver observer = (ValueObserver) arg2;
                Executor executor = (Executor) arg3;
                Map observers = registry.observers;
                // getClass() acts as a null check, so a null observer or executor throws before
                // anything is stored.
                observer.getClass();
                executor.getClass();
                // Adding the same observer again replaces its executor in the map rather than
                // adding a second entry.
                observers.put(observer, executor);
                ObservedValue currentValue = registry.currentValue;
                // The current value is read after registration and sent at once to the new
                // observer on its own executor.
                executor.execute(new ActionRunnable2(observer, currentValue, (byte) 13));
                return;
            }
            case 24: {
                EncoderCallbackBridge bridge = (EncoderCallbackBridge) arg1;
                Executor executor = (Executor) arg2;
                EncodingListener encodingListener = (EncodingListener) arg3;
                VideoEncoderCore encoder = bridge.encoder;
                // The listener is notified only if the encoder is not in ERROR. If the executor
                // rejects the task, a warning is logged and the notification is dropped.
                if (encoder.state != EncoderState.ERROR) {
                    try {
                        EncoderNotifyTask notifyTask = new EncoderNotifyTask(encodingListener, (byte) 1);
                        Objects.requireNonNull(encodingListener);
                        executor.execute(notifyTask);
                        return;
                    } catch (RejectedExecutionException e) {
                        OutputUtil.warn(encoder.tag, "Unable to post to the supplied executor.", e);
                        return;
                    }
                }
                return;
            }
            case 25: {
                PlaybackListenerBridge bridge = (PlaybackListenerBridge) arg1;
                PlaybackSnapshot snapshot = (PlaybackSnapshot) arg2;
                MediaPeriodKey readingKey = (MediaPeriodKey) arg3;
                PlayerEventDispatcher playerEventDispatcher = bridge.dispatcher;
                EmptyBundleHolder queue = snapshot.queueIds();
                PeriodQueueTracker tracker = playerEventDispatcher.eventTracker;
                y82 player = playerEventDispatcher.player;
                player.getClass();
                // The tracker's queue becomes a copy of the snapshot's ids. A non-empty queue
                // makes its first id the playing period and the given key the reading period; an
                // empty queue leaves both unchanged.
                tracker.queue = DefaultTracks.copyOf(queue);
                if (!queue.isEmpty()) {
                    tracker.playingId = (MediaPeriodKey) queue.get(0);
                    readingKey.getClass();
                    tracker.readingId = readingKey;
                }
                // The current id is resolved only while it is unset; an existing current id is
                // kept.
                if (((MediaPeriodKey) tracker.currentId) == null) {
                    tracker.currentId = PeriodQueueTracker.resolveCurrent(player, (DefaultTracks) tracker.queue, (MediaPeriodKey) tracker.playingId, (PeriodHolder) tracker.period);
                }
                tracker.updateTimeline(player.n());
                return;
            }
            case 26: {
                MqttAlertPublisher mqttAlertPublisher = (MqttAlertPublisher) arg1;
                MessageWriter writer = mqttAlertPublisher.writer;
                PublisherConfig config = (PublisherConfig) arg2;
                TelemetrySnapshot telemetry = (TelemetrySnapshot) arg3;
                // The config is applied and discovery published before topics are built, all from
                // the same config.
                try {
                    mqttAlertPublisher.updateConfig(config);
                    mqttAlertPublisher.publishDiscovery(config);
                    LensWebHandler topics = mqttAlertPublisher.buildTopics(config);
                    // Each telemetry field is optional, and a null value skips its topic. Numbers
                    // are sent as decimal UTF-8 text; for example, a battery value of 87 is
                    // published as the bytes of "87".
                    Number battery = telemetry.battery;
                    if (battery != null) {
                        int batteryLevel = battery.intValue();
                        String batteryTopic = topics.lookupName(SensorType.BATTERY);
                        String batteryText = String.valueOf(batteryLevel);
                        byte[] batteryBytes = batteryText.getBytes(StandardCharsets.UTF_8);
                        batteryBytes.getClass();
                        writer.publish(batteryTopic, false, batteryBytes);
                    }
                    String thermal = telemetry.thermal;
                    if (thermal != null) {
                        String thermalTopic = topics.lookupName(SensorType.THERMAL);
                        byte[] thermalBytes = thermal.getBytes(StandardCharsets.UTF_8);
                        thermalBytes.getClass();
                        writer.publish(thermalTopic, false, thermalBytes);
                    }
                    Number encodedBitrate = telemetry.encodedBitrate;
                    if (encodedBitrate != null) {
                        int bitrateValue = encodedBitrate.intValue();
                        String bitrateTopic = topics.lookupName(SensorType.ENCODED_BITRATE);
                        String bitrateText = String.valueOf(bitrateValue);
                        byte[] bitrateBytes = bitrateText.getBytes(StandardCharsets.UTF_8);
                        bitrateBytes.getClass();
                        writer.publish(bitrateTopic, false, bitrateBytes);
                    }
                    Number clients = telemetry.clients;
                    if (clients != null) {
                        int clientCount = clients.intValue();
                        String clientsTopic = topics.lookupName(SensorType.CLIENTS);
                        String clientsText = String.valueOf(clientCount);
                        byte[] clientsBytes = clientsText.getBytes(StandardCharsets.UTF_8);
                        clientsBytes.getClass();
                        writer.publish(clientsTopic, false, clientsBytes);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    MqttAlertPublisher.logFailure("telemetry", config, e);
                    return;
                }
            }
            case 27:
                ((SurfacePreviewBinder) arg1).bind((SurfaceView) arg2, (TaskRunner) arg3);
                return;
            case 28: {
                WorkProcessor processor = (WorkProcessor) arg1;
                ListenableResult result = (ListenableResult) arg2;
                WorkRunner runner = (WorkRunner) arg3;
                processor.getClass();
                // reschedule defaults to true, so an interrupted or failed result is reported as
                // needing a reschedule.
                boolean reschedule = true;
                try {
                    reschedule = ((Boolean) result.delegate.get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                // Under processor.lock, the runner is removed only if it is still the one
                // registered for its work id, so a newer runner for the same id survives. Every
                // execution listener is then told the outcome while the lock is still held.
                synchronized (processor.lock) {
                    WorkKey workKey = ListFactory.generationalIdOf(runner.workSpec);
                    String workId = workKey.workSpecId;
                    if (processor.findRunner(workId) == runner) {
                        processor.removeRunner(workId);
                    }
                    LogTags.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workId + " executed; reschedule = " + reschedule);
                    ArrayList listeners = processor.executionListeners;
                    int size = listeners.size();
                    for (int index = 0; index < size; index++) {
                        ((WorkExecutionListener) listeners.get(index)).onExecuted(workKey, reschedule);
                    }
                }
                return;
            }
            default: {
                SurfaceRequestHandler requestHandler = (SurfaceRequestHandler) arg1;
                SurfaceRequestInfo request = (SurfaceRequestInfo) arg2;
                ClockBase timebase = (ClockBase) arg3;
                // A request whose completion future is already done is ignored. Otherwise the
                // current session's state decides: ordinals 1 and 3 ignore the request only when
                // that session already holds this same request, ordinals 0, 2 and 4 go ahead, and
                // any other ordinal throws.
                boolean ignore = request.completion.future.isDone();
                if (!ignore) {
                    CameraViewModelFactory currentSession = requestHandler.recorder.encoderSession;
                    int ordinal = ((EncoderSessionState) currentSession.state).ordinal();
                    if (ordinal == 1 || ordinal == 3) {
                        // A session already set up for this same request is kept as it is.
                        ignore = ((SurfaceRequestInfo) currentSession.surfaceRequest) == request;
                    } else if (ordinal != 0 && ordinal != 2 && ordinal != 4) {
                        throw new IllegalStateException("State " + ((EncoderSessionState) currentSession.state) + " is not handled");
                    }
                }
                // An ignored request is only logged; no session is created and the recorder is
                // left as it was.
                if (ignore) {
                    OutputUtil.warn("Recorder", "Ignore the SurfaceRequest " + request + " isServiced: " + request.completion.future.isDone() + " VideoEncoderSession: " + requestHandler.recorder.encoderSession + " has been configured with a persistent in-progress recording.");
                    return;
                }
                VideoRecorder recorder = requestHandler.recorder;
                UnsupportedHelper encoderFactory = recorder.encoderFactory;
                QueueExecutor sequentialExecutor = recorder.sequentialExecutor;
                Executor executor = recorder.executor;
                // From here a new encoder session is built for the request, using the recorder's
                // encoder factory and executors.
                CameraViewModelFactory session = new CameraViewModelFactory(encoderFactory, sequentialExecutor, executor);
                MediaSpecHolder mediaSpec = (MediaSpecHolder) VideoRecorder.currentValueOf(requestHandler.recorder.mediaSpecSource);
                DynamicRangeSpec dynamicRange = request.dynamicRange;
                // The MIME type and an optional encoder profile are resolved from the encoder info
                // source, the request's dynamic range and the current media spec.
                ResolvedMime resolved = VideoMimeResolver.resolve(requestHandler.recorder.encoderInfoSource, dynamicRange, mediaSpec);
                VideoSettings videoSpec = mediaSpec.videoSpec;
                Size resolution = request.resolution;
                Range frameRateRange = request.frameRateRange;
                // These getClass() calls fail fast if the timebase, video spec, resolution or
                // frame-rate range is null, before any supplier is built.
                timebase.getClass();
                videoSpec.getClass();
                resolution.getClass();
                frameRateRange.getClass();
                EncoderProfile profile = resolved.profile;
                ConfigSupplier supplier;
                // With a resolved profile, the profile-based supplier is filled in field by field.
                // Without one, the default supplier builds the config from the MIME type and
                // request values.
                if (profile != null) {
                    ProfileConfigSupplier profileSupplier = new ProfileConfigSupplier();
                    supplier = profileSupplier;
                    profileSupplier.mimeType = resolved.mimeType;
                    profileSupplier.timebase = timebase;
                    profileSupplier.videoSpec = videoSpec;
                    profileSupplier.resolution = resolution;
                    profileSupplier.profile = profile;
                    profileSupplier.dynamicRange = dynamicRange;
                    profileSupplier.frameRateRange = frameRateRange;
                } else {
                    supplier = new DefaultConfigSupplier(resolved.mimeType, timebase, videoSpec, resolution, dynamicRange, frameRateRange);
                }
                EncoderSettings config = (EncoderSettings) supplier.get();
                boolean dataSpaceQuirkEnabled = requestHandler.recorder.dataSpaceQuirkEnabled;
                // An unspecified data space is replaced only when the recorder enables the quirk
                // and the device reports it. The config is copied field by field and only
                // dataSpace changes to QUIRK_DEFAULT.
                if (Equality.isEqual(config.dataSpace, DataSpaceValue.UNSPECIFIED)) {
                    MediaCodecDefaultDataSpaceQuirk quirk = (MediaCodecDefaultDataSpaceQuirk) TelemetryInitializer.sharedInstance.getQuirk(MediaCodecDefaultDataSpaceQuirk.class);
                    if (dataSpaceQuirkEnabled && quirk != null) {
                        DataSpaceValue fallback = DataSpaceValue.QUIRK_DEFAULT;
                        PlayerController builder = new PlayerController();
                        builder.mimeType = config.mimeType;
                        builder.profile = config.profile;
                        builder.inputTimebase = config.inputTimebase;
                        builder.resolution = config.resolution;
                        builder.colorFormat = config.colorFormat;
                        builder.dataSpace = config.dataSpace;
                        builder.frameRate = config.frameRate;
                        builder.captureFrameRate = config.captureFrameRate;
                        builder.keyFrameInterval = config.keyFrameInterval;
                        builder.bitrate = config.bitrate;
                        builder.dataSpace = fallback;
                        config = builder.build();
                    }
                }
                // The final config is stored on the recorder before the session is configured with
                // it.
                requestHandler.recorder.encoderConfig = config;
                DeferredOutcome outcome;
                // The session must still be in ordinal 0. Any other state produces a failed
                // outcome instead of throwing, so the recorder callback below still runs.
                if (((EncoderSessionState) session.state).ordinal() != 0) {
                    IllegalStateException notUninitialized = new IllegalStateException("configure() shouldn't be called in " + ((EncoderSessionState) session.state));
                    outcome = new FailedResult(notUninitialized, (byte) 1);
                } else {
                    // The session moves to INITIALIZING and records its request before its futures
                    // are created.
                    session.state = EncoderSessionState.INITIALIZING;
                    session.surfaceRequest = request;
                    OutputUtil.debug("VideoEncoderSession", "Create VideoEncoderSession: " + session);
                    // The released future and the ready-to-release future are built the same way:
                    // a completer with its own cancellation future, tagged with the session name.
                    // A failure while wiring one fails only that future.
                    FutureCompleter releasedCompleter = new FutureCompleter();
                    releasedCompleter.cancellationFuture = new SettableResult();
                    ListenableResult releasedFuture = new ListenableResult(releasedCompleter);
                    releasedCompleter.future = releasedFuture;
                    releasedCompleter.tag = DefaultTag.class;
                    try {
                        session.releasedCompleter = releasedCompleter;
                        releasedCompleter.tag = "ReleasedFuture " + session;
                    } catch (Exception e) {
                        releasedFuture.failWith(e);
                    }
                    session.releasedFuture = releasedFuture;
                    FutureCompleter readyCompleter = new FutureCompleter();
                    readyCompleter.cancellationFuture = new SettableResult();
                    ListenableResult readyFuture = new ListenableResult(readyCompleter);
                    readyCompleter.future = readyFuture;
                    readyCompleter.tag = DefaultTag.class;
                    try {
                        session.readyToReleaseCompleter = readyCompleter;
                        readyCompleter.tag = "ReadyToReleaseFuture " + session;
                    } catch (Exception e) {
                        readyFuture.failWith(e);
                    }
                    session.readyToReleaseFuture = readyFuture;
                    // Configuration runs through a resolver. Its result callback runs on the
                    // session's executor, and the outcome handed on is the result of
                    // detachCancellation.
                    ListenableResult configured = FutureFactory.fromResolver(new TaskRunner2(session, request, config, (byte) 6));
                    OutputUtil.addCallback(configured, new SpecHolder(session, (byte) 10), (QueueExecutor) session.executor);
                    outcome = OutputUtil.detachCancellation(configured);
                }
                VideoRecorder owner = requestHandler.recorder;
                // The recorder switches to the new session whether or not configuration succeeds.
                // The outcome callback then runs on the recorder's sequential executor.
                owner.encoderSession = session;
                OutputUtil.addCallback(outcome, new a44(requestHandler, session, false, (byte) 17), owner.sequentialExecutor);
                return;
            }
        }
    }
}
