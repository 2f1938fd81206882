package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import coil3.request.ViewTargetRequestDelegate;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.settings.SettingsViewModel;
import com.zenrevan.lenscast.streaming.StreamTileService;

import java.io.File;
import java.util.List;

/**
 * Moved out of SuspendTask.java, whose variants 1 and 7 now run the automation engine and the
 * camera restart watcher of MainApplication; these bodies wait on the classes they name.
 *
 * A single coroutine body class serves eleven receivers. The variant picks both the receiver's
 * class and the work done in invokeSuspend.
 */
public final class SuspendTask5 extends ContinuationBase2 implements Function2
{
    public final byte variant;
    public final Object receiver;
    
    public SuspendTask5(final Object receiver, final Continuation continuation, final byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.receiver = receiver;
    }
    
    @Override
    public final Continuation create(final Continuation continuation, final Object value) {
        // The value argument is ignored. The copy keeps this receiver and variant, and any
        // unlisted variant becomes 10.
        switch (this.variant) {
            case 0: {
                return new SuspendTask5((FlowCollector)this.receiver, continuation, (byte)0);
            }
            case 1: {
                return new SuspendTask5((CaptureViewModel)this.receiver, continuation, (byte)1);
            }
            case 2: {
                return new SuspendTask5((WorkerResult)this.receiver, continuation, (byte)2);
            }
            case 3: {
                return new SuspendTask5((CaptureSession)this.receiver, continuation, (byte)3);
            }
            case 4: {
                return new SuspendTask5((File)this.receiver, continuation, (byte)4);
            }
            case 5: {
                return new SuspendTask5((LoadJob)this.receiver, continuation, (byte)5);
            }
            case 6: {
                return new SuspendTask5((SettingsViewModel)this.receiver, continuation, (byte)6);
            }
            case 7: {
                return new SuspendTask5((StreamTileService)this.receiver, continuation, (byte)7);
            }
            case 8: {
                return new SuspendTask5((Supplier)this.receiver, continuation, (byte)8);
            }
            case 9: {
                return new SuspendTask5((ContinuationRunner)this.receiver, continuation, (byte)9);
            }
            default: {
                return new SuspendTask5((ViewTargetHolder)this.receiver, continuation, (byte)10);
            }
        }
    }
    
    @Override
    public final Object invoke(final Object argument, final Object completion) {
        // Each call starts a fresh copy. Variants 3, 4 and 5 return the body's result. All others
        // discard it and return Unit. Variant 2 expects a ConstraintEvent argument, not a
        // CoroutineScope.
        switch (this.variant) {
            default: {
                ((SuspendTask5)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                ((SuspendTask5)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                ((SuspendTask5)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                ((SuspendTask5)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                ((SuspendTask5)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                return ((SuspendTask5)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((SuspendTask5)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((SuspendTask5)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ((SuspendTask5)this.create((Continuation)completion, (ConstraintEvent)argument)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((SuspendTask5)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                ((SuspendTask5)this.create((Continuation)completion, (CoroutineScope)argument)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        switch (this.variant) {
            default: {
                // A failed result is rethrown before any work is done.
                ResultKt.throwOnFailure(result);
                final ViewTargetHolder viewTargetHolder = (ViewTargetHolder)this.receiver;
                final ViewTargetRequestDelegate delegate = viewTargetHolder.delegate;
                if (delegate != null) {
                    delegate.d();
                }
                // The holder is left without a delegate, whether or not one was present.
                viewTargetHolder.delegate = null;
                return Unit.INSTANCE;
            }
            case 9: {
                ResultKt.throwOnFailure(result);
                ((ContinuationRunner)this.receiver).task.resume();
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.throwOnFailure(result);
                ((Supplier)this.receiver).get();
                return Unit.INSTANCE;
            }
            case 7: {
                ResultKt.throwOnFailure(result);
                ((StreamTileService)this.receiver).updateTile();
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                ((SettingsViewModel)this.receiver).refreshBatteryOptimizationState();
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                final LoadJob loadJob = (LoadJob)this.receiver;
                // The resolved value is both stored on the job and returned.
                return loadJob.result = Resolver.resolve(loadJob.source, loadJob.options);
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                return CameraUtils.readBytes((File)this.receiver);
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                final WorkManagerHolder workManager = WorkManagerHolder.getInstance((Context)((CaptureSession)this.receiver).source);
                final WorkDatabase workDatabase = workManager.workDatabase;
                final WorkTaskExecutor taskExecutor = workManager.taskExecutor;
                final WorkLambda query = new WorkLambda((byte)24);
                final SerialTaskQueue serialExecutor = taskExecutor.serialExecutor;
                // get() blocks this thread until the status query finishes on the serial executor.
                // Any exception from the future propagates.
                final Object statuses = CommonUtils.runAsync(serialExecutor, "loadStatusFuture", new WorkCallable(query, workDatabase, (byte)6)).future.get();
                // The mapped list is this variant's return value.
                return WorkInfoMapper.map((List)statuses);
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                final String tag = ConstraintTrackingWorker2.TAG;
                final Object receiver = (WorkerResult)this.receiver;
                LogProvider.get().debug(tag, "Constraints changed for " + receiver);
                return Unit.INSTANCE;
            }
            case 1: {
                final CaptureViewModel captureViewModel = (CaptureViewModel)this.receiver;
                final FlowCollectorHolder busy = captureViewModel.isCreatingTimelapse;
                final FlowCollectorHolder messages = captureViewModel.messages;
                final Context context = captureViewModel.context;
                // This check sits outside the try, so a failed result skips the finally block and
                // leaves the busy state unchanged.
                ResultKt.throwOnFailure(result);
                try {
                    final TimelapseEncoder encoder = captureViewModel.timelapseEncoder;
                    // With no encoder, the outcome is null and the generic failure message is
                    // sent.
                    final TimelapseOutcome timelapseOutcome = (encoder != null) ? encoder.encode(100) : null;
                    if (timelapseOutcome == null) {
                        messages.tryEmit(context.getString(R.string.capture_timelapse_failed));
                    }
                    else if (timelapseOutcome instanceof TimelapseSaved) {
                        messages.tryEmit(context.getString(R.string.capture_timelapse_saved, (Object[])new Object[] { ((TimelapseSaved)timelapseOutcome).path, new Integer(((TimelapseSaved)timelapseOutcome).photoCount) }));
                    }
                    else {
                        // An unknown outcome type throws here, and the catch below turns that into
                        // the generic failure message.
                        if (!(timelapseOutcome instanceof TimelapseFailure)) {
                            throw new UnsupportedProvider();
                        }
                        final String message;
                        // Reasons not listed fall back to the generic failure message.
                        switch (((TimelapseFailure)timelapseOutcome).reason) {
                            default: {
                                message = context.getString(R.string.capture_timelapse_failed);
                                break;
                            }
                            case UNREADABLE_SOURCES: {
                                message = context.getString(R.string.capture_timelapse_unreadable, ((TimelapseFailure)timelapseOutcome).detail);
                                break;
                            }
                            case NOT_ENOUGH_SOURCES: {
                                message = context.getString(R.string.capture_timelapse_need_photos, new Integer(10));
                                break;
                            }
                        }
                        messages.tryEmit(message);
                    }
                }
                catch (final Exception ex) {
                    Log.e("CaptureViewModel", "Timelapse failed", (Throwable)ex);
                    messages.tryEmit(context.getString(R.string.capture_timelapse_failed));
                }
                finally {
                    // The busy state is cleared after success, a reported failure or a caught
                    // exception alike.
                    busy.updateState(null, false);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                ResultKt.throwOnFailure(result);
                ((FlowCollector)this.receiver).perform();
                return Unit.INSTANCE;
            }
        }
    }
}
