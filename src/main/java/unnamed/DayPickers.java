/*
 * Forwards a picker call to DetectionSettingsUi.daysPicker with the Compose composer unwrapped
 * from the caller's holder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import unnamed.ui.DetectionSettingsUi;

/** The day-of-week picker as the detection settings call it. */
public final class DayPickers {
    private DayPickers() {
    }

    /** The days in mask (bit 0 = Monday) as chips under title; a tap hands the day's index to onToggle. */
    public static void daysOfWeekPicker(int mask, int changed, Function1 onToggle, qo2 composer, String title) {
        // Arguments are reordered, with the title first, and the caller's changed bits are
        // replaced by 0.
        DetectionSettingsUi.daysPicker(title, mask, onToggle, composer.composer, 0);
    }
}
