/*
 * Runs one of many short coroutine bodies, chosen by the kind byte, against a single target object
 * whose runtime type depends on that kind. invoke asks create for a fresh instance carrying the
 * same kind and target but the new continuation, then runs invokeSuspend on it with Unit. create
 * ignores its first argument, so only the continuation differs between the original and the copy.
 * No body suspends: most return Unit, kinds 7, 11 and 12 return a computed value, and kind 18
 * hands off to setupCaptureSession. Every body calls throwOnFailure on the incoming result before
 * doing its work.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import coil3.request.ViewTargetRequestDelegate;

import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel;
import com.zenrevan.lenscast.gallery.GalleryFilter;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
import com.zenrevan.lenscast.streaming.StreamTileService;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

/**
 * One suspend-lambda class serves many unrelated tasks. kind picks the block to run and fixes the
 * runtime type target must have. Kind 6 (the gallery's load) stands in CaptureSessionCoroutine2.
 */
public final class CaptureSessionCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
  // Selects which block this coroutine runs.
  public final byte kind;
  /**
   * Object the selected block acts on. create casts it to the type its kind requires, so a target
   * of the wrong type fails with ClassCastException as soon as create runs.
   */
  public final Object target;

  /**
   * Each branch casts the first argument to the type that kind expects: ConstraintStatus for 3,
   * LoaderEvent for 8, UnitValue for 13, Boolean for 15, otherwise a scope handle. Kinds 7, 11 and
   * 12 pass invokeSuspend's result back to the caller; every other branch drops it and returns
   * Unit.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 1:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 2:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 3:
        ((CaptureSessionCoroutine) create((ConstraintStatus) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 4:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 5:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 7:
        return ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
      case 8:
        ((CaptureSessionCoroutine) create((LoaderEvent) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 9:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 10:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 11:
        return ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
      case 12:
        return ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
      case 13:
        ((CaptureSessionCoroutine) create((UnitValue) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 14:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 15:
        ((CaptureSessionCoroutine) create((Boolean) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 16:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 17:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 18:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      case 19:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      default:
        ((CaptureSessionCoroutine) create((CoroutineScopeHandle) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }
  }

  /**
   * Builds a new instance with this kind and target bound to the given continuation. The parameter
   * obj is not read. The default branch builds kind 20 with an ActionHolder target.
   */
  @Override
  public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
    switch (this.kind) {
      case 0:
        return new CaptureSessionCoroutine((AddDeviceViewModel) this.target, continuation, (byte) 0);
      case 1:
        return new CaptureSessionCoroutine((PendingAction) this.target, continuation, (byte) 1);
      case 2:
        return new CaptureSessionCoroutine((ReleasableResource) this.target, continuation, (byte) 2);
      case 3:
        return new CaptureSessionCoroutine((ConstrainedWork) this.target, continuation, (byte) 3);
      case 4:
        // Kinds 4 and 18 use the constructor that takes the continuation first; both constructors
        // set the same two fields.
        return new CaptureSessionCoroutine(continuation, (SessionHolder) this.target, (byte) 4);
      case 5:
        return new CaptureSessionCoroutine((FlashCaptureController) this.target, continuation, (byte) 5);
      case 7:
        return new CaptureSessionCoroutine((ContextHolder) this.target, continuation, (byte) 7);
      case 8:
        return new CaptureSessionCoroutine((LoaderHolder) this.target, continuation, (byte) 8);
      case 9:
        return new CaptureSessionCoroutine((LocalCaptureSource) this.target, continuation, (byte) 9);
      case 10:
        return new CaptureSessionCoroutine((FrameQueue) this.target, continuation, (byte) 10);
      case 11:
        return new CaptureSessionCoroutine((File) this.target, continuation, (byte) 11);
      case 12:
        return new CaptureSessionCoroutine((CachedLoad) this.target, continuation, (byte) 12);
      case 13:
        return new CaptureSessionCoroutine((ComputationWrapper) this.target, continuation, (byte) 13);
      case 14:
        return new CaptureSessionCoroutine((SessionConfig) this.target, continuation, (byte) 14);
      case 15:
        return new CaptureSessionCoroutine((SessionRunner) this.target, continuation, (byte) 15);
      case 16:
        return new CaptureSessionCoroutine((StreamTileService) this.target, continuation, (byte) 16);
      case 17:
        return new CaptureSessionCoroutine((SelectionHolder) this.target, continuation, (byte) 17);
      case 18:
        return new CaptureSessionCoroutine(continuation, (UseCaseCameraSetup) this.target, (byte) 18);
      case 19:
        return new CaptureSessionCoroutine((ViewTargetHolder) this.target, continuation, (byte) 19);
      default:
        return new CaptureSessionCoroutine((ActionHolder) this.target, continuation, (byte) 20);
    }
  }

  /**
   * Runs the block for kind with the resumed result obj. Because no block suspends, each one
   * returns its final value directly.
   */
  @Override
  public final Object invokeSuspend(Object obj) {
    switch (this.kind) {
      case 0:
        ResultChecks.throwOnFailure(obj);
        AddDeviceViewModel addDeviceViewModel = (AddDeviceViewModel) this.target;
        StateHolder stateHolder = addDeviceViewModel.state;
        // A finished add-device flow is reset first: the auth token is cleared and the state
        // becomes the initial login step with an empty, token-based form. This happens before the
        // DISCOVER check below reads the state again.
        if (stateHolder.getValue() instanceof AddDeviceResultState) {
          addDeviceViewModel.authToken = null;
          stateHolder.update(null, new AddDeviceStepState(AddDeviceViewModel.INITIAL_LOGIN_STEP,
              new DeviceConnectionForm("", "", "", false, "", AuthMethod.TOKEN, "", "", ""), 52));
        }
        AddDeviceUiState value = (AddDeviceUiState) stateHolder.getValue();
        // Any state that is not a step state gives null here, and the discovery branch is skipped.
        AddDeviceStepState stepState = value instanceof AddDeviceStepState ? (AddDeviceStepState) value : null;
        if (stepState != null && stepState.step == AddDeviceStep.DISCOVER) {
          Object current;
          AddDeviceUiState updated;
          // Compare-and-set loop. It re-reads the state and, only while it is still on the
          // DISCOVER step, copies it with an empty list, the first flag true and the other two
          // false. If another writer changes the state between the read and the write,
          // compareAndSet fails and the loop retries, so no concurrent update is overwritten.
          do {
            current = stateHolder.getValue();
            updated = (AddDeviceUiState) current;
            if (updated instanceof AddDeviceStepState) {
              AddDeviceStepState stepState2 = (AddDeviceStepState) updated;
              if (stepState2.step == AddDeviceStep.DISCOVER) {
                updated = AddDeviceStepState.copy(
                    stepState2,
                    null,
                    null, CollectionsKt.emptyList(),
                    true, false, false, 51);
              }
            }
          } while (!stateHolder.compareAndSet(current, updated));
          // The scanner starts only after the state update has gone in, and only when the step was
          // DISCOVER at the first check.
          addDeviceViewModel.discovery.scanner.start();
        }
        return UnitValue.INSTANCE;
      case 1:
        ResultChecks.throwOnFailure(obj);
        ((PendingAction) this.target).run();
        return UnitValue.INSTANCE;
      case 2:
        ResultChecks.throwOnFailure(obj);
        ((ReleasableResource) this.target).release(true);
        return UnitValue.INSTANCE;
      case 3:
        ResultChecks.throwOnFailure(obj);
        String tag = ConstraintLog.TAG;
        // Only writes a debug log line naming the work whose constraints changed.
        WorkLogger.get().debug(tag, "Constraints changed for " + ((ConstrainedWork) this.target));
        return UnitValue.INSTANCE;
      case 4:
        ResultChecks.throwOnFailure(obj);
        CameraSession session = ((SessionHolder) this.target).session;
        // A holder with no session makes this block a no-op.
        if (session != null) {
          session.close();
        }
        return UnitValue.INSTANCE;
      case 5:
        ResultChecks.throwOnFailure(obj);
        ScreenFlashHandle screenFlash = ((FlashCaptureController) this.target).screenFlash;
        if (screenFlash != null) {
          screenFlash.clear();
        }
        // The debug line is written whether or not a flash handle was present.
        if (CameraLog.isDebugEnabled("CXCP")) {
          Log.d("CXCP", "screenFlashPostCapture: ScreenFlash.clear() invoked");
        }
        return UnitValue.INSTANCE;
      case 7:
        ResultChecks.throwOnFailure(obj);
        // The WorkManager instance is looked up from the held context on every run.
        WorkManagerHandle workManager = WorkManagerHandle.getInstance((Context) ((ContextHolder) this.target).context);
        WorkDatabase workDatabase = workManager.workDatabase;
        TaskExecutorHolder taskExecutor = workManager.taskExecutor;
        WorkStatusQuery statusQuery = new WorkStatusQuery((byte) 5);
        SerialTaskExecutor serialExecutor = taskExecutor.serialExecutor;
        // get() blocks this coroutine's thread until the serial executor has run the database task
        // for the status query. The raw list it returns is then turned into work infos by
        // toWorkInfos.
        Object statuses = MiscUtils.submitTask(serialExecutor, "loadStatusFuture", new DatabaseTask(statusQuery, workDatabase, (byte) 10)).future.get();
        return WorkInfoMapper.toWorkInfos((List) statuses);
      case 8:
        ResultChecks.throwOnFailure(obj);
        ResourceLoader loader = ((LoaderHolder) this.target).loader;
        // released is set and listeners are notified under the loader's monitor, so code
        // synchronizing on the loader sees both steps together.
        synchronized (loader) {
          loader.released = true;
          loader.notifyListeners();
        }
        return UnitValue.INSTANCE;
      case 9:
        // The target and state are read before throwOnFailure, but the failure check still runs
        // before any assembly work starts.
        LocalCaptureSource captureSource = (LocalCaptureSource) this.target;
        StateHolder timelapseState = captureSource.timelapseState;
        ResultChecks.throwOnFailure(obj);
        try {
          TimelapseAssembler assembler = captureSource.timelapseAssembler;
          TimelapseResult timelapseResult;
          // With no assembler, the state gets ASSEMBLY_FAILED without a message instead of an
          // exception.
          if (assembler != null) {
            timelapseResult = assembler.assemble(100);
          } else {
            timelapseResult = new TimelapseFailure(TimelapseError.ASSEMBLY_FAILED);
          }

          timelapseState.update(null, new TimelapseUiState(timelapseResult));
        } catch (Exception e) {
          Log.e("LocalCaptureSource", "Timelapse failed", e);
          String message = e.getMessage();
          timelapseState.update(null, new TimelapseUiState(new TimelapseFailure(TimelapseError.ASSEMBLY_FAILED, message == null ? "" : message)));
        }

        return UnitValue.INSTANCE;
      case 10:
        ResultChecks.throwOnFailure(obj);
        FrameQueue frameQueue = (FrameQueue) this.target;
        // The buffer is cleared and its snapshot published under the same lock, so the published
        // frames match the buffer for anyone else holding that lock.
        synchronized (frameQueue.lock) {
          ((FrameBuffer) frameQueue.buffer).clear();
          ((StateHolder) frameQueue.framesState).update(null, FrameBuffer.snapshot((FrameBuffer) frameQueue.buffer, null, 3));
        }
        return UnitValue.INSTANCE;
      case 11:
        ResultChecks.throwOnFailure(obj);
        File file = (File) this.target;
        // The file's contents are the value that invoke hands back for kind 11.
        return FileReaders.read(file);
      case 12:
        ResultChecks.throwOnFailure(obj);
        CachedLoad cachedLoad = (CachedLoad) this.target;
        // The load result is stored on the target as well as returned, so later readers of
        // cachedLoad.result see the same value.
        return cachedLoad.result = Loaders.load(cachedLoad.source, cachedLoad.options);
      case 13:
        ResultChecks.throwOnFailure(obj);
        ((ComputationWrapper) this.target).current = null;
        return UnitValue.INSTANCE;
      case 14:
        ResultChecks.throwOnFailure(obj);
        SessionConfig sessionConfig = (SessionConfig) this.target;
        // A null config, or a config without an error listener, makes this block a no-op.
        // Otherwise the listener is told the surface needs a reset.
        if (sessionConfig != null) {
          SessionErrorListener errorListener = sessionConfig.errorListener;
          if (errorListener != null) {
            errorListener.onError(sessionConfig, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
          }
        }
        return UnitValue.INSTANCE;
      case 15:
        ResultChecks.throwOnFailure(obj);
        SurfaceStateHolder surfaceState = ((SessionRunner) this.target).controller.surfaceState;
        // Queues a surface-state task on the controller's surface state instead of changing that
        // state here.
        SurfaceStateHolder.scheduleUpdate(surfaceState, null, new SurfaceStateTask(surfaceState, (byte) 25), 1);
        return UnitValue.INSTANCE;
      case 16:
        ResultChecks.throwOnFailure(obj);
        ((StreamTileService) this.target).updateTile();
        return UnitValue.INSTANCE;
      case 17:
        ResultChecks.throwOnFailure(obj);
        ((SelectionHolder) this.target).selection.invalidate();
        return UnitValue.INSTANCE;
      case 18:
        return setupCaptureSession(obj);
      case 19:
        ResultChecks.throwOnFailure(obj);
        ViewTargetHolder viewTargetHolder = (ViewTargetHolder) this.target;
        ViewTargetRequestDelegate viewTargetRequestDelegate = viewTargetHolder.requestDelegate;
        // The delegate reference is cleared even when it was already null, so running this block
        // again does nothing further.
        if (viewTargetRequestDelegate != null) {
          viewTargetRequestDelegate.d();
        }
        viewTargetHolder.requestDelegate = null;
        return UnitValue.INSTANCE;
      default:
        ResultChecks.throwOnFailure(obj);
        ((Action) ((ActionHolder) this.target).action).run();
        return UnitValue.INSTANCE;
    }
  }

  /**
   * Starts a camera graph for the use-case camera unless its lifecycle is already closed. Before
   * the start, the graph holder and the state tracker are switched to the factory's graph. After
   * the start, surfaces are set up only when the session configuration validates.
   */
  private final Object setupCaptureSession(Object obj) {
    ResultChecks.throwOnFailure(obj);
    UseCaseCameraSetup cameraSetup = (UseCaseCameraSetup) this.target;
    if (cameraSetup.lifecycle.isClosed()) {
      if (CameraLog.isDebugEnabled("CXCP")) {
        Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
      }
    } else {
      // getGraph is called several times. graph is the instance started below, while the holder
      // and the tracker each take their own getGraph result.
      CameraGraph graph = ((UseCaseCameraSetup) this.target).graphFactory.getGraph();
      CameraGraphFactory graphFactory = ((UseCaseCameraSetup) this.target).graphFactory;
      graphFactory.graphHolder.graph = graphFactory.getGraph();
      GraphStateTracker stateTracker = graphFactory.stateTracker;
      CameraGraph newGraph = graphFactory.getGraph();
      // The tracker's lock covers reading the old state, emitting the transitions and recording
      // the new graph, so other holders of the lock never see a half-updated tracker.
      synchronized (stateTracker.lock) {
        if (CameraLog.isDebugEnabled("CXCP")) {
          Log.d("CXCP", "Camera graph updated from " + stateTracker.currentGraph + " to " + newGraph);
        }
        GraphState previousState = stateTracker.state;
        GraphState closedState = GraphState.CLOSED;
        // Only a tracker that is not already CLOSED emits CLOSING and then CLOSED. In every case
        // it ends in CLOSED with the new graph recorded.
        if (previousState != closedState) {
          stateTracker.updateState(GraphState.CLOSING, null);
          stateTracker.updateState(closedState, null);
        }
        stateTracker.currentGraph = newGraph;
        stateTracker.state = closedState;
      }
      // The graph is started only after the holder and the tracker point to it.
      graph.start();
      Map outputSizes = (Map) ((UseCaseCameraSetup) this.target).graphFactory.outputSizes.getValue();
      UseCaseCameraSetup cameraSetup2 = (UseCaseCameraSetup) this.target;
      SessionConfigAdapter configAdapter = (SessionConfigAdapter) cameraSetup2.sessionConfigAdapter.getValue();
      SessionConfig sessionConfig = null;
      // The session config is read only when validation passes. An invalid adapter leaves it null
      // and skips the surface search.
      if (((ValidationResult) configAdapter.validation.getValue()).isValid()) {
        sessionConfig = (SessionConfig) configAdapter.sessionConfig.getValue();
      }
      if (sessionConfig != null) {
        List configuredSurfaces = Collections.unmodifiableList(sessionConfig.captureConfig.surfaces);
        Iterable allSurfaces = sessionConfig.getSurfaces();
        // First surface that is not part of the capture configuration.
        Object firstUnused = null;
        for (Object candidate : allSurfaces) {
          if (!configuredSurfaces.contains((DeferredSurface) candidate)) {
            firstUnused = candidate;
            break;
          }
        }
        DeferredSurface deferredSurface = (DeferredSurface) firstUnused;
        if (deferredSurface != null) {
          CollectionUtils.firstOrNull(cameraSetup2.graphFactory.findStreams(Lists.listOf(deferredSurface)));
        }
      }
      if (CameraLog.isDebugEnabled("CXCP")) {
        Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
      }
      // Validation is checked again on the adapter's current value. Only a valid one has its
      // surfaces set up on the started graph, using the output sizes read earlier, with the
      // default completion callback attached to the returned job.
      if (((ValidationResult) ((SessionConfigAdapter) ((UseCaseCameraSetup) this.target).sessionConfigAdapter.getValue()).validation.getValue()).isValid()) {
        SurfaceManager surfaceManager = (SurfaceManager) ((UseCaseCameraSetup) this.target).surfaceManager.getValue();
        SessionConfigAdapter currentAdapter = (SessionConfigAdapter) ((UseCaseCameraSetup) this.target).sessionConfigAdapter.getValue();
        ((CancellableJob) SurfaceManager.setupSurfaces(surfaceManager, graph, currentAdapter, outputSizes)).invokeOnCompletion(CompletionCallbacks.DEFAULT);
      } else {
        // With a conflicting configuration, the graph stays started with no surfaces set up, and
        // the error is logged only when error logging is enabled.
        if (CameraLog.isErrorEnabled()) {
          Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
        }
      }
    }
    return UnitValue.INSTANCE;
  }

  /**
   * Arity 2 tells the base class that the lambda takes two arguments. The two constructors differ
   * only in parameter order.
   */
  public CaptureSessionCoroutine(SuspendContinuation continuation, Object target, byte kind) {
    super(2, continuation);
    this.kind = kind;
    this.target = target;
  }

  public CaptureSessionCoroutine(Object target, SuspendContinuation continuation, byte kind) {
    super(2, continuation);
    this.kind = kind;
    this.target = target;
  }
}
