/*
 * Runs one of many small deferred actions, picked by a one-byte opcode, on a target and a payload
 * fixed at construction. The actions include registering GL input and output surfaces, forwarding
 * frames and observer updates, reacting to encoder callbacks, applying batched player
 * playback-info updates, and draining a codec's output buffers. The opcode decides how target and
 * payload are cast, so an instance built with a mismatched pair fails with ClassCastException only
 * when it runs. Opcode 15 posts a new instance with opcode 16 to the encoder's callback executor,
 * so one format change passes through two of these runnables.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.webrtc.EglRenderer;

public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); codes 0 to 28 have their own cases and every other byte value
     * falls to the default branch.
     */
    public final byte opcode;
    public final Object target;
    public final Object payload;

    public ActionRunnable2(Object target, Object payload, byte opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Backs opcode 15: drops the format if the callback was reset or the encoder state has ordinal
     * 0, 7 or 8, otherwise forwards it to the encoder's callback through its executor.
     */
    private final void handleOutputFormatChanged() {
        CodecCallback dispatcher = (CodecCallback) this.target;
        MediaFormat mediaFormat = (MediaFormat) this.payload;
        boolean isResetting = dispatcher.resetting;
        MediaEncoder codec = dispatcher.encoder;
        if (isResetting) {
            LogUtil.warn(codec.tag, "Receives onOutputFormatChanged after codec is reset.");
            return;
        }
        // Only state ordinals 1 to 6 let the format through; 0, 7 and 8 return quietly.
        switch (codec.state.ordinal()) {
            case 0:
                return;
            case 7:
            case 8:
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            // An ordinal outside 0 to 8 is reported through Failures.unexpected and nothing is
            // posted.
            default:
                MediaEncoder current = dispatcher.encoder;
                Failures.unexpected(current.state, "Unknown state: ");
                return;
        }
        EncoderListener callback;
        Executor callbackExecutor;
        // Callback and executor are read together under the encoder lock so the posted pair
        // belongs to the same configuration.
        Object lock = dispatcher.encoder.lock;
        synchronized (lock) {
            MediaEncoder codec3 = dispatcher.encoder;
            callback = codec3.encoderCallback;
            callbackExecutor = codec3.callbackExecutor;
        }
        try {
            // The posted runnable uses opcode 16, which wraps the format for the listener's
            // dispatch.
            callbackExecutor.execute(new ActionRunnable2(callback, mediaFormat, (byte) 16));
        } catch (RejectedExecutionException e) {
            LogUtil.errorWithCause(dispatcher.encoder.tag, "Unable to post to the supplied executor.", e);
        }
    }

    @Override
    public final void run() {
        Surface surface;
        byte code = this.opcode;
        // Unset time marker.
        long positionUs = -9223372036854775807L;
        // Starts true and is read only by opcode 18, which clears it when the discontinuity turns
        // out not to change anything.
        boolean reportDiscontinuity = true;
        switch (code) {
            case 0:
                SurfaceProcessor camera2 = (SurfaceProcessor) this.target;
                SurfaceOutputRequest outputConfig = (SurfaceOutputRequest) this.payload;
                // The close action (OutputCloseAction code 1) is bound to the GL executor, so
                // closing the output runs there.
                surface = outputConfig.obtainSurface(camera2.glExecutor, new OutputCloseAction(camera2, outputConfig, (byte) 1));
                GlRenderer glRenderer = camera2.renderer;
                // The surface is registered with the renderer before it is recorded under its
                // request in outputSurfaces.
                glRenderer.registerOutputSurface(surface);
                camera2.outputSurfaces.put(outputConfig, surface);
                return;
            case 1:
                SurfaceProcessor camera3 = (SurfaceProcessor) this.target;
                FrameSurfaceRequest frameProcessor = (FrameSurfaceRequest) this.payload;
                // Counts each input surface request handled by this processor.
                camera3.inputSurfaceCount++;
                GlRenderer processor2 = camera3.renderer;
                // The renderer must be initialized and this must run on its GL thread before a
                // SurfaceTexture is made on its external texture.
                GlChecks.checkInitialized(processor2.initialized, true);
                GlChecks.checkGlThread(processor2.glThread);
                int programHandle = processor2.externalTextureId;
                SurfaceTexture defaultBufferSize = new SurfaceTexture(programHandle);
                Size resolution = frameProcessor.resolution;
                // Sizing the buffer to the requested resolution makes the producer's frames match
                // the request.
                defaultBufferSize.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                surface = new Surface(defaultBufferSize);
                GlExecutor cameraSession = camera3.glExecutor;
                frameProcessor.addUpdateListener(cameraSession, new TransformationUpdateAction(camera3, frameProcessor, (byte) 5));
                SurfaceReleaseAction resultListener = new SurfaceReleaseAction(camera3, frameProcessor, defaultBufferSize, surface, (byte) 0);
                // The release action gets both the texture and the surface, so both can be let go
                // once the consumer is done with them.
                frameProcessor.provideSurface(surface, cameraSession, resultListener);
                // Frame-available callbacks are delivered on the processor's GL handler.
                defaultBufferSize.setOnFrameAvailableListener(camera3, camera3.glHandler);
                return;
            case 2:
                StateHolder stateHolder = (StateHolder) this.target;
                FrameData frame = (FrameData) this.payload;
                // The secondary object of the holder is taken as the forwarder whose listener gets
                // the frame.
                FrameForwarder forwarder = (FrameForwarder) stateHolder.secondary;
                forwarder.frameListener.onFrame(frame);
                return;
            case 3:
                TrackedSurface trackedSurface = (TrackedSurface) this.target;
                String throwableString = (String) this.payload;
                try {
                    // Blocks until the surface's termination future completes; on success the
                    // used-surface count is decremented and logged.
                    trackedSurface.terminationFuture.get();
                    trackedSurface.logCounts("Surface terminated", TrackedSurface.usedCount.decrementAndGet(), TrackedSurface.totalCount.get());
                    return;
                } catch (Exception exception) {
                    LogUtil.error("DeferrableSurface", "Unexpected surface termination for " + trackedSurface + "\nStack Trace:\n" + throwableString);
                    synchronized (trackedSurface.lock) {
                        String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", trackedSurface, Boolean.valueOf(trackedSurface.closed), Integer.valueOf(trackedSurface.useCount));
                        throw new IllegalArgumentException(message, exception);
                    }
                }
            case 4:
                DualSurfaceProcessor camera4 = (DualSurfaceProcessor) this.target;
                FrameSurfaceRequest frameProcessor2 = (FrameSurfaceRequest) this.payload;
                camera4.inputSurfaceCount++;
                DualGlRenderer processor3 = camera4.renderer;
                boolean analysis = frameProcessor2.primary;
                Size resolution2 = frameProcessor2.resolution;
                GlChecks.checkInitialized(processor3.initialized, true);
                GlChecks.checkGlThread(processor3.glThread);
                // The request's primary flag picks which of the renderer's two texture ids backs
                // the new SurfaceTexture.
                int defaultSize = analysis ? processor3.primaryTextureId : processor3.secondaryTextureId;
                SurfaceTexture defaultBufferSize2 = new SurfaceTexture(defaultSize);
                defaultBufferSize2.setDefaultBufferSize(resolution2.getWidth(), resolution2.getHeight());
                Surface surface3 = new Surface(defaultBufferSize2);
                GlExecutor session = camera4.glExecutor;
                DualSurfaceReleaseAction releaseAction = new DualSurfaceReleaseAction(camera4, defaultBufferSize2, surface3);
                frameProcessor2.provideSurface(surface3, session, releaseAction);
                // Only the secondary texture gets a frame-available listener; the primary texture
                // is just stored.
                if (analysis) {
                    camera4.primaryTexture = defaultBufferSize2;
                    return;
                } else {
                    camera4.secondaryTexture = defaultBufferSize2;
                    defaultBufferSize2.setOnFrameAvailableListener(camera4, camera4.glHandler);
                    return;
                }
            case 5:
                DualSurfaceProcessor camera5 = (DualSurfaceProcessor) this.target;
                SurfaceOutputRequest outputConfig2 = (SurfaceOutputRequest) this.payload;
                // Same as opcode 0 but for the dual processor, with close action code 2.
                surface = outputConfig2.obtainSurface(camera5.glExecutor, new OutputCloseAction(camera5, outputConfig2, (byte) 2));
                DualGlRenderer dualRenderer = camera5.renderer;
                dualRenderer.registerOutputSurface(surface);
                camera5.outputSurfaces.put(outputConfig2, surface);
                return;
            case 6:
                EglRenderer.g((EglRenderer) this.target, (Runnable) this.payload);
                return;
            case 7:
                EglRenderer.e((EglRenderer) this.target, (CountDownLatch) this.payload);
                return;
            case 8:
                SerialExecutor target2 = (SerialExecutor) this.target;
                CodecCallback clone = (CodecCallback) this.payload;
                // getClass() throws NullPointerException on a null payload before anything is
                // posted.
                clone.getClass();
                // The callback is wrapped as CallbackAction code 7 and run through the serial
                // executor.
                CallbackAction runner = new CallbackAction(clone, (byte) 7);
                target2.execute(runner);
                return;
            case 9:
                MediaEncoder completerOwner = (MediaEncoder) this.target;
                ResultCompleter completer = (ResultCompleter) this.payload;
                // Drops the completer from the encoder's pending acquisitions.
                completerOwner.acquisitionCompleters.remove(completer);
                return;
            case 10:
                MediaEncoder bufferOwner = (MediaEncoder) this.target;
                EncoderInputBuffer inputBuffer = (EncoderInputBuffer) this.payload;
                // Drops the input buffer from the encoder's tracked buffers.
                bufferOwner.inputBuffers.remove(inputBuffer);
                return;
            case 11:
                Map.Entry entry = (Map.Entry) this.target;
                ObservedState value = (ObservedState) this.payload;
                ((ValueObserver) entry.getKey()).onUpdate(value);
                return;
            case 12:
                ObserverRegistry target3 = (ObserverRegistry) this.target;
                ValueObserver payload = (ValueObserver) this.payload;
                // Unregisters the observer from the registry.
                target3.observers.remove(payload);
                return;
            case 13:
                ((ValueObserver) this.target).onUpdate((ObservedState) this.payload);
                return;
            case 14:
                CodecCallback dispatcher = (CodecCallback) this.target;
                MediaCodec.CodecException throwable = (MediaCodec.CodecException) this.payload;
                MediaEncoder codec = dispatcher.encoder;
                // Same state gating as opcode 15, but without the reset check.
                switch (codec.state.ordinal()) {
                    case 0:
                        return;
                    case 7:
                    case 8:
                        return;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        break;
                    default:
                        Failures.unexpected(codec.state, "Unknown state: ");
                        return;
                }
                // Errors from the codec are passed to the encoder with error code 1 and the
                // exception's message.
                codec.handleEncoderError(1, throwable.getMessage(), throwable);
                return;
            case 15:
                handleOutputFormatChanged();
                return;
            case 16:
                EncoderListener target5 = (EncoderListener) this.target;
                MediaFormat mediaFormat = (MediaFormat) this.payload;
                // The format is wrapped as DispatchAction code 14 and handed to the listener's
                // dispatch.
                target5.dispatch(new DispatchAction(mediaFormat, (byte) 14));
                return;
            case 17:
                EncoderListener eventListener = (EncoderListener) this.target;
                EncoderEvent event = (EncoderEvent) this.payload;
                eventListener.handleEvent(event);
                return;
            case 18:
                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackInfoUpdate events = (PlaybackInfoUpdate) this.payload;
                // Acks from this update are subtracted first; the update is applied only when none
                // remain outstanding. With two pending acks and an update carrying one, the count
                // becomes 1 and only the discontinuity flag is kept; the next one-ack update
                // brings it to 0 and applies.
                int remainingAcks = player.pendingOperationAcks -= events.operationAcks;
                if (events.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = events.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    MediaTimeline timeline = events.playbackInfo.timeline;
                    boolean previousEmpty = player.playbackInfo.timeline.isEmpty();
                    int windowIndex = -1;
                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position are reset.
                    if (!previousEmpty && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The playlist's child timelines must match the media source holders one
                        // to one; each holder then takes the timeline at its index.
                        Checks.checkState(timelines.size() == player.mediaSourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((MediaSourceSnapshot) player.mediaSourceHolders.get(index)).timeline = (MediaTimeline) timelines.get(index);
                        }
                    }
                    if (player.pendingDiscontinuity) {
                        boolean bothEmpty = events.playbackInfo.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean samePeriod = events.playbackInfo.periodId.sameAs(player.playbackInfo.periodId);
                        boolean samePosition = events.playbackInfo.requestedPositionUs == player.playbackInfo.startPositionUs;
                        // No discontinuity is reported if both timelines are empty, or the period
                        // is the same and the requested position equals the previous start
                        // position.
                        if (bothEmpty || samePeriod && samePosition) {
                            reportDiscontinuity = false;
                        }
                        if (reportDiscontinuity) {
                            windowIndex = player.currentWindowIndex();
                            if (!timeline.isEmpty() && !events.playbackInfo.periodId.isAd()) {
                                PlaybackState newInfo = events.playbackInfo;
                                PeriodId periodId = newInfo.periodId;
                                long requestedPosition = newInfo.requestedPositionUs;
                                Object periodUid = periodId.periodUid;
                                PeriodInfo period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                // Converts the period-relative request to a window position: a
                                // requested 2,000,000 us in a period starting 500,000 us into its
                                // window gives 2,500,000 us. For ads or an empty timeline the
                                // requested position is used as is.
                                positionUs = requestedPosition + period.positionInWindowUs;
                            } else {
                                positionUs = events.playbackInfo.requestedPositionUs;
                            }
                        }
                    } else {
                        // With no pending discontinuity, the position stays unset and nothing is
                        // reported.
                        positionUs = -9223372036854775807L;
                        reportDiscontinuity = false;
                    }
                    // The flag is cleared before the update; windowIndex stays -1 unless a
                    // discontinuity is reported.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(events.playbackInfo, 1, reportDiscontinuity, player.pendingDiscontinuityReason, positionUs, windowIndex, false);
                }
                return;
            case 19:
                StreamSubscriber subscriber = (StreamSubscriber) this.target;
                StreamSignal error = (StreamSignal) this.payload;
                subscriber.receive(error);
                return;
            case 20:
                VariantSelector manager = (VariantSelector) this.target;
                String url = (String) this.payload;
                // The selector must be prepared; the URL is removed from pending, and an update
                // with an unset time runs only if a variant is active.
                Checks.checkState(manager.prepared);
                manager.pendingUrls.remove(url);
                if (manager.activeVariant != null) {
                    manager.update(-9223372036854775807L);
                }
                return;
            case 21:
                FlushOwner owner = (FlushOwner) this.target;
                SegmentInfo server = (SegmentInfo) this.payload;
                PlaylistController controller = owner.controller;
                Uri requestUri = server.playlistUri;
                PlaylistManager playlistManager = (PlaylistManager) controller.owner;
                // Looks up the playlist bundle for the segment's URI; if none is tracked, nothing
                // is loaded.
                MediaPlaylistBundle port = (MediaPlaylistBundle) playlistManager.tracker.playlists.get(requestUri);
                boolean success = port != null;
                if (success) {
                    boolean eos = true;
                    port.loadPlaylist(eos, requestUri);
                }
                return;
            case 22:
                ReleasableHandle queue = (ReleasableHandle) this.target;
                ReleasableHandle request = (ReleasableHandle) this.payload;
                // The first handle is always released; the second only if present.
                queue.release();
                if (request != null) {
                    request.release();
                }
                return;
            case 23:
                ResolvedFeatureGroup group = (ResolvedFeatureGroup) this.target;
                FeatureRequest action = (FeatureRequest) this.payload;
                Set set = new HashSet();
                if (group != null) {
                    set.addAll(group.features);
                }
                // The resolved features go to the request's callback; no group gives an empty set.
                action.callback.accept(set);
                return;
            case 24:
                ServiceHolder target6 = (ServiceHolder) this.target;
                ValueObserver payload2 = (ValueObserver) this.payload;
                ObservedResult observed = (ObservedResult) ((PostingLiveData) target6.liveData).getValue();
                // Before the live data holds a value, the observer is not called.
                if (observed != null) {
                    payload2.onUpdate(observed.value);
                    return;
                }
                return;
            case 25:
                ServiceHolder target7 = (ServiceHolder) this.target;
                ResultCompleter payload3 = (ResultCompleter) this.payload;
                ObservedResult observed2 = (ObservedResult) ((PostingLiveData) target7.liveData).getValue();
                // A completer asked for a value before one exists fails with IllegalStateException
                // instead of waiting.
                if (observed2 == null) {
                    payload3.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    payload3.set(observed2.value);
                    return;
                }
            case 26:
                Map.Entry entry2 = (Map.Entry) this.target;
                ObservedResult observed3 = (ObservedResult) this.payload;
                ValueObserver observer2 = (ValueObserver) entry2.getKey();
                // Throws NullPointerException on a null result before the observer is called.
                observed3.getClass();
                observer2.onUpdate(observed3.value);
                return;
            case 27:
                CodecDrainLoop advancer = (CodecDrainLoop) this.target;
                CodecWrapper codecWrapper = (CodecWrapper) this.payload;
                AtomicReference loopState = advancer.state;
                OutputBufferInfo frameInfo = new OutputBufferInfo();
                // Keeps draining while the loop state is Running; a negative index other than -2
                // just loops again.
                while (loopState.get() == LoopState.Running) {
                    IllegalStateException failure;
                    try {
                        int bufferIndex = codecWrapper.dequeueOutput(frameInfo);
                        MediaCodec mediaCodec = codecWrapper.codec;
                        if (bufferIndex >= 0) {
                            ByteBuffer buffer2 = mediaCodec.getOutputBuffer(bufferIndex);
                            if (buffer2 != null) {
                                advancer.onOutputBuffer.invoke(buffer2, frameInfo);
                                // The buffer is released without rendering, only after the
                                // callback has consumed it.
                                mediaCodec.releaseOutputBuffer(bufferIndex, false);
                            }
                        } else if (bufferIndex == -2) {
                            // -2: the codec reported a new output format
                            advancer.onFormatChanged.invoke(codecWrapper);
                        }
                        continue;
                    } catch (IllegalStateException e) {
                        failure = e;
                    } catch (Exception e) {
                        return;
                    }
                    if (loopState.get() == LoopState.Running) {
                        Log.e(advancer.tag, advancer.errorMessage, failure);
                    }
                    break;
                }
                return;
            case 28:
                ((EventConsumer) this.target).accept((EventValue) this.payload);
                return;
            default:
                // Covers every opcode not matched above: the target is the image producer passed
                // to the payload listener.
                ImageProducer job = (ImageProducer) this.target;
                ImageAvailableListener onImageAvailable = (ImageAvailableListener) this.payload;
                onImageAvailable.onImageAvailable(job);
                return;
        }
    }
}
