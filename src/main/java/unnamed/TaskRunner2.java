/*
 * Multipurpose callback that holds three untyped objects and a kind byte. Each interface method
 * casts the objects to the types it needs, so an instance works only for the use it was built for.
 * The uses are releasing a preview runner, binding a request, copying transform info into a
 * preview view and building track candidates for one renderer. The last use is starting work tied
 * to a completer: a coroutine job for kind 1, an executor task for kind 2, or for any other kind a
 * video encoder whose persistent input surface goes to a surface request.
 */
package unnamed;

import android.media.MediaCodec;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner2 implements Binder, Cancelable, Sink, ResultListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Order: unregister the runner from the preview view, cancel its pending future, then drop it
     * from the session's runners.
     */
    public final void cancelAndRelease() {
        SaveRequest owner = (SaveRequest) this.first;
        RunnerState runnerState = (RunnerState) this.second;
        CameraSession cameraSession = (CameraSession) this.third;
        AtomicReference atomicReference = ((PreviewView) owner.payload).pendingRunner;
        // pendingRunner is cleared only while it still holds this runner; if another runner
        // replaced it, the loop exits and this runner's state is not set to IDLE.
        do {
            if (atomicReference.compareAndSet(runnerState, null)) {
                runnerState.setState(RunnerStatus.IDLE);
                break;
            }
        } while (atomicReference.get() == runnerState);
        Future future = runnerState.pending;
        if (future != null) {
            // false lets a task that is already running finish without being interrupted.
            future.cancel(false);
            runnerState.pending = null;
        }
        cameraSession.getRunners().remove(runnerState);
    }

    @Override
    public final void accept(Object obj) {
        // Every Binding passed in is bound with the request's value and the held target and
        // options.
        BindRequest request = (BindRequest) this.first;
        ((Binding) obj).bind(request.value, (BindTarget) this.second, (BindOptions) this.third);
    }

    @Override
    public final void onResult(TransformInfo info) {
        SaveRequest owner = (SaveRequest) this.first;
        CameraSession cameraSession = (CameraSession) this.second;
        SurfaceRequestInfo request = (SurfaceRequestInfo) this.third;
        PreviewView previewView = (PreviewView) owner.payload;
        OutputUtil.debug("PreviewView", "Preview transformation info updated. " + info);
        // Mirroring is on only when the camera's lens-facing value is 0.
        boolean mirrored = cameraSession.getCameraInfo().getLensFacing() == 0;
        PreviewTransform previewTransform = previewView.transformInfo;
        Size resolution = request.resolution;
        OutputUtil.debug("PreviewTransform", "Transformation info set: " + info + " " + resolution + " " + mirrored);
        previewTransform.translationX = info.translationX;
        previewTransform.translationY = info.translationY;
        previewTransform.rotationDegrees = info.rotationDegrees;
        previewTransform.resolution = resolution;
        previewTransform.isMirrored = mirrored;
        previewTransform.scaleY = info.scaleY;
        previewTransform.scaleX = info.scaleX;
        int rotationDegrees = info.rotationDegrees;
        // A rotation of -1 forces the texture transform; otherwise it is used only when the
        // current implementation is a TextureImplementation.
        if (rotationDegrees != -1) {
            Implementation implementation = previewView.implementation;
            previewView.useTextureTransform = implementation != null && implementation instanceof TextureImplementation;
        } else {
            previewView.useTextureTransform = true;
        }
        // Runs only after every transform field has been written.
        previewView.update();
    }

    @Override
    public final EntryList buildEntries(int rendererIndex, TrackGroups trackGroups, int[] formatSupport) {
        EntryFactory factory = (EntryFactory) this.first;
        String language = (String) this.second;
        String fallbackLanguage = (String) this.third;
        ListBuilder builder = DefaultTracks.createBuilder();
        // formatSupport needs at least trackGroups.count entries; entry i goes to the candidate
        // for track i.
        for (int trackIndex = 0; trackIndex < trackGroups.count; trackIndex++) {
            builder.add(new TrackCandidate(rendererIndex, trackGroups, trackIndex, factory, formatSupport[trackIndex], language, fallbackLanguage));
        }
        return builder.build();
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        switch (this.kind) {
            case 1:
                CoroutineContextType context = (CoroutineContextType) this.first;
                StartMode start = (StartMode) this.second;
                SuspendFunction2 block = (SuspendFunction2) this.third;
                CancellableJob cancellableJob = (CancellableJob) context.get(ContextKey.JOB);
                // The cancel handler is built around the context's job and runs through
                // InlineExecutor.
                completer.addCancelHandler(new TaskRunner(cancellableJob, (byte) 15), InlineExecutor.INSTANCE);
                // Starts the block in a scope made from the same context with the given start
                // mode; the loop object holds both the block and the completer, and the created
                // job is returned.
                return CoroutineBuilders.createJob(ScopeFactory.create(context), null, start, new RtmpPublishLoop(block, completer, null, (byte) 0), 1);
            case 2:
                Executor executor = (Executor) this.first;
                String str = (String) this.second;
                ValueSource valueSource = (ValueSource) this.third;
                // Flag shared by the cancel handler and the task that the executor runs.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                completer.addCancelHandler(new CancelHandler(atomicBoolean, (byte) 0), InlineExecutor.INSTANCE);
                executor.execute(new ExecuteTask(atomicBoolean, completer, valueSource, (byte) 0));
                // The string passed in is returned as is.
                return str;
            default:
                CameraViewModelFactory session = (CameraViewModelFactory) this.first;
                SurfaceRequestInfo request = (SurfaceRequestInfo) this.second;
                EncoderConfig encoderConfig = (EncoderConfig) this.third;
                try {
                    Executor executor2 = (Executor) session.executor;
                    int encoderHint = request.encoderHint;
                    // Creating the encoder can throw EncoderException, which fails the completer
                    // below.
                    VideoEncoder videoEncoder = new VideoEncoder(executor2, encoderConfig, encoderHint);
                    session.encoder = videoEncoder;
                    EncoderInput encoderInput = videoEncoder.input;
                    // Only a surface-based input can be handed to the request; any other input
                    // fails the completer with an AssertionError, and the state is not set to
                    // READY.
                    if (!(encoderInput instanceof SurfaceSink)) {
                        completer.fail(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
                    } else {
                        SurfaceSink surfaceSink = (SurfaceSink) encoderInput;
                        Surface persistentInputSurface;
                        // the persistent input surface is created once and reused
                        synchronized (surfaceSink.lock) {
                            persistentInputSurface = surfaceSink.surface;
                            if (persistentInputSurface == null) {
                                persistentInputSurface = MediaCodec.createPersistentInputSurface();
                                surfaceSink.surface = persistentInputSurface;
                            }
                        }
                        session.inputSurface = persistentInputSurface;
                        OutputUtil.debug("VideoEncoderSession", "provide surface: " + persistentInputSurface);
                        // The surface goes out with the session's callback owner and a listener
                        // bound to this session.
                        request.provide(persistentInputSurface, (ExecutorProvider) session.callbackOwner, new SurfaceListener(session, (byte) 5));
                        // READY is set and the completer is completed only after the surface has
                        // been provided.
                        session.state = EncoderState.READY;
                        completer.complete((VideoEncoder) session.encoder);
                    }
                } catch (EncoderException e) {
                    // The failure is logged and passed to the completer instead of being thrown.
                    OutputUtil.error("VideoEncoderSession", "Unable to initialize video encoder.", e);
                    completer.fail(e);
                }
                // The same description string is returned on both paths above.
                return "ConfigureVideoEncoderFuture " + session;
        }
    }
}
