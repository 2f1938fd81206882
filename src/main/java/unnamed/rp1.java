/*
 * Formats elapsed milliseconds as a recording timer's text.
 */
package unnamed;

import java.util.Locale;

/** Elapsed-time text as the camera screen's recording timer shows it: m:ss, or h:mm:ss past an hour. */
public final class rp1 {
    private rp1() {
    }

    /**
     * Only whole seconds count, so 59,999 ms gives 00:59. Minutes always have two digits: 65,000
     * ms gives 01:05. 3,725,000 ms gives 1:02:05, with the hours left unpadded.
     */
    public static String a(long millis) {
        long seconds = millis / 1000L;
        long hours = seconds / 3600L;
        long minutes = seconds / 60L % 60L;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60L)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds % 60L);
    }
}
