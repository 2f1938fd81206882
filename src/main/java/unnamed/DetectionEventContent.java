/*
 * Renders one list item. Given a scope, an item index, a Composer and incoming change flags, it
 * works out whether anything changed and either skips the group or shows a DetectionCard for the
 * detection at that index. The detections list is captured once and read by index on each call.
 */
package unnamed;

import com.zenrevan.lenscast.capture.DetectionEvent;

import java.util.List;
import kotlin.Unit;

public final class DetectionEventContent implements QuadFunction {
    public final List detections;

    public DetectionEventContent(List detections) { this.detections = detections; }

    @Override
    public final Object invoke(Object v, Object v1, Object v2, Object v3) {
        ComposeScope scope = (ComposeScope) v;
        int intValue = ((Number) v1).intValue();
        Composer composer = (Composer) v2;
        int intValue2 = ((Number) v3).intValue();
        // Accumulate the change flags for the scope and the item index.
        int i2 = (intValue2 & 6) == 0 ? intValue2 | (composer.changedInstance(scope) ? 4 : 2) : intValue2;
        // Bit 48 unset means the index has no known state yet, so the composer is asked whether it
        // changed: 32 if so, 16 if not.
        if ((i2 & 48) == 0) {
            i2 |= composer.changedInt(intValue) ? 32 : 16;
        }
        // With incoming flags 0 and both inputs unchanged, i2 is 2 | 16 = 18; 18 & 147 is 18, not
        // 146, so the second argument is true.
        if (!composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            // An index outside the list throws IndexOutOfBoundsException from List.get.
            Object obj = this.detections.get(intValue);
            composer.startReplaceableGroup(-2034245685);
            DetectionCard.Show((DetectionEvent) obj, composer, 0);
            composer.endReplaceableGroup(false);
        }
        return Unit.INSTANCE;
    }
}
