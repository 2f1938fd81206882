/*
 * isActive decides whether the overlay settings touch a frame at all, and buildLines produces the
 * overlay text from the ZoneList flags. SimpleDateFormat is not thread-safe, so one formatter per
 * pattern is kept in a shared map and locked while it formats.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/** The text lines of the stream overlay, and whether the overlay settings change a frame at all. */
public final class OverlaySupport {
    /** Timestamp formatters by pattern; each is used under its own monitor. */
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();

    private OverlaySupport() {
    }

    /** True when the text overlay is on, or masking is on with at least one zone. */
    public static boolean isActive(ZoneList zones) {
        // A null ZoneList counts as inactive; masking counts only when its flag is on and at least
        // one zone exists.
        return zones != null && (zones.overlayEnabled || (zones.maskingEnabled && !zones.maskingZones.isEmpty()));
    }

    /** The overlay lines in order: timestamp, branding, status, illuminance (when known), custom text. */
    public static ArrayList buildLines(ZoneList zones, int frameNumber, long timestampMs, Integer lux) {
        ArrayList lines = new ArrayList();
        if (zones.showTimestamp) {
            String line;
            try {
                // Two threads can both miss and each put a formatter; the later put wins, and each
                // thread still locks only the instance it holds.
                SimpleDateFormat format = (SimpleDateFormat) CACHE.get(zones.timestampFormat);
                if (format == null) {
                    // An invalid pattern throws here, before the put, so nothing is cached; every
                    // frame retries it and falls back to Date.toString.
                    format = new SimpleDateFormat(zones.timestampFormat, Locale.getDefault());
                    CACHE.put(zones.timestampFormat, format);
                }
                synchronized (format) {
                    line = format.format(new Date(timestampMs));
                }
            } catch (IllegalArgumentException e) {
                line = new Date(timestampMs).toString();
            }
            lines.add(line);
        }
        if (zones.showBranding && !zones.brandingText.isEmpty()) {
            lines.add(zones.brandingText);
        }
        if (zones.showStatus) {
            // A frame number of 0 or below shows plain LIVE; frame 42 shows LIVE #42.
            lines.add(frameNumber > 0 ? "LIVE #" + frameNumber : "LIVE");
        }
        if (zones.showIlluminance && lux != null) {
            lines.add(lux + " lux");
        }
        if (zones.showCustomText && !zones.customText.isEmpty()) {
            lines.add(zones.customText);
        }
        return lines;
    }
}
