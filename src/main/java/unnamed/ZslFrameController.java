/*
 * Tracks zero-shutter-lag reprocessing resources for one camera. The constructor decides support
 * from the camera's capability list, notes whether a device quirk turns the feature off, and makes
 * a three-slot image ring buffer. release closes the capture session, clears the image-reader
 * flag, closes every queued frame and closes the image writer, nulling each reference so a
 * repeated release skips those steps.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.quirk.ZslDisablerQuirk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ZslFrameController {
    public final CharacteristicsCompat cameraCharacteristics;
    public final ImageRingBuffer frameQueue;
    public final ThreadConfig threadConfig;
    public RequestBuilder imageWriter;
    public boolean capturing = false;
    public boolean stopped = false;
    public boolean zslSupported = false;
    public boolean zslDisabled = false;
    public CaptureHandle captureSession;
    public ReadyFlag imageReaderHolder;

    public ZslFrameController(CharacteristicsCompat cameraCharacteristics, ThreadConfig threadConfig) {
        boolean supported = false;
        this.cameraCharacteristics = cameraCharacteristics;
        this.threadConfig = threadConfig;
        // When the characteristics report no capability list, support stays false.
        int[] capabilities = (int[]) cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (capabilities != null) {
            for (int i : capabilities) {
                // 4 is the private reprocessing capability
                if (i == 4) {
                    supported = true;
                    break;
                }
            }
        }
        this.zslSupported = supported;
        // Only the presence of the quirk matters here, and it is recorded apart from support, so a
        // supporting device can still have the feature turned off.
        this.zslDisabled = DeviceQuirks.quirks.get(ZslDisablerQuirk.class) != null;
        // Holds up to three frames for reprocessing.
        this.frameQueue = new ImageRingBuffer(3, new ImageCloseHandler());
    }

    public final void release() {
        CaptureHandle cameraCaptureSession = this.captureSession;
        if (cameraCaptureSession != null) {
            cameraCaptureSession.close();
            this.captureSession = null;
        }
        ReadyFlag futureImageReader = this.imageReaderHolder;
        if (futureImageReader != null) {
            ((AtomicBoolean) futureImageReader.state).set(false);
            this.imageReaderHolder = null;
        }
        // Each queued image is taken and closed until the buffer is empty, so no frame stays open
        // after release.
        while (!this.frameQueue.isEmpty()) {
            ((ImageProxy) this.frameQueue.take()).close();
        }
        ImageSink cameraImageWriter = this.imageWriter;
        if (cameraImageWriter != null) {
            cameraImageWriter.close();
            this.imageWriter = null;
        }
    }
}
