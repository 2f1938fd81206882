/*
 * Forwards to DetectionEventsUi.DetectionEventCard with the Compose composer unwrapped from the
 * caller's holder; the caller's changed bits are replaced by 0.
 */
package unnamed;

import com.zenrevan.lenscast.capture.DetectionEvent;
import unnamed.ui.DetectionEventsUi;

/** The card of one detection event in the detection events list. */
public final class DetectionCard {
    private DetectionCard() {
    }

    public static void Show(DetectionEvent event, Composer composer, int changed) {
        DetectionEventsUi.DetectionEventCard(event, composer.composer, 0);
    }
}
