/*
 * Static helpers for the automation and gallery screens. It holds the rule editor's label and icon
 * fields, field composables that pass picker changes on to a callback, coil3-style list copying,
 * and conversions between epoch days and epoch millis in a given zone. The static label fields are
 * fetched once, when the class is first loaded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** coil3's toImmutableList: a read-only copy of a list; the gallery's day arithmetic. */
public final class RenderHelper {
    private RenderHelper() {
    }

    /** The rule editor screen's back arrow and its button labels (composable blocks). */
    public static final Object backIcon = unnamed.ui.AutomationEditorUi.getBackIcon();
    public static final Object saveLabel = unnamed.ui.AutomationEditorUi.getSaveLabel();
    public static final Object nameLabel = unnamed.ui.AutomationEditorUi.getNameLabel();
    public static final Object addConditionLabel = unnamed.ui.AutomationEditorUi.getAddConditionLabel();
    public static final Object addActionLabel = unnamed.ui.AutomationEditorUi.getAddActionLabel();

    /** The rule editor's time of day (minutes past midnight) as HH:MM; a valid entry goes to onChange. */
    public static void timeField(int minuteOfDay, int changed, ComposeFunction1 onChange, Composer composer, String label) {
        // The lambda adapts onChange to a Kotlin function returning Unit; whatever minute the
        // picker reports goes to onChange unchanged.
        unnamed.ui.AutomationEditorUi.minutePicker(minuteOfDay, minute -> {
            onChange.invoke(minute);
            return kotlin.Unit.INSTANCE;
        }, label, composer.composer, 0);
    }

    /** The rule editor's days (bit 0 Monday), each a chip; a toggle hands the new mask to onChange. */
    public static void daysField(int daysMask, int changed, ComposeFunction1 onChange, Composer composer, String title) {
        unnamed.ui.AutomationEditorUi.daysPicker(daysMask, mask -> {
            onChange.invoke(mask);
            return kotlin.Unit.INSTANCE;
        }, title, composer.composer, 0);
    }

    /**
     * Sizes 0 and 1 return fixed read-only lists, and larger lists are copied first, so later
     * changes to the source never show through.
     */
    public static <T> List<T> toImmutableList(List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return Collections.unmodifiableList(new ArrayList<>(list));
        }
    }

    /** The year, month (1-12) and day of a day counted from 1970-01-01 (the gallery's day groups). */
    public static int[] toDateParts(Long epochDay) {
        // epochDay is unboxed here, so it must not be null.
        java.time.LocalDate date = java.time.LocalDate.ofEpochDay(epochDay);
        return new int[]{date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
    }

    /** The start, in zone, of a day counted from 1970-01-01, as epoch millis. */
    public static long toEpochMillis(long epochDay, java.util.TimeZone zone) {
        // The day starts at local midnight in zone. Day 1 in UTC gives 86,400,000, and a zone
        // ahead of UTC gives an earlier instant.
        return java.time.LocalDate.ofEpochDay(epochDay).atStartOfDay(zone.toZoneId()).toInstant().toEpochMilli();
    }

    /** The start, in zone, of a day counted from 1970-01-01 (the rule card's last firing). */
    public static long epochDayStartMillis(long epochDay, java.util.TimeZone zone) {
        return toEpochMillis(epochDay, zone);
    }

    /** The day, counted from 1970-01-01, that the epoch millis fall on in zone. */
    public static long toEpochDay(long millis, java.util.TimeZone zone) {
        // The inverse of toEpochMillis for any instant within the day. In UTC, millis 86,399,999
        // give day 0, and millis 0 in a zone behind UTC give day -1.
        return java.time.Instant.ofEpochMilli(millis).atZone(zone.toZoneId()).toLocalDate().toEpochDay();
    }

    /** Switch(checked, onCheckedChange, ...): a null onCheckedChange takes no input. */
    public static void toggleSwitch(boolean checked, Function1 onToggle, Object modifier, Object thumbContent, boolean enabled,
            Object colors, qo2 composer, int changed, int defaults) {
        // A null onToggle is passed on as null so the switch takes no input; otherwise it is
        // wrapped to return Unit.
        unnamed.ui.AutomationCardUi.cardSwitch(checked, onToggle == null ? null : value -> {
            onToggle.invoke(value);
            return kotlin.Unit.INSTANCE;
        }, composer.composer, 0);
    }

    /** The rule card's overflow button: the "more options" icon. */
    public static final Object menuButtonContent = new e41(-1123042100, false, new RowContent((byte) 1, false));
}
