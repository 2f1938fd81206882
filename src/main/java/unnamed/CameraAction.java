/*
 * Gathers many camera screen actions in one Action, chosen by a byte id. invoke switches on
 * actionId and works on the shared CameraViewModel. Some branches act and return Unit: they toggle
 * recording, cycle or toggle the settings mode, launch coroutines in the view model's scope, copy
 * stream URLs, run or cancel the photo timer, or retry observation. Other branches return a value:
 * the camera flow state, the newest last known Location, a CaptureFlags snapshot, or the audio
 * permission value.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.zenrevan.lenscast.camera.CameraViewModel;
import com.zenrevan.lenscast.capture.model.RecordingConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CameraAction implements Action {
    /**
     * Ids 0 to 17 have their own cases. Any other value runs the audio-permission default.
     */
    public final byte actionId;
    public final CameraViewModel viewModel;

    public CameraAction(CameraViewModel cameraViewModel, byte b) {
        this.actionId = b;
        this.viewModel = cameraViewModel;
    }

    @Override
    public final Object invoke() {
        byte b = this.actionId;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        CameraViewModel cameraViewModel = this.viewModel;
        switch (b) {
            case 0:
                StreamController streamController = cameraViewModel.streamController;
                ClipSnapshot clipSnapshot = (ClipSnapshot) cameraViewModel.recordingFlow.state.getValue();
                boolean booleanValue = ((Boolean) cameraViewModel.lensFlow.state.getValue()).booleanValue();
                RecordingConfig recordingConfig = new RecordingConfig(0L, 0L, null, booleanValue, null, null, 55, null);
                TaggedHolder taggedHolder = cameraViewModel.permissionRequester;
                taggedHolder.getClass();
                clipSnapshot.getClass();
                StreamIntent streamIntent;
                // Recording toggles here. Only when recording is neither active nor stopping does
                // it notify and build StartRecording. A tap while stopping sends a stop again
                // rather than a new start.
                if (!(clipSnapshot instanceof RecordingActive) && !(clipSnapshot instanceof RecordingStopping)) {
                    taggedHolder.notifyRecording("Recording video", recordingConfig.audioEnabled);
                    streamIntent = new StartRecording(recordingConfig);
                } else {
                    streamIntent = RecordingIdle.INSTANCE;
                }
                if (streamIntent instanceof StartRecording) {
                    StreamController.start(streamController, ((StartRecording) streamIntent).config);
                } else if (streamIntent.equals(RecordingIdle.INSTANCE)) {
                    streamController.stop();
                } else {
                    CueBundleConverter.throwUnsupported();
                    return null;
                }
                obj = unit;
                return obj;
            case 1:
                SettingsController settingsController = cameraViewModel.settings;
                MutableState mutableState = settingsController.enabledState;
                List list = (List) settingsController.modes.getValue();
                // With no modes listed, enabledState just flips: true leads to DISABLED and false,
                // and false leads to ENABLED and true. Then a pending request is applied if there
                // is one. If not, a RebindIfFree request is made, and it is bound only when it
                // resolves to a BoundRequest.
                if (list.isEmpty()) {
                    FlaggedOutcome flaggedOutcome = ((Boolean) mutableState.getValue()).booleanValue() ? new FlaggedOutcome(SettingMode.DISABLED, Boolean.FALSE) : new FlaggedOutcome(SettingMode.ENABLED, Boolean.TRUE);
                    SettingMode settingMode = (SettingMode) flaggedOutcome.mode;
                    Boolean bool = (Boolean) flaggedOutcome.flag;
                    bool.getClass();
                    settingsController.currentMode = settingMode;
                    mutableState.setValue(bool);
                    ModeRequest modeRequest = settingsController.pendingRequest;
                    if (modeRequest != null) {
                        settingsController.applyRequest(modeRequest);
                    } else {
                        RequestOutcome requestFor = settingsController.requestFor(RequestPolicy.RebindIfFree);
                        RequestOutcome resolve = RequestUtils.resolve(requestFor);
                        if (resolve instanceof BoundRequest) {
                            settingsController.bindRequest((BoundRequest) resolve);
                        }
                    }
                } else {
                    // The selection cycles through the list. Example: with 3 modes, index 2
                    // becomes (2 + 1) % 3 = 0.
                    settingsController.selectIndex((((Number) settingsController.selectedModeIndex.getValue()).intValue() + 1) % list.size());
                }
                obj = unit;
                return obj;
            case 2:
                CoroutineBuilders.launch$default(ViewModelScopes.scopeFor(cameraViewModel), null, null, new CameraActionCoroutine(cameraViewModel, null, (byte) 8), 3);
                obj = unit;
                return obj;
            case 3:
                // Cases 3 and 12 run the same stream URL copy, and cases 4 and 14 the same RTSP
                // copy. Each passes the streamConfig URL and the repository flow's URL with a
                // label and a message.
                cameraViewModel.copyToClipboard(((StreamUrls) cameraViewModel.streamConfig.getValue()).streamUrl, (String) cameraViewModel.repository.streamUrlFlow.getValue(), "Stream URL", "Stream URL copied");
                obj = unit;
                return obj;
            case 4:
                cameraViewModel.copyToClipboard(((StreamUrls) cameraViewModel.streamConfig.getValue()).rtspUrl, (String) cameraViewModel.repository.rtspUrlFlow.getValue(), "RTSP URL", "RTSP URL copied");
                obj = unit;
                return obj;
            case 5:
                CoroutineBuilders.launch$default(ViewModelScopes.scopeFor(cameraViewModel), null, null, new SuspendRunner(cameraViewModel, null, (byte) 1), 3);
                obj = unit;
                return obj;
            case 6:
                int i2 = cameraViewModel.retryAttempts;
                // The count goes up before each observe, so only three retries run: at counts 0, 1
                // and 2. Nothing here resets retryAttempts.
                if (i2 < 3) {
                    cameraViewModel.retryAttempts = i2 + 1;
                    cameraViewModel.observeStreamState();
                }
                obj = unit;
                return obj;
            case 7:
                TimerMode timerMode = (TimerMode) cameraViewModel.exposureFlow.state.getValue();
                timerMode.getClass();
                TimerAction timerCancel;
                // With the timer OFF the photo is taken at once. Any other mode starts a
                // countdown.
                if (timerMode == TimerMode.OFF) {
                    timerCancel = TimerCancel.b;
                } else {
                    long delayMillis;
                    switch (timerMode) {
                        case OFF:
                            delayMillis = 0L;
                            break;
                        case THREE_SECONDS:
                            delayMillis = 3000L;
                            break;
                        case TEN_SECONDS:
                            delayMillis = 10000L;
                            break;
                        default:
                            CueBundleConverter.throwUnsupported();
                            return null;
                    }
                    long countdownMillis;
                    switch (timerMode) {
                        case OFF:
                            countdownMillis = 0L;
                            break;
                        case THREE_SECONDS:
                            countdownMillis = 3000L;
                            break;
                        case TEN_SECONDS:
                            countdownMillis = 10000L;
                            break;
                        default:
                            CueBundleConverter.throwUnsupported();
                            return null;
                    }
                    // The second argument counts seconds. Example: TEN_SECONDS gives a 10000 ms
                    // delay and 10000 / 1000 = 10.
                    timerCancel = new TimerStart(delayMillis, (int) (countdownMillis / 1000));
                }
                if (timerCancel instanceof TimerCancel) {
                    cameraViewModel.capturePhoto();
                } else if (timerCancel instanceof TimerStart) {
                    TimerStart timerStart = (TimerStart) timerCancel;
                    Job job = cameraViewModel.pendingJob;
                    // The previous countdown is cancelled so that only one runs. The new job is
                    // stored so case 11 can cancel it.
                    if (job != null) {
                        job.cancel(null);
                    }
                    cameraViewModel.pendingJob = CoroutineBuilders.launch$default(ViewModelScopes.scopeFor(cameraViewModel), null, null, new CameraCountdownLambda(cameraViewModel, timerStart, null), 3);
                } else {
                    CueBundleConverter.throwUnsupported();
                    return null;
                }
                obj = unit;
                return obj;
            case 8:
                CoroutineBuilders.launch$default(ViewModelScopes.scopeFor(cameraViewModel), null, null, new CameraModeCoroutine(cameraViewModel, null, (byte) 1), 3);
                obj = unit;
                return obj;
            case 9:
                CoroutineBuilders.launch$default(ViewModelScopes.scopeFor(cameraViewModel), null, null, new CameraModeCoroutine(cameraViewModel, null, (byte) 0), 3);
                obj = unit;
                return obj;
            case 10:
                CoroutineBuilders.launch$default(ViewModelScopes.scopeFor(cameraViewModel), null, null, new CameraActionCoroutine(cameraViewModel, null, (byte) 5), 3);
                obj = unit;
                return obj;
            case 11:
                MutableState mutableState2 = cameraViewModel.countdownState;
                // A non-null countdownState means a countdown is running. It is cancelled and both
                // the job and the state are cleared. When the state is null, nothing happens.
                if ((mutableState2.getValue() != null ? CountdownMode.CANCEL_COUNTDOWN : CountdownMode.PASS_THROUGH) == CountdownMode.CANCEL_COUNTDOWN) {
                    Job job2 = cameraViewModel.pendingJob;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    cameraViewModel.pendingJob = null;
                    mutableState2.setValue(null);
                }
                obj = unit;
                return obj;
            case 12:
                cameraViewModel.copyToClipboard(((StreamUrls) cameraViewModel.streamConfig.getValue()).streamUrl, (String) cameraViewModel.repository.streamUrlFlow.getValue(), "Stream URL", "Stream URL copied");
                obj = unit;
                return obj;
            case 13:
                // The HLS URL comes only from the repository snapshot, so the same string fills
                // both URL arguments.
                String str = cameraViewModel.repository.currentSnapshot().hlsUrl;
                cameraViewModel.copyToClipboard(str, str, "HLS URL", "HLS URL copied");
                obj = unit;
                return obj;
            case 14:
                cameraViewModel.copyToClipboard(((StreamUrls) cameraViewModel.streamConfig.getValue()).rtspUrl, (String) cameraViewModel.repository.rtspUrlFlow.getValue(), "RTSP URL", "RTSP URL copied");
                obj = unit;
                return obj;
            case 15:
                obj = cameraViewModel.cameraFlow.state.getValue();
                return obj;
            case 16:
                Context context = cameraViewModel.appContext;
                // Any non-zero result from the permission check means no location is returned.
                if (CoroutineBuilders.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    return null;
                }
                Object systemService = context.getSystemService("location");
                // A missing or unexpected location service also gives null.
                if (!(systemService instanceof LocationManager)) {
                    systemService = null;
                }
                LocationManager locationManager = (LocationManager) systemService;
                if (locationManager == null) {
                    return null;
                }
                Iterable providers = LensCastHelpers.asListOrEmpty(new String[]{"network", "gps", "passive"});
                ArrayList arrayList = new ArrayList();
                for (Object provider : providers) {
                    Object lastKnownLocation;
                    // A provider that throws is treated like one with no fix, so the remaining
                    // providers are still asked.
                    try {
                        lastKnownLocation = locationManager.getLastKnownLocation((String) provider);
                    } catch (Throwable e) {
                        lastKnownLocation = new Failure(e);
                    }
                    if (lastKnownLocation instanceof Failure) {
                        lastKnownLocation = null;
                    }
                    Location location = (Location) lastKnownLocation;
                    if (location != null) {
                        arrayList.add(location);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object candidate : arrayList) {
                    if (((Location) candidate) != null) {
                        arrayList2.add(candidate);
                    }
                }
                // keep the most recent fix
                Iterator it = arrayList2.iterator();
                // The strict < keeps the earlier provider when times are equal. Example: network
                // at 1000 and gps at 2000 returns the gps fix. When no provider had a fix, obj
                // stays null.
                if (it.hasNext()) {
                    obj = it.next();
                    if (it.hasNext()) {
                        long time = ((Location) obj).getTime();
                        do {
                            Object next = it.next();
                            long time2 = ((Location) next).getTime();
                            if (time < time2) {
                                obj = next;
                                time = time2;
                            }
                        } while (it.hasNext());
                    }
                }
                return (Location) obj;
            case 17:
                // Takes a snapshot of the three toggles, read in the order focus, white balance,
                // ISO.
                obj = new CaptureFlags(((Boolean) cameraViewModel.focusFlow.state.getValue()).booleanValue(), ((Boolean) cameraViewModel.whiteBalanceFlow.state.getValue()).booleanValue(), ((Boolean) cameraViewModel.isoFlow.state.getValue()).booleanValue());
                return obj;
            default:
                // The permission is refreshed first, so the value read afterwards is current.
                cameraViewModel.refreshAudioPermission();
                Object value = cameraViewModel.hasAudioPermission.getValue();
                // getClass throws if the permission value is null, so this branch never returns
                // null.
                value.getClass();
                obj = value;
                return obj;
        }
    }
}
