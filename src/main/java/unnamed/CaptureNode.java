package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * Fields are typed Object and each method casts them to the type it expects, so a field must hold
 * whatever the calling method casts it to, or a ClassCastException follows.
 */
public final class CaptureNode {
    public Object processor;
    public Object imageReader;
    public Object requests;
    public Object outputSize;
    public Object completed;
    public Object pendingJob;

    public CaptureNode(
            Object processor,
            Object imageReader,
            Object requests,
            Object outputSize,
            Object completed,
            Object pendingJob) {
        this.processor = processor;
        this.imageReader = imageReader;
        this.requests = requests;
        this.outputSize = outputSize;
        this.completed = completed;
        this.pendingJob = pendingJob;
    }

    /** Select the candidate key based on current player state. */
    public static SlotKey selectCandidate(
            Controller controller,
            ReadOnlyList candidates,
            SlotKey lastKnownCandidate,
            WindowInfo scratchWindow) {
        PlayerEngine player = (PlayerEngine) controller;
        TransformResult timeline = player.getTimeline();
        // player.state is read only after refreshState(); the timeline above was fetched before
        // that call.
        player.refreshState();
        SessionState state = player.state;
        // Stays 0 when the state timeline is empty.
        int windowIndex = 0;
        if (!state.timeline.isEmpty()) {
            windowIndex = state.timeline.indexOf(state.period.id);
        }

        // Null on an empty timeline. No candidate can then match, since matches() compares the
        // candidate's value against it with equals.
        Object currentMediaItem =
                timeline.isEmpty() ? null : timeline.get(windowIndex);

        // -1 means no content position. It stays -1 while an ad plays or the timeline is empty.
        int adjustedTimeMs = -1;
        if (!player.isPlayingAd() && !timeline.isEmpty()) {
            AdPeriod adPeriod =
                    timeline.getPeriod(windowIndex, scratchWindow, false);
            long contentPositionMs = AndroidUtil.toMillis(player.getPosition());
            adjustedTimeMs =
                    adPeriod.getOffset(contentPositionMs - scratchWindow.positionUs);
        }

        // Candidates are tried in list order and the first match wins.
        for (int i = 0; i < candidates.size(); i++) {
            SlotKey candidate = (SlotKey) candidates.get(i);
            if (matches(
                    candidate,
                    currentMediaItem,
                    player.isPlayingAd(),
                    player.getCurrentAdGroup(),
                    player.getCurrentAdIndex(),
                    adjustedTimeMs)) {
                return candidate;
            }
        }
        // The last known candidate is consulted only when the list is empty. A non-empty list with
        // no match returns null.
        if (candidates.isEmpty()
                && lastKnownCandidate != null
                && matches(
                        lastKnownCandidate,
                        currentMediaItem,
                        player.isPlayingAd(),
                        player.getCurrentAdGroup(),
                        player.getCurrentAdIndex(),
                        adjustedTimeMs)) {
            return lastKnownCandidate;
        }
        return null;
    }

    /**
     * A candidate matches when its value equals the current item and either an ad is playing with
     * the same slot (group) and lane (index), or content is playing with slot -1 and flags equal
     * to the adjusted time.
     */
    public static boolean matches(
            SlotKey candidate,
            Object currentMediaItem,
            boolean isPlayingAd,
            int adGroupIndex,
            int adIndexInAdGroup,
            int adjustedTimeMs) {
        Object mediaItem = candidate.value;
        int source = candidate.slot;
        // candidate.value must be non-null or this throws.
        if (!mediaItem.equals(currentMediaItem)) {
            return false;
        }
        return (isPlayingAd && source == adGroupIndex && candidate.lane == adIndexInAdGroup)
                || (!isPlayingAd && source == -1 && candidate.flags == adjustedTimeMs);
    }

    /**
     * A key whose value is in periods maps to periods itself. Otherwise it falls back to the entry
     * held in requests, which is cast to SlotMap here. A null key, or a key found in neither, adds
     * nothing.
     */
    public final void addPendingChange(EsInfo builder, SlotKey key, TransformResult periods) {
        if (key != null) {
            int index = periods.indexOf(key.value);
            if (index != -1) {
                builder.put(key, periods);
            } else {
                TransformResult pending = (TransformResult) ((SlotMap) this.requests).get(key);
                if (pending != null) {
                    builder.put(key, pending);
                }
            }
        }
    }

    /** Builds a {@link SurfaceSource} backed by a new surface of the configured output size. */
    public final SurfaceSource buildSurfaceSource() {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        Size size = (Size) this.outputSize;
        // The buffer size is set before a Surface wraps the texture.
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        TransformBuilder builder = TransformBuilder.create((RequestConfig) this.requests, size);
        builder.config.value = 1;
        ImageSink imageSink = new RequestBuilder(surface);
        this.processor = imageSink;
        // The surface and texture are handed to the callback that runs when the sink's future
        // completes.
        FutureUtils.addCallback(
                FutureUtils.wrap(imageSink.future),
                new TaggedHolder(
                        (byte) 20,
                        (Object) surface,
                        (Object) surfaceTexture,
                        (boolean) false),
                ExecutorProvider.getExecutor());

        // processor was just set to the new sink, so this cast holds.
        builder.add((RequestBuilder) this.processor, OutputSlot.DEFAULT, -1);

        // Any previous handle is disposed before it is replaced, so only the newest one stays in
        // pendingJob.
        CloseHandle existing = (CloseHandle) this.pendingJob;
        if (existing != null) {
            existing.dispose();
        }
        CloseHandle newHandle = new CloseHandle(
                new DispatchRunnable(this, (byte) 1));
        this.pendingJob = newHandle;
        builder.handle = newHandle;

        return builder.build();
    }

    /** Releases all sessions that come before the given session. */
    public final void releaseUntil(Session2 session) {
        // Order is pending then completed. Sessions before the given one are released, not the
        // given one itself; if it is absent, all are released.
        ArrayList sessions = (ArrayList) this.getAllRequests();
        int n = sessions.size();
        for (int i = 0; i < n; i++) {
            Session2 s = (Session2) sessions.get(i);
            if (s == session) {
                return;
            }
            s.release();
            s.surface.release();
        }
    }

    /** Returns how many more images can be acquired from the image reader. */
    public final int getAvailableImages() {
        MainThread.checkMain();
        Objects2.checkState(this.imageReader != null,
                "The ImageReader is not initialized.");

        CaptureHandle util = (CaptureHandle) this.imageReader;
        Object lock = util.lock;
        synchronized (lock) {
            // Capacity and count are read under the reader's lock so both come from one moment.
            return ((ImageQueue) util.queue).capacity() - util.count;
        }
    }

    /** Returns a copy of the pending requests. */
    public final ArrayList getPendingRequests() {
        // The imageReader object doubles as the lock for both request sets. Returning a copy lets
        // callers iterate without holding it.
        Object lock = this.imageReader;
        synchronized (lock) {
            return new ArrayList((LinkedHashSet) this.requests);
        }
    }

    /** Returns a copy of the completed requests. */
    public final ArrayList getCompletedRequests() {
        Object lock = this.imageReader;
        synchronized (lock) {
            return new ArrayList((LinkedHashSet) this.completed);
        }
    }

    /** Returns the pending requests followed by the completed requests. */
    public final ArrayList getAllRequests() {
        Object lock = this.imageReader;
        // The nested getters take the same monitor again. Java monitors are reentrant, so the
        // whole snapshot is taken under one hold.
        synchronized (lock) {
            ArrayList result = new ArrayList();
            result.addAll(this.getPendingRequests());
            result.addAll(this.getCompletedRequests());
            return result;
        }
    }

    /** Adds a request to the completed requests. */
    public final void addCompletedRequest(Session2 session) {
        // A LinkedHashSet ignores duplicate sessions and keeps insertion order.
        Object lock = this.imageReader;
        synchronized (lock) {
            ((LinkedHashSet) this.completed).add(session);
        }
    }

    /** Callback when a {@link CapturedImage} is acquired. */
    public final void onImageAvailable(CapturedImage image) {
        try {
            MainThread.checkMain();
            // An image arriving with no active job is closed and dropped.
            if (this.processor == null) {
                Log2.w(
                        "CaptureNode",
                        "Discarding ImageProxy which was inadvertently acquired: " + image);
                image.close();
                return;
            }

            CaptureTagSet tagBundle = image.getInfo().getTagBundle();
            String tag = ((CaptureJob) this.processor).id;
            // The image's tag bundle must carry this job's id. Otherwise the image belongs to an
            // aborted request and is closed.
            if (((Integer) tagBundle.tags.get(tag)) == null) {
                Log2.w(
                        "CaptureNode",
                        "Discarding ImageProxy which was acquired for aborted request");
                image.close();
                return;
            }
            MainThread.checkMain();
            InConfig config = (InConfig) this.outputSize;
            Objects.requireNonNull(config);
            PacketSink edge = config.edge;
            CaptureJob stage = (CaptureJob) this.processor;
            edge.accept(new ImagePacket(stage, image));

            boolean shouldTransformJpegImage;
            CaptureJob captureStage = (CaptureJob) this.processor;
            OutputGroup outputGroup = (OutputGroup) this.completed;
            // Post-processing applies only when the output group has more than one output.
            if (outputGroup == null || outputGroup.outputs.size() <= 1) {
                shouldTransformJpegImage = false;
            } else {
                shouldTransformJpegImage = true;
            }
            if (shouldTransformJpegImage && captureStage != null) {
                captureStage.writer.onImageReceived(image.getFormat());
            }
            boolean jpegPostProcessingNeeded = shouldTransformJpegImage;
            // The job is cleared when no post-processing is needed or its writer is complete.
            // Otherwise it stays, so the next image goes to the same job.
            if (jpegPostProcessingNeeded
                    && captureStage != null
                    && captureStage.writer.isComplete()) {
                this.processor = null;
            } else if (!jpegPostProcessingNeeded) {
                this.processor = null;
            }
            CaptureJob stage2 = captureStage;
            int quality = stage2.quality;
            // Quality is forced to 100 once. The values -1 and 100 are left alone, and no encode
            // job is queued for a released encoder.
            if (quality != -1 && quality != 100) {
                stage2.quality = 100;
                Encoder encoder = stage2.encoder;
                MainThread.checkMain();
                if (!encoder.released) {
                    EncoderJob job = encoder.job;
                    job.executor.execute(new EncodeJob(job, 100));
                }
            }
            Encoder encoder2 = stage2.encoder;
            MainThread.checkMain();
            // A released encoder ends handling here, without completing the callback.
            if (encoder2.released) {
                return;
            }
            boolean flag = encoder2.flag;
            if (!flag) {
                MainThread.checkMain();
                if (!encoder2.released && !encoder2.flag) {
                    encoder2.flag = true;
                }
            }
            encoder2.callback.complete(null);
        } catch (Throwable thrown) {
            // Rethrows checked throwables unchanged. The throw keyword satisfies the compiler,
            // since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /** Starts the capture. */
    public final void startCapture(CaptureJob captureStage) {
        MainThread.checkMain();
        // Exactly one stage is accepted, and a free image slot must exist before the job is
        // installed.
        Objects2.checkState(
                captureStage.stages.size() == 1,
                "only one capture stage is supported.");
        Objects2.checkState(
                getAvailableImages() > 0,
                "Too many acquire images. Close image to be able to process next.");
        // The job is set before the callback is registered, so the callback sees it in place.
        this.processor = captureStage;
        Factory factory =
                new Factory((byte) 21, (Object) this, (Object) captureStage, (boolean) false);
        FutureUtils.addCallback(captureStage.future, factory, ExecutorProvider.getExecutor());
    }

    /**
     * Rebuilds the pending changes from the candidate keys, or from the tracked keys when there
     * are no candidates.
     */
    public final void updateOutputs(TransformResult timeline) {
        EsInfo builder = new EsInfo(4);
        // Here imageReader is used as a ReadOnlyList of keys. With no keys, the completed,
        // pendingJob and outputSize keys are added, each distinct key only once.
        if (((ReadOnlyList) this.imageReader).isEmpty()) {
            this.addPendingChange(builder, (SlotKey) this.completed, timeline);
            if (!Objects.equals((SlotKey) this.pendingJob, (SlotKey) this.completed)) {
                this.addPendingChange(builder, (SlotKey) this.pendingJob, timeline);
            }
            if (!Objects.equals((SlotKey) this.outputSize, (SlotKey) this.completed)
                    && !Objects.equals((SlotKey) this.outputSize, (SlotKey) this.pendingJob)) {
                this.addPendingChange(builder, (SlotKey) this.outputSize, timeline);
            }
        } else {
            for (int i = 0; i < ((ReadOnlyList) this.imageReader).size(); i++) {
                this.addPendingChange(builder, (SlotKey) ((ReadOnlyList) this.imageReader).get(i), timeline);
            }
            // outputSize is added unless the list already holds it.
            if (!((ReadOnlyList) this.imageReader).contains((SlotKey) this.outputSize)) {
                this.addPendingChange(builder, (SlotKey) this.outputSize, timeline);
            }
        }
        // The rebuilt map replaces requests entirely.
        this.requests = builder.build();
    }

    /**
     * Leaves every field null.
     */
    public CaptureNode() {}

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
