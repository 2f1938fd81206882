/*
 * Reads days_mask through its text form, so both a number and a numeric string are accepted.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec;

/** The days mask of a time-window condition (bit 0 Monday); missing or not a number: every day (127), as the rule engine reads it. */
public final class DaysMasks {
    private DaysMasks() {
    }

    public static int fromSpec(AutomationConditionSpec spec) {
        Object value = spec.params.get("days_mask");
        Integer mask = value == null ? null : StringParsing.toIntOrNull(10, value.toString());
        // 127 is binary 1111111, one bit each for bits 0 through 6.
        return mask != null ? mask : 127;
    }
}
