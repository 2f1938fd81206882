/*
 * Wraps a DetectionCoordinator2: its settings and executor are taken once at construction, while
 * the installed model is looked up on every canCapture call. Both static $default helpers forward
 * straight to the coordinator's onDetection with true as the fourth argument, ignoring their mask
 * and trailing parameter; they differ only in the labels passed. The capturing flag and
 * lastCaptureAt are the state behind the frame limits, and Frames reads the camera frame to
 * classify.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.LongAdder;

import standin.TestPatternCamera;

/**
 * The detection session in front of the coordinator: motion events (score, zones) either go to the
 * coordinator at once or, with the ML gate on and a model installed, first take one camera frame
 * (at most one a second, one at a time) for classification on the coordinator's ML thread.
 */
public final class SessionManager2 {
    public final DetectionCoordinator2 coordinator;
    public final Controller controller;
    /** Motion events that went to the ML gate. */
    public final LongAdder eventCounter = new LongAdder();
    public final Object lock = new Object();
    /**
     * The wall clock is read from ClockUtils once, so every capture time here comes from that same
     * clock instance.
     */
    public final ClockUtils.WallClock clock = ClockUtils.clock;
    /** True while a frame is being classified. */
    public final AtomicBoolean capturing = new AtomicBoolean(false);
    /** When the last frame was taken for classification (epoch ms). */
    public long lastCaptureAt;
    public final Frames frameProvider = new Frames();
    public final ExecutorService executor;

    public SessionManager2(DetectionCoordinator2 coordinator) {
        this.coordinator = coordinator;
        this.controller = new Controller(coordinator.getSettings());
        this.executor = coordinator.getExecutor();
    }

    /** Whether a detection model is installed to classify frames with. */
    public final boolean canCapture() {
        // Asked afresh on every call, so installing or removing a model takes effect on the next
        // event.
        return this.coordinator.getMotionSource().findInstalledModel() != null;
    }

    /** Hands a detection to the coordinator, which applies the arm schedule. */
    public static void reportDetection$default(SessionManager2 manager, DetectionKind kind, double score, List zones, Object unused, int mask) {
        // Passes an empty label list, so the coordinator receives the detection without ML labels.
        manager.coordinator.onDetection(kind, score, zones, true, Collections.emptyList());
    }

    /** Hands a classified motion event (zones, then the ML labels) to the coordinator. */
    public static void onDetection$default(SessionManager2 manager, DetectionKind kind, double score, List zones, List labels, int mask) {
        manager.coordinator.onDetection(kind, score, zones, true, labels);
    }

    /** The settings the gate reads (captureEnabled: the ML gate switch). */
    public static final class Controller {
        public final DetectionSettings settings;

        public Controller(DetectionSettings settings) {
            this.settings = settings;
        }
    }

    /** The open camera's current frame (null when no camera is open). */
    public static final class Frames {
        public Object current() {
            TestPatternCamera camera = TestPatternCamera.current();
            // No open camera gives null rather than an empty snapshot, so callers must check
            // before classifying.
            if (camera == null) {
                return null;
            }
            return FrameSnapshot.fromArgb(camera.nextFrame(), camera.width, camera.height);
        }
    }
}
