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
}
