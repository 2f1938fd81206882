/*
 * Keeps the app's one open test-pattern camera and publishes its status. openCamera opens the lens
 * the LensStore names and applies the stored settings. It then sets camera, openState and
 * errorState together under the object lock. releaseResources closes the camera, and
 * recoverProvider chains close, lens fallback and reopen. Settings reach the device either at
 * open, from the app's shutter state, or later through applySettings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import standin.TestPatternCamera;

/**
 * Holds the process camera provider: opens the camera of the lens chosen in the lens store, and
 * tells whether that lens is still there. openState is true while a camera is open; errorState holds
 * the last camera error (null when none).
 */
public final class CameraProvider {
    public final Context context;
    public final Handler mainHandler;
    public final LensStore lensStore;
    public final MutableStateFlow openState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow errorState = StateFlowKt.MutableStateFlow(null);
    /**
     * Counts recoverProvider calls, whether they succeed or not.
     */
    public final AtomicInteger rebindAttempts = new AtomicInteger();
    // The activity showing the preview; MainActivity sets it when it is created.
    public volatile Activity hostActivity;
    // Told about provider events; set by the application at start.
    public volatile Object callback;
    // Runs camera commands for the RTSP holder; set by the application at start.
    public volatile Object commandBlock;
    // The session the last open was made for.
    public volatile Object activeSession;
    /**
     * Null while no camera is open; the synchronized methods here write it.
     */
    public volatile TestPatternCamera camera;

    public CameraProvider(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lensStore = new LensStore(context);
    }

    /** Opens the camera of the selected lens; false (and errorState set) when that lens is missing. */
    public final synchronized boolean openCamera() {
        String lens = this.lensStore.selectedLens();
        TestPatternCamera opened = TestPatternCamera.open(lens);
        if (opened != null) {
            // Settings are applied before the camera is assigned, so a reader of camera never sees
            // a device opened here without its settings.
            applyCameraSettings(this.context, opened);
        }
        this.camera = opened;
        this.openState.setValue(opened != null);
        // A successful open clears any earlier error, and a failed one replaces it with
        // CAMERA_UNAVAILABLE.
        this.errorState.setValue(opened == null ? new CameraErrorState(CameraErrorReason.CAMERA_UNAVAILABLE) : null);
        Log.d("CameraProvider", "openCamera: lens=" + lens + " opened=" + (opened != null));
        return opened != null;
    }

    /**
     * Gives a freshly opened camera the stored camera settings it follows: the exposure
     * compensation index (exposure_compensation, 0 when unset; the automation's camera_ev writes it),
     * then the whole camera group (white balance, focus, HDR, frame rate, scene, night vision...).
     */
    public static void applyCameraSettings(Context context, TestPatternCamera device) {
        // Reads the current shutterState map of the app's camera UI state; the application context
        // must be MainApplication.
        applyCameraSettings(device, ((com.zenrevan.lenscast.MainApplication) context.getApplicationContext()).cameraUiState()
                .shutterState.getValue());
    }

    /** Gives the open camera the camera settings (stored key to value); with none open, nothing changes. */
    public final synchronized void applySettings(java.util.Map settings) {
        if (this.camera != null) {
            applyCameraSettings(this.camera, settings);
        }
    }

    private static void applyCameraSettings(TestPatternCamera device, java.util.Map settings) {
        Object stored = settings.get("exposure_compensation");
        // Anything but an Integer, including a missing key, counts as 0.
        int index = stored instanceof Integer ? (Integer) stored : 0;
        // Out-of-range indices are clamped, so one above MAX_EXPOSURE_INDEX is set to
        // MAX_EXPOSURE_INDEX; setControls then gets the whole map, exposure key included.
        device.setExposureCompensationIndex(Math.max(TestPatternCamera.MIN_EXPOSURE_INDEX,
                Math.min(TestPatternCamera.MAX_EXPOSURE_INDEX, index)));
        device.setControls(settings);
    }

    /** True when the lens chosen in the lens store is not among the device's cameras. */
    public final boolean isSelectedLensMissing() {
        return !TestPatternCamera.lenses().contains(this.lensStore.selectedLens());
    }

    /** Closes the camera; the provider can open one again later. */
    public final synchronized void releaseResources() {
        if (this.camera != null) {
            TestPatternCamera.close();
            this.camera = null;
        }
        // openState goes false even when nothing was open, and errorState is left unchanged.
        this.openState.setValue(Boolean.FALSE);
    }

    /**
     * Recovers after the selected lens went missing: falls back to the first lens there is, then
     * reopens. Returns whether a camera is open afterwards.
     */
    public final boolean recoverProvider() {
        releaseResources();
        // The fallback picks the first listed lens only when the stored one is gone and some lens
        // exists; otherwise the stored choice stays.
        if (isSelectedLensMissing() && !TestPatternCamera.lenses().isEmpty()) {
            this.lensStore.select(TestPatternCamera.lenses().get(0));
        }
        this.rebindAttempts.incrementAndGet();
        // Each step takes the lock on its own, and the sequence as a whole holds no lock.
        return openCamera();
    }
}
