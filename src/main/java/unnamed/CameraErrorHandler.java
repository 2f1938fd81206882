/*
 * Turns each camera state it receives into one decision and then applies it to the camera
 * provider. An error state becomes an ErrorReport unless it is judged stale. A state without an
 * error becomes a StateUpdate built from the OPEN status and snapshots of the provider's flows. A
 * report marks the camera closed, publishes an error message, and may schedule a rebind or wait
 * for the camera to return. An update sets openState, resets the rebind counter, clears the error
 * and may reopen the camera. The shared BooleanRef persists across calls.
 */
package unnamed;

import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class CameraErrorHandler implements StateConsumer {
    public final BooleanRef service;
    public final CameraState stateSource;
    public final CameraProvider viewModel;
    public final StateProvider sessionToken;

    public CameraErrorHandler(BooleanRef sawNonBind, CameraState boundState, CameraProvider callback, StateProvider lock) {
        this.service = sawNonBind;
        this.stateSource = boundState;
        this.viewModel = callback;
        this.sessionToken = lock;
    }

    @Override
    public final void accept(Object obj) {
        RecoveryKind recoveryKind;
        BooleanRef booleanRef = this.service;
        CameraState cameraState = this.stateSource;
        CameraProvider cameraProvider = this.viewModel;
        StateProvider stateProvider = this.sessionToken;
        CameraState cameraState2 = (CameraState) obj;
        RebootRequired reboot = RebootRequired.INSTANCE;
        PolicyDenied policy = PolicyDenied.INSTANCE;
        Ignored ignore = Ignored.INSTANCE;
        cameraState2.getClass();
        // Computed before the flag is updated. It is true only while no other state has been seen
        // and this state is the bound one, compared by identity. The first call with the bound
        // state gives true; once a different state arrives the flag stays set, and later bound
        // states give false.
        boolean z = !booleanRef.value && cameraState2 == cameraState;
        if (cameraState2 != cameraState) {
            booleanRef.value = true;
        }
        CameraErrorInfo cameraErrorInfo = cameraState2.error;
        Integer valueOf = cameraErrorInfo != null ? Integer.valueOf(cameraErrorInfo.code) : null;
        boolean z2 = cameraState2.status == CameraStatus.OPEN;
        // These snapshots are taken before anything changes, and the decision below uses them
        // rather than the flows' later values.
        int i = cameraProvider.rebindAttempts.get();
        boolean z3 = cameraProvider.errorState.getValue() instanceof ErrorCleared;
        boolean z4 = ((Boolean) cameraProvider.openState.getValue()).booleanValue();
        // Identity test of whether this handler's provider is still the provider's active session.
        boolean z5 = cameraProvider.activeSession == stateProvider;
        Object action;
        CameraAction verdict;
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            // A stale error is only logged below, and nothing on the provider changes.
            if (z) {
                action = ignore;
            } else {
                // Codes 5, 6 and 8 have their own recovery kinds, and codes 1, 2, 3 and 7 map to
                // CAMERAX_HANDLES. Any other code gets REBIND while fewer than three rebinds have
                // been tried. For example, code 4 with two attempts gives REBIND, and with three
                // it gives CAMERAX_HANDLES.
                switch (intValue) {
                    case 5:
                        recoveryKind = RecoveryKind.POLICY_DENIED;
                        break;
                    case 6:
                        recoveryKind = RecoveryKind.REBOOT_REQUIRED;
                        break;
                    case 8:
                        recoveryKind = RecoveryKind.WAIT_CAMERA_ADDED;
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 7:
                        recoveryKind = RecoveryKind.CAMERAX_HANDLES;
                        break;
                    default:
                        recoveryKind = i < 3 ? RecoveryKind.REBIND : RecoveryKind.CAMERAX_HANDLES;
                        break;
                }
                // Only code 5 maps to PolicyDenied and only code 6 to RebootRequired. Every other
                // code keeps its number in an ErrorCode2.
                if (intValue == 5) {
                    verdict = policy;
                } else if (recoveryKind == RecoveryKind.REBOOT_REQUIRED) {
                    verdict = reboot;
                } else {
                    verdict = new ErrorCode2(intValue);
                }
                RecoveryPolicy policy2;
                // REBIND posts a rebind, WAIT_CAMERA_ADDED waits for the camera to be added again,
                // and every other kind only reports.
                switch (recoveryKind) {
                    case REBIND:
                        policy2 = RecoveryPolicy.PostRebind;
                        break;
                    case WAIT_CAMERA_ADDED:
                        policy2 = RecoveryPolicy.WaitCameraAdded;
                        break;
                    default:
                        policy2 = RecoveryPolicy.ReportOnly;
                        break;
                }
                // As read back below, the report's action field holds the CameraAction and its
                // verdict field holds the RecoveryKind.
                action = new ErrorReport(recoveryKind, intValue, verdict, policy2);
            }
        } else {
            // Every flag requires the OPEN status. The third also requires that the error flow is
            // not already cleared. The fourth requires that openState was false and that this
            // handler's provider is the active session, so an already-open camera or a replaced
            // session is not reopened.
            action = new StateUpdate(
                    z2,
                    z2,
                    z2 && !z3,
                    z2 && !z4 && z5);
        }
        if (action.equals(ignore)) {
            Log.d("CameraService", "Ignoring stale pre-bind camera error (code=" + (cameraState2.error != null ? Integer.valueOf(cameraState2.error.code) : null) + ")");
            return;
        }
        String logMessage;
        if (action instanceof ErrorReport) {
            ErrorReport errorReport = (ErrorReport) action;
            Log.w("CameraService", "Observed camera-state error (disabled=" + (errorReport.action instanceof PolicyDenied) + ", code=" + errorReport.code + ", verdict=" + errorReport.verdict + ")");
            // Any reported error first marks the camera as not open.
            MutableStateFlow mutableStateFlow = cameraProvider.openState;
            Boolean bool = Boolean.FALSE;
            mutableStateFlow.getClass();
            mutableStateFlow.setValue(bool);
            MutableStateFlow mutableStateFlow2 = cameraProvider.errorState;
            CameraAction cameraAction = errorReport.action;
            if (cameraAction.equals(policy)) {
                logMessage = "Camera disabled by policy (while-in-use denial)";
            } else {
                if (cameraAction.equals(reboot)) {
                    logMessage = "Camera fatal error — reboot the device";
                } else {
                    if (!(cameraAction instanceof ErrorCode2)) {
                        Errors.unreachable();
                        return;
                    }
                    logMessage = StringConcatHelper.concat(((ErrorCode2) errorReport.action).code, "Camera error, code ");
                }
            }
            RecoveryKind recoveryKind2 = errorReport.verdict;
            // The error flow receives the message paired with the recovery kind.
            ErrorMessage cameraErrorMessage = new ErrorMessage(logMessage, recoveryKind2);
            mutableStateFlow2.getClass();
            mutableStateFlow2.setValue(cameraErrorMessage);
            RecoveryPolicy recoveryPolicy = errorReport.policy;
            switch (recoveryPolicy) {
                // The counter is incremented before the rebind is posted, so the next error's
                // check against three counts this attempt.
                case PostRebind:
                    cameraProvider.rebindAttempts.incrementAndGet();
                    cameraProvider.mainHandler.post(new RebindTask(cameraProvider, (byte) 0));
                    return;
                case WaitCameraAdded:
                    // Resources are released before the callback is registered, and the callback
                    // is also stored on the provider.
                    cameraProvider.releaseResources();
                    Object systemService = cameraProvider.context.getSystemService("camera");
                    CameraManager cameraManager = systemService instanceof CameraManager ? (CameraManager) systemService : null;
                    // Without a CameraManager, the resources stay released and no callback is
                    // registered.
                    if (cameraManager == null) {
                        Log.w("CameraService", "CameraErrorPolicy: no CameraManager — cannot wait for the camera's return");
                        return;
                    }
                    CameraAvailabilityCallback availabilityCallback = new CameraAvailabilityCallback(cameraProvider, (byte) 1);
                    cameraProvider.availabilityCallback = availabilityCallback;
                    // The executor overload of registerAvailabilityCallback exists from API 28;
                    // older versions get a Handler on the main looper.
                    if (Build.VERSION.SDK_INT >= 28) {
                        cameraManager.registerAvailabilityCallback(new DispatchExecutor((byte) 1), availabilityCallback);
                    } else {
                        Handler handler = new Handler(Looper.getMainLooper());
                        cameraManager.registerAvailabilityCallback(availabilityCallback, handler);
                    }
                    Log.d("CameraService", "CameraErrorPolicy: waiting for onCameraAdded before reopening");
                    return;
                case ReportOnly:
                    break;
                default:
                    Errors.unreachable();
                    return;
            }
            return;
        }
        if (!(action instanceof StateUpdate)) {
            Errors.unreachable();
            return;
        }
        // Sets openState from the update; its old value was already read into the rebind
        // condition.
        Boolean bool2 = ((StateUpdate) action).open;
        MutableStateFlow mutableStateFlow3 = cameraProvider.openState;
        mutableStateFlow3.getClass();
        mutableStateFlow3.setValue(bool2);
        // getAndSet runs only when the update says opened, and it resets the counter to zero. The
        // log line appears only if the counter was above zero.
        if (((StateUpdate) action).opened && cameraProvider.rebindAttempts.getAndSet(0) > 0) {
            Log.d("CameraService", "CameraErrorPolicy: camera opened — rebind attempts reset");
        }
        if (((StateUpdate) action).clearError) {
            MutableStateFlow mutableStateFlow4 = cameraProvider.errorState;
            mutableStateFlow4.getClass();
            mutableStateFlow4.setValue(ErrorCleared.INSTANCE);
        }
        if (((StateUpdate) action).rebind) {
            cameraProvider.openCamera(cameraProvider.cameraId, true);
        }
    }
}
