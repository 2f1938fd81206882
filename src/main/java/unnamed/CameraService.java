/*
 * Tracks one bound camera and reports how it is used. evaluate reads hostState once and packs it,
 * with whether a camera is bound, into a CameraUsage. bind is the only place that sets or clears
 * camera, retryCount and errorState, and it runs under the object's lock. A successful open wraps
 * the provider's camera, zeroes the retry count and clears the error; a failed one drops the
 * camera, counts the retry and publishes CAMERA_UNAVAILABLE. zoomState builds a new flow from
 * whatever camera is bound when it is read.
 */
package unnamed;

import android.util.Log;
import android.util.Size;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.camera.lifecycle.LifecycleCamera;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Binds the camera for the preview and for background users (streaming, viewer clients,
 * recordings). evaluate() tells how the camera is used when an event comes; ActionResolver turns that
 * into what to do; bind() opens the camera of the selected lens and sets errorState (IdleState, or a
 * CameraErrorState).
 */
public final class CameraService {
    public final CameraProvider cameraProvider;
    /**
     * Replaced as a whole, never changed in place; the default is not streaming, no recordings, no
     * clients, not visible.
     */
    public volatile HostState hostState = new HostState(false, 0, 0, false, null);
    public final MutableStateHolder errorState = new MutableStateHolder(IdleState.INSTANCE);
    /**
     * Counts binds that failed in a row: two failures then a success go 1, 2, 0.
     */
    public final AtomicInteger retryCount = new AtomicInteger();
    public volatile Size pendingResolution;
    public volatile Size activeResolution;
    public volatile PreviewOutput preview;
    // The camera bound now, null when none is.
    public volatile LifecycleCamera camera;
    // The bound camera's zoom state (its ratio and bounds) as it is now; null while none is bound.
    public final FlowState zoomState = () -> StateFlowKt.MutableStateFlow(this.camera == null ? null
            : ((BoundCameraInfo) this.camera.getCameraInfo()).zoomSource.getZoomState().getValue());

    public CameraService(CameraProvider cameraProvider) {
        this.cameraProvider = cameraProvider;
    }

    public final CameraUsage evaluate(RebindTrigger event) {
        HostState state = this.hostState;
        // Viewers alone do not put the camera in use: streaming off, no recordings and three
        // clients give inUse false and clientCount 3.
        boolean inUse = state.streaming || state.recordingCount > 0;
        return new CameraUsage(event, this.camera != null, inUse, state.clientCount, state.activityVisible);
    }

    /** The lens to bind, or null when the selected lens is not on this device. */
    public final String findCamera() {
        return this.cameraProvider.isSelectedLensMissing() ? null : this.cameraProvider.lensStore.selectedLens();
    }

    public final synchronized void bind(BindAction action) {
        if (this.cameraProvider.openCamera()) {
            this.camera = new LifecycleCamera(this.cameraProvider.camera);
            this.retryCount.set(0);
            this.errorState.updateState(null, IdleState.INSTANCE);
            // A preview once made is kept over later binds, even ones that do not ask for it.
            if (action.withPreview && this.preview == null) {
                this.preview = new PreviewOutput();
            }
            Log.d("CameraService", "bind: lens " + this.camera.device.lens + " at " + this.activeResolution);
        } else {
            this.camera = null;
            this.retryCount.incrementAndGet();
            this.errorState.updateState(null, new CameraErrorState(CameraErrorReason.CAMERA_UNAVAILABLE));
        }
    }
}
