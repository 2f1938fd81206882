/*
 * Runs one of many small deferred actions, chosen by a kind code fixed at construction, by casting
 * the stored target to the type that case expects. Most cases make a single call on the target,
 * while some do inline work such as counting down under a lock, scanning a packed id set, or
 * waiting on a future. A kind paired with the wrong target type fails with ClassCastException when
 * run. Any kind outside 0 to 28 falls to the default branch, which treats the target as a
 * SessionController.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    /**
     * The caller must pair kind with a target of the type its case casts to.
     */
    public TaskRunnable(Object target, byte kind) {
        this.kind=kind;
        this.target=target;
    }

    /**
     * Always selects kind 13, whatever flag is.
     */
    public TaskRunnable(RequestQueue target, boolean flag) {
        this.kind=(byte)13;
        this.target=target;
    }

    @Override
    public final void run() {
        byte kind=this.kind;
        Object target=this.target;
        switch(kind){
            case 0:
                ((DeferredAction)target).perform();
                return;
            case 1:
                ((FileSystemWrapper)target).execute();
                return;
            case 2:
                SemanticsChangeTracker view=(SemanticsChangeTracker)target;
                // Layout runs before the semantics check so that the check sees measured nodes;
                // each finally closes its trace section even if the call throws.
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try{
                    view.owner.r(true);
                }finally{
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try{
                    view.checkForSemanticsChanges();
                }finally{
                    Trace.endSection();
                }
                // This reset is reached only when both steps return normally, so an exception
                // leaves checkScheduled true.
                view.checkScheduled=false;
                return;
            case 3:
                AndroidContentCaptureManager manager=(AndroidContentCaptureManager)target;
                if(manager.d()){
                    Trace.beginSection("ContentCapture:changeChecker");
                    try{
                        AndroidComposeView view2=manager.i;
                        view2.r(true);
                        PackedIntSet idSet=manager.p0;
                        int[] elements=idSet.elements;
                        long[] metadata=idSet.metadata;
                        // lastGroup is metadata.length minus 2; with fewer than two metadata words
                        // it is negative and the scan is skipped.
                        int lastGroup=metadata.length-2;
                        // Queue a disappear event for every stored id that is no longer present
                        if(lastGroup>=0){
                            int group=0;
                            while(true){
                                long word=metadata[group];
                                boolean hasMore=true;
                                // Skips any group in which no byte has its high bit clear, because
                                // only such bytes mark occupied slots.
                                if((((~word)<<7)&word&0x8080808080808080L)!=0x8080808080808080L){
                                    // Groups before the last scan 8 slots. For the last group,
                                    // ~(0)>>>31 is 1, so it scans 7; with 3 metadata words, group
                                    // 0 scans 8 and group 1 scans 7.
                                    int slotCount=8-(~(group-lastGroup)>>>31);
                                    for(int slot=0;slot<slotCount;slot++){
                                        if((word&255)<128){
                                            // Slot s of group g maps to element g*8+s; each pass
                                            // shifts the next byte down into the low 8 bits.
                                            int id=elements[(group<<3)+slot];
                                            // Each stored id for which manager.c().a(id) is false
                                            // gets a VIEW_DISAPPEAR record, and Y is signalled.
                                            if(!manager.c().a(id)){
                                                manager.L.add(new CaptureEventRecord(id,manager.o0,CaptureEventType.VIEW_DISAPPEAR,null));
                                                manager.Y.g(q67.a);
                                            }
                                        }
                                        word>>=8;
                                    }
                                    // A short group can only be the last one, so the scan ends
                                    // after it.
                                    if(slotCount!=8){
                                        hasMore=false;
                                    }
                                    if(!hasMore){
                                        break;
                                    }
                                }
                                if(group==lastGroup){
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try{
                            manager.f(view2.getSemanticsOwner().a(),manager.q0);
                        }finally{
                            Trace.endSection();
                        }
                        manager.b(manager.c());
                        manager.k();
                        // r0 is cleared only when the disappear scan, the appear events, b and k
                        // all finish without throwing.
                        manager.r0=false;
                    }finally{
                        Trace.endSection();
                    }
                }
                return;
            case 4:
                ActionMode actionMode=((ActionModeHolder)target).actionMode;
                if(actionMode!=null){
                    actionMode.finish();
                    return;
                }
                return;
            case 5:
                ((DispatchTarget)target).dispatch();
                return;
            case 6:
                ((DispatchTarget)target).dispatch();
                return;
            case 7:
                PendingCounter counter=(PendingCounter)target;
                Object lock=counter.lock;
                synchronized(lock){
                    // Once done is set, further runs change nothing. From 1 the count drops to 0
                    // and completes; from 0 it drops to -1 and fails; a count still above zero
                    // just waits.
                    if(!counter.done){
                        long remaining=counter.remaining-1;
                        counter.remaining=remaining;
                        if(remaining<=0){
                            if(remaining<0){
                                counter.fail(new IllegalStateException());
                                return;
                            }else{
                                counter.complete();
                                return;
                            }
                        }
                    }
                    return;
                }
            case 8:
                ReceiverRegistration registration=(ReceiverRegistration)target;
                ((Context)registration.context).unregisterReceiver((StateReceiver)registration.receiver);
                return;
            case 9:
                StateReceiver stateReceiver=(StateReceiver)target;
                // The update runs only while the config is enabled; otherwise this is a no-op.
                if(stateReceiver.config.enabled){
                    stateReceiver.host.controller.update(3,false);
                    return;
                }
                return;
            case 10:
                ((l47)target).j();
                return;
            case 11:
                CloseableUtils.close(((ResourceHolder)target).resource,null);
                return;
            case 12:
                AudioCapture source=(AudioCapture)target;
                int ordinal=source.state.ordinal();
                // Ordinal 1 moves the source to CONFIGURED and notifies listeners; ordinal 2 only
                // logs a warning; any other state does nothing.
                if(ordinal==1){
                    source.setState(LifecycleState.CONFIGURED);
                    source.notifyStateChanged();
                    return;
                }else {
                    if(ordinal!=2){
                        return;
                    }
                    OutputUtil.warn("AudioSource","AudioSource is released. Calling stop() is a no-op.");
                    return;
                }
            case 13:
                ((RequestQueue)target).getClass();
                return;
            case 14:
                ThreadBoundDispatcher threadBoundDispatcher=(ThreadBoundDispatcher)target;
                threadBoundDispatcher.getClass();
                // Work is queued only when running on the owner thread; from any other thread
                // nothing happens.
                if(Thread.currentThread()==threadBoundDispatcher.ownerThread){
                    threadBoundDispatcher.enqueueAndDrain(-1,new CoroutineErrors((byte)8));
                    return;
                }
                return;
            case 15:
                CloseableUtils.close(((SessionContext)target).resource,null);
                return;
            case 16:
                CameraBackends cameraBackends=(CameraBackends)target;
                AppUtils2.runOnDefaultContext(new ScopeLaunchBlock(cameraBackends,null,(byte)3));
                return;
            case 17:
                Future future=(PendingFuture)target;
                Throwable error=null;
                try{
                    // Blocks until the future finishes; a normal result logs nothing.
                    future.get();
                }catch(ExecutionException e){
                    // The cause is unwrapped so that the bi0 check below sees the real failure.
                    error=e.getCause();
                }catch(CancellationException e){
                    error=e;
                }catch(InterruptedException e){
                    error=e;
                    // Restores the interrupt flag that get() cleared, so code further up the
                    // thread can still see it.
                    Thread.currentThread().interrupt();
                }
                if(error!=null){
                    if(error instanceof bi0){
                        Log.d("CameraService","Capture options submit canceled (superseded or camera closed)");
                        return;
                    }else{
                        Log.w("CameraService","Capture options submit failed",error);
                        return;
                    }
                }
                return;
            case 18:
                CameraRepository2 cameraRepository2=(CameraRepository2)target;
                try{
                    pc6 history=cameraRepository2.history;
                    List merged=CloseUtils.merge((List)history.getValue(),cameraRepository2.queryCaptures());
                    // History is written, and onHistoryChanged called, only when the merged list
                    // differs, which avoids a change event when nothing changed.
                    if(!merged.equals(history.getValue())){
                        history.m(null,merged);
                        cameraRepository2.onHistoryChanged();
                    }
                    // afterRefresh runs whether or not history changed, but is skipped if the
                    // merge or query throws.
                    CameraRepository2.afterRefresh(cameraRepository2);
                    return;
                }catch(Exception e){
                    Log.e("CaptureHistoryStore","Failed to refresh capture history from MediaStore",e);
                    return;
                }
            case 19:
                lz4 request=(lz4)((RequestSlot)((CaptureListener)target).slot).request;
                if(request!=null){
                    OutputUtil.debug("ProcessingRequest","onCaptureStarted: request ID = "+request.a);
                    CaptureProgress captureProgress=request.h;
                    ListFactory.check();
                    // started is set at most once and never after an abort.
                    if(captureProgress.aborted||captureProgress.started){
                        return;
                    }
                    captureProgress.started=true;
                    return;
                }
                return;
            case 20:
                TaskQueue.drain((TaskQueue)target);
                return;
            case 21:
                RunnableSlot holder=(RunnableSlot)target;
                Runnable runnable=holder.pending;
                if(runnable!=null){
                    // pending is cleared only after the runnable returns, so a throwing runnable
                    // stays pending.
                    runnable.run();
                    holder.pending=null;
                    return;
                }
                return;
            case 22:
                ScheduledTask.fire((ScheduledTask)target);
                return;
            case 23:
                PlayerEventDispatcher playerEventDispatcher=(PlayerEventDispatcher)target;
                // One event time is shared by the sent event and its payload so that both carry
                // the same time.
                PlaybackEventTime eventTime=playerEventDispatcher.currentEventTime();
                playerEventDispatcher.sendEvent(eventTime,1028,new Errors(eventTime,(byte)20));
                playerEventDispatcher.eventQueue.flushEvents();
                return;
            case 24:
                StallWatchdog watchdog=(StallWatchdog)target;
                // The threshold is 300000 ms, five minutes: 299999 does nothing, while 300000
                // requests a reset and restarts the count at zero.
                if(watchdog.elapsedMs>=300000L){
                    ((RendererFlags)watchdog.owner.state).resetRequested=true;
                    watchdog.elapsedMs=0L;
                    return;
                }
                return;
            case 25:
                ((SnapshotCompleter)target).fail(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            case 26:
                ((ReleasableResource)target).close();
                return;
            case 27:
                FrameScheduler scheduler=(FrameScheduler)target;
                // released is set before update() so that update sees the released state.
                scheduler.released=true;
                scheduler.update();
                return;
            case 28:
                ((ToggleController)target).setActive(false);
                return;
            default:
                SessionController controller=(SessionController)target;
                // The message is sent only if options are enabled, the SDK is 32 or higher, a
                // session state exists and is active, and a loop exists; any failed check makes
                // this a no-op.
                if(controller.options.enabled&&Build.VERSION.SDK_INT>=32){
                    SessionState sessionState=controller.state;
                    if(sessionState!=null&&sessionState.active){
                        MessageLoop loop=controller.loop;
                        if(loop!=null){
                            loop.handler.createMessage(10,null).send();
                            return;
                        }
                    }
                }
                return;
        }
    }
}
