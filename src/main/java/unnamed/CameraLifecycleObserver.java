package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.Size;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.util.ArrayList;

/**
 * Lifecycle observer used for four targets, chosen by kind: 0 a callback, 1 the application, 2 a
 * back stack host, and otherwise a visibility tracker.
 */
public final class CameraLifecycleObserver implements LifecycleEventObserver {
    public final byte kind;
    public final Object target;

    /**
     * The activity argument is not kept; this always observes the application (kind 1).
     */
    public CameraLifecycleObserver(AppContextHolder target, MainActivity activity) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        byte kind = this.kind;
        int index = 0;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((ComposeFunction1) target).invoke(event);
                return;
            }
            case 1: {
                AppContextHolder app = (AppContextHolder) target;
                switch (event) {
                    case ON_RESUME: {
                        MainApplication application = (MainApplication) app;
                        SettingSync settingSync = (SettingSync) application.settingSync.getValue();
                        // Pushes the current setting value to its sink each time the activity
                        // resumes.
                        settingSync.sink.accept((Boolean) settingSync.source.getValue());
                        CameraService service = application.getCameraService();
                        HostState hostState = service.hostState;
                        hostState.getClass();
                        // This host state copy differs from the one made in ON_STOP only in the
                        // fourth argument, true here.
                        service.hostState = HostState.copy(hostState, false, 0, 0, true, null, 23);
                        MutableStateHolder errorState = service.errorState;
                        Object current = errorState.getValue();
                        CameraErrorState error;
                        if (current instanceof CameraErrorState) {
                            error = (CameraErrorState) current;
                        } else {
                            error = null;
                        }
                        boolean policyDenied = (error != null ? error.reason : null) == CameraErrorReason.POLICY_DENIED;
                        if (policyDenied) {
                            // With a policy-denied error, the retry counter restarts at zero
                            // before the resume is evaluated.
                            service.retryCount.set(0);
                            Log.i("CameraService",
                                    "onActivityResume: recovering from POLICY_DENIED camera error");
                        }
                        BindingAction action = ActionResolver.resolve(service.evaluate(RebindTrigger.ActivityResumed));
                        // When resuming needs no action, a parked resolution is applied only if a
                        // rebind is possible; otherwise it stays parked for a later resume.
                        if (action.equals(NoAction.INSTANCE)) {
                            Size pending = service.pendingResolution;
                            if (pending != null) {
                                BindingAction rebind = ActionResolver.resolve(service.evaluate(RebindTrigger.RebindIfFree));
                                if (rebind instanceof BindAction) {
                                    // The pending value is cleared and made active before bind, so
                                    // the bind uses the new resolution.
                                    service.pendingResolution = null;
                                    service.activeResolution = pending;
                                    service.bind((BindAction) rebind);
                                    Log.d("CameraService",
                                            "applyPendingResolution: applied deferred resolution " + pending);
                                } else {
                                    Log.d("CameraService",
                                            "applyPendingResolution: camera busy; resolution " + pending
                                            + " stays parked");
                                }
                            }
                            Log.d("CameraService", "onActivityResume: restored preview");
                        } else if (action instanceof BindAction) {
                            service.bind((BindAction) action);
                            Log.d("CameraService", "onActivityResume: restored preview");
                        } else if (policyDenied) {
                            CameraUsage usage = service.evaluate(RebindTrigger.RebindIfFree);
                            // With the camera idle and no clients, the error is cleared to idle
                            // only when a camera can still be found; nothing is bound.
                            if (!usage.inUse && usage.clientCount <= 0) {
                                if (service.findCamera() != null) {
                                    errorState.updateState(null, IdleState.INSTANCE);
                                    Log.d("CameraService",
                                            "onActivityResume: cleared POLICY_DENIED error \u2014 ready for preview");
                                }
                            } else {
                                // If the camera is still in use, the session is rebound only when
                                // the resolver returns a bind action.
                                BindingAction rebind = ActionResolver.resolve(usage);
                                if (rebind instanceof BindAction) {
                                    service.bind((BindAction) rebind);
                                    Log.d("CameraService",
                                            "onActivityResume: restored keep-alive session after policy denial");
                                }
                            }
                        }
                        // Failures while cancelling the notification are swallowed so they cannot
                        // break resume handling.
                        try {
                            NotificationCleaner cleaner = (NotificationCleaner) application.notificationCleaner.getValue();
                            cleaner.getClass();
                            Context context = cleaner.context;
                            new NotificationManagerWrapper(context).manager.cancel(null, 1006);
                            break;
                        } catch (Throwable e) {
                            break;
                        }
                    }
                    case ON_STOP: {
                        CameraService service = ((MainApplication) app).getCameraService();
                        HostState hostState = service.hostState;
                        hostState.getClass();
                        service.hostState = HostState.copy(hostState, false, 0, 0, false, null, 23);
                        // The preview surface is detached only when the resolver asks for a
                        // detach; the session itself is not stopped here.
                        if (ActionResolver.resolve(service.evaluate(RebindTrigger.ActivityStopping)).equals(DetachAction.INSTANCE)) {
                            PreviewOutput preview = service.preview;
                            if (preview != null) {
                                preview.setSurface(null);
                            }
                            Log.d("CameraService",
                                    "onActivityStop: detached preview surface for background operation");
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 2: {
                BackStackHost host = (BackStackHost) target;
                // The host state is updated even when no graph is set. Entries are refreshed only
                // once a graph exists.
                host.hostState = event.getTargetState();
                if (host.graph != null) {
                    // propagate the new host state to a snapshot of every back stack entry
                    ArrayList entries = ListCopies.toArrayList(host.backStack);
                    int size = entries.size();
                    while (index < size) {
                        Object item = entries.get(index);
                        index++;
                        BackStackEntry entry = (BackStackEntry) item;
                        entry.getClass();
                        EntryStateHolder stateHolder = entry.registry;
                        stateHolder.getClass();
                        BackStackEntry ownerEntry = (BackStackEntry) stateHolder.entry;
                        Lifecycle.State state = event.getTargetState();
                        state.getClass();
                        // The owning entry and its state holder both get the new state before
                        // refresh.
                        ownerEntry.hostState = state;
                        stateHolder.hostState = event.getTargetState();
                        stateHolder.refresh();
                    }
                }
                return;
            }
            default: {
                VisibilityTracker tracker = (VisibilityTracker) target;
                // started is true between ON_START and ON_STOP; other events leave it unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    tracker.started = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.started = false;
                }
                return;
            }
        }
    }

    public CameraLifecycleObserver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
