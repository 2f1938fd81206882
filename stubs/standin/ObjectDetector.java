/*
 * Returns the preset list for every frame, whatever its pixels show.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for the on-device object detection model (MediaPipe / TFLite are not served here). It
 * "finds" in any frame the objects a test or run has put in front of the camera with
 * {@link #setDetections}; none by default.
 */
public final class ObjectDetector {
    /** One detected object: class label and score 0..1. */
    public static final class Detection {
        public final String label;
        public final float score;

        public Detection(String label, float score) {
            this.label = label;
            this.score = score;
        }
    }

    private static volatile List<Detection> scene = Collections.emptyList();

    private ObjectDetector() {
    }

    public static void setDetections(List<Detection> detections) {
        scene = new ArrayList<>(detections);
    }

    /** The objects in a frame of RGBA bytes. */
    public static List<Detection> detect(byte[] rgba, int width, int height) {
        if (rgba.length < width * height * 4) {
            throw new IllegalArgumentException("Frame smaller than " + width + "x" + height);
        }
        return scene;
    }
}
