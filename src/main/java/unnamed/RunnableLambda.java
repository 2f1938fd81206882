/*
 * Classifies one captured frame and reports whether its motion event should be suppressed. run
 * converts the ObjectDetector results into LabelScore pairs and builds the allowed labels from the
 * person, pet and vehicle switches. It keeps the labels that pass the minimum score and are
 * allowed, and calls the callback with true when none remain.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.ObjectDetector;

/**
 * Work handed to the detection session's ML thread. Kind 16 classifies one motion frame: the event
 * goes on unless the detector found no allowed class at or above the minimum score (then the
 * callback is told it was suppressed). Failures let the event through.
 */
public final class RunnableLambda implements Runnable {
    public final SessionManager2 manager;
    public final Object argument;
    public final MotionEventHandler callback;
    public final byte kind;

    public RunnableLambda(SessionManager2 manager, Object argument, MotionEventHandler callback, byte kind) {
        this.manager = manager;
        this.argument = argument;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 16 has a task; any other kind throws IllegalArgumentException from run.
        if (kind != 16) {
            throw new IllegalArgumentException("No task for kind " + kind);
        }
        FrameSnapshot frame = (FrameSnapshot) argument;
        try {
            // Settings are read when the task runs, so a change applies from the next frame
            // classified.
            DetectionSettings settings = manager.controller.settings;
            ArrayList detections = new ArrayList();
            for (ObjectDetector.Detection found : ObjectDetector.detect(frame.data, frame.width, frame.height)) {
                detections.add(new LabelScore(found.label, found.score));
            }
            ArrayList allowed = ObjectCategories.filterLabels(settings.includePersons.state.getValue(),
                    settings.includePets.state.getValue(), settings.includeVehicles.state.getValue());
            ArrayList labels = ObjectCategories.filterByConfidence(detections, settings.minScorePercent.state.getValue(), allowed);
            // True means suppress. The filtered labels are passed either way and are empty exactly
            // when suppressing.
            callback.invoke(labels.isEmpty(), labels);
        } catch (Exception e) {
            Log.w("DetectionCoordinator", "ML classification failed; failing open", e);
            // FALSE with no labels lets the event through.
            callback.invoke(Boolean.FALSE, Collections.emptyList());
        } finally {
            // Cleared on every path, or no later frame would be classified.
            manager.capturing.set(false);
        }
    }
}
