/*
 * Routes lifecycle events to one of four targets, chosen by the type byte given at construction: 0
 * for a SettingsViewModel, 1 for the MainApplication, 2 for a navigation controller, and any other
 * value for a LifecycleTracker. The target is stored as Object and cast inside onStateChanged, so
 * the byte must match the object's class or a ClassCastException follows. For the application, a
 * stop may detach the camera preview, while a resume restores or rebinds it, applies any deferred
 * resolution, and then starts or stops the server to match the enabled setting.
 */
package unnamed;

import android.util.Log;
import android.util.Size;

import androidx.lifecycle.LifecycleEventObserver;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.Iterator;

public final class LifecycleRouter implements LifecycleEventObserver {

    /**
     * Selects the branch in onStateChanged and must agree with the class of target.
     */
    public final byte type;
    public final Object target;

    public LifecycleRouter(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            case 0:
                SettingsViewModel settingsViewModel = (SettingsViewModel) obj;
                // Only ON_RESUME refreshes the battery-optimization state; every other event is
                // ignored.
                if (event == LifecycleEvent.ON_RESUME) {
                    settingsViewModel.refreshBatteryOptimizationState();
                    return;
                }
                return;
            case 1:
                MainApplication mainApplication = (MainApplication) obj;
                switch (event) {
                    case ON_STOP:
                        CameraService configHolder = mainApplication.getConfigHolder();
                        configHolder.activityVisible = false;
                        // The surface is unbound only when the camera state machine answers with
                        // DetachPreview; the null check covers a missing preview.
                        if (StateResults.actionOf(configHolder.handle(CameraEvent.ActivityStopping)).equals(DetachPreview.INSTANCE)) {
                            if (configHolder.preview != null) {
                                configHolder.preview.setSurfaceProvider(null);
                            }
                            Log.d("CameraService", "onActivityStop: detached preview surface for background operation");
                            return;
                        }
                        return;
                    case ON_RESUME:
                        CameraService configHolder2 = mainApplication.getConfigHolder();
                        configHolder2.activityVisible = true;
                        CameraAction action = StateResults.actionOf(configHolder2.handle(CameraEvent.ActivityResumed));
                        if (action.equals(ResumePreview.INSTANCE)) {
                            // A saved resolution is cleared before it is applied, so it is applied
                            // once. It then becomes the current resolution and a rebind is
                            // requested. The rebind runs only if RebindIfFree yields a Rebind
                            // action, but the new resolution is kept either way.
                            Size size = configHolder2.pendingResolution;
                            if (size != null) {
                                configHolder2.pendingResolution = null;
                                configHolder2.resolution = size;
                                CameraAction rebindAction = StateResults.actionOf(configHolder2.handle(CameraEvent.RebindIfFree));
                                if (rebindAction instanceof Rebind) {
                                    configHolder2.rebind((Rebind) rebindAction);
                                }
                                Log.d("CameraService", "applyPendingResolution: applied deferred resolution " + size);
                            }
                            Log.d("CameraService", "onActivityResume: restored preview");
                        } else if (action instanceof Rebind) {
                            configHolder2.rebind((Rebind) action);
                            Log.d("CameraService", "onActivityResume: restored preview");
                        }
                        // Runs on every resume, whatever camera action came back, bringing the
                        // server in line with the current enabled setting.
                        SettingsApplier settingsApplier = (SettingsApplier) mainApplication.settingsApplier.getValue();
                        boolean enabled = (Boolean) settingsApplier.enabled.getValue();
                        ServerController server = settingsApplier.server;
                        if (enabled) {
                            // start only when the server isn't already running
                            synchronized (server.lock) {
                                if (!server.running.get()) {
                                    server.start();
                                }
                            }
                            return;
                        } else {
                            server.stop();
                            return;
                        }
                    default:
                        return;
                }
            case 2:
                NavControllerImpl navController = (NavControllerImpl) obj;
                // The host state is recorded even with no graph set; back stack entries are
                // updated only once a graph exists.
                navController.hostLifecycleState = event.getTargetState();
                if (navController.graph != null) {
                    // Iterating a copy means any change to backQueue made during updateState
                    // cannot break this loop.
                    Iterator it = CollectionUtils.toArrayList(navController.backQueue).iterator();
                    while (it.hasNext()) {
                        NavBackStackEntry entry = (NavBackStackEntry) it.next();
                        androidx.navigation.internal.NavBackStackEntryImpl entryImpl = entry.impl;
                        entryImpl.hostLifecycleState = event.getTargetState();
                        entryImpl.updateState();
                    }
                }
                return;
            default:
                LifecycleTracker tracker = (LifecycleTracker) obj;
                // ON_START and ON_STOP toggle started; any other event leaves it unchanged.
                if (event == LifecycleEvent.ON_START) {
                    tracker.started = true;
                    return;
                } else {
                    if (event == LifecycleEvent.ON_STOP) {
                        tracker.started = false;
                        return;
                    }
                    return;
                }
        }
    }
}
