package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** coil3's toImmutableList: a read-only copy of a list; the gallery's day arithmetic. */
public final class RenderHelper {
    private RenderHelper() {
    }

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
        java.time.LocalDate date = java.time.LocalDate.ofEpochDay(epochDay);
        return new int[]{date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
    }

    /** The start, in zone, of a day counted from 1970-01-01, as epoch millis. */
    public static long toEpochMillis(long epochDay, java.util.TimeZone zone) {
        return java.time.LocalDate.ofEpochDay(epochDay).atStartOfDay(zone.toZoneId()).toInstant().toEpochMilli();
    }

    /** The start, in zone, of a day counted from 1970-01-01 (the rule card's last firing). */
    public static long epochDayStartMillis(long epochDay, java.util.TimeZone zone) {
        return toEpochMillis(epochDay, zone);
    }

    /** The day, counted from 1970-01-01, that the epoch millis fall on in zone. */
    public static long toEpochDay(long millis, java.util.TimeZone zone) {
        return java.time.Instant.ofEpochMilli(millis).atZone(zone.toZoneId()).toLocalDate().toEpochDay();
    }

    /** Switch(checked, onCheckedChange, ...): a null onCheckedChange takes no input. */
    public static void toggleSwitch(boolean checked, il2 onToggle, Object modifier, Object thumbContent, boolean enabled,
            Object colors, qo2 composer, int changed, int defaults) {
        unnamed.ui.AutomationCardUi.cardSwitch(checked, onToggle == null ? null : value -> {
            onToggle.invoke(value);
            return kotlin.Unit.INSTANCE;
        }, composer.composer, 0);
    }

    /** The rule card's overflow button: the "more options" icon. */
    public static final Object menuButtonContent = new e41(-1123042100, false, new RowContent((byte) 1, false));
}
