/*
 * Holds one immutable snapshot of the overlay and masking settings, set entirely through the
 * constructor and read through public final fields. The no-argument constructor delegates to the
 * full one with fixed values, and DEFAULT keeps one shared instance of that result. There are no
 * setters, so changing a setting means building a new ZoneList.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The overlay and privacy-masking settings of the stream: the text overlay (timestamp, branding,
 * status, illuminance, custom text; position, font size, colours "#AARRGGBB", padding, line
 * height) and the masking zones. The no-argument form is the default.
 */
public final class ZoneList {
    /**
     * Shared default instance, created once when the class loads.
     */
    public static final ZoneList DEFAULT = new ZoneList();

    public final boolean overlayEnabled;
    public final boolean showTimestamp;
    public final String timestampFormat;
    public final boolean showBranding;
    public final String brandingText;
    public final boolean showStatus;
    public final boolean showIlluminance;
    public final String customText;
    public final boolean showCustomText;
    public final OverlayPosition overlayPosition;
    public final int overlayFontSize;
    public final String overlayTextColor;
    public final String overlayBackgroundColor;
    public final int overlayPadding;
    public final int overlayLineHeight;
    public final boolean maskingEnabled;
    /**
     * Raw list of zones. The constructor keeps the reference it is given, so changes the caller
     * makes to that list show through here.
     */
    public final List maskingZones;

    public ZoneList() {
        // Defaults: overlay and masking off; timestamp on with this date pattern; top-left
        // position; font size 28; padding 8; line height 4; an immutable empty zone list.
        this(false, true, "yyyy-MM-dd HH:mm:ss", false, "LensCast", false, false, "", false, OverlayPosition.TOP_LEFT, 28, "#FFFFFF", "#80000000", 8, 4, false, Collections.emptyList());
    }

    /** customText comes before showCustomText here, unlike the settings wire order. */
    public ZoneList(boolean overlayEnabled, boolean showTimestamp, String timestampFormat, boolean showBranding, String brandingText, boolean showStatus, boolean showIlluminance, String customText, boolean showCustomText, OverlayPosition overlayPosition, int overlayFontSize, String overlayTextColor, String overlayBackgroundColor, int overlayPadding, int overlayLineHeight, boolean maskingEnabled, List maskingZones) {
        this.overlayEnabled = overlayEnabled;
        this.showTimestamp = showTimestamp;
        this.timestampFormat = timestampFormat;
        this.showBranding = showBranding;
        this.brandingText = brandingText;
        this.showStatus = showStatus;
        this.showIlluminance = showIlluminance;
        this.customText = customText;
        this.showCustomText = showCustomText;
        this.overlayPosition = overlayPosition;
        this.overlayFontSize = overlayFontSize;
        this.overlayTextColor = overlayTextColor;
        this.overlayBackgroundColor = overlayBackgroundColor;
        this.overlayPadding = overlayPadding;
        this.overlayLineHeight = overlayLineHeight;
        this.maskingEnabled = maskingEnabled;
        this.maskingZones = maskingZones;
    }
}
