/*
 * Copies the fifteen text-overlay values out of a ZoneList into final fields, once, in the
 * constructor, so each instance is a snapshot. DEFAULT is built from ZoneList.DEFAULT during class
 * initialization, which therefore touches ZoneList first. A null ZoneList would throw at the first
 * field read.
 */
package unnamed;

/**
 * The text-overlay part of the stream's overlay settings under the names the settings DTO takes
 * its defaults by (OverlaySettings.DEFAULT.fontSize, ...). The values are those of ZoneList, which
 * holds the overlay settings; DEFAULT is ZoneList.DEFAULT's.
 */
public final class OverlaySettings {
    public static final OverlaySettings DEFAULT = new OverlaySettings(ZoneList.DEFAULT);

    public final boolean enabled;
    public final boolean showTimestamp;
    public final String timestampFormat;
    public final boolean showBranding;
    public final String brandingText;
    public final boolean showStatus;
    public final boolean showIlluminance;
    public final boolean showCustomText;
    public final String customText;
    public final OverlayPosition position;
    public final int fontSize;
    public final String textColor;
    public final String backgroundColor;
    public final int padding;
    public final int lineHeight;

    public OverlaySettings(ZoneList zones) {
        // Several names change in the copy: overlayEnabled becomes enabled and overlayPosition
        // becomes position, and the overlay prefix is dropped from font size, colours, padding and
        // line height.
        this.enabled = zones.overlayEnabled;
        this.showTimestamp = zones.showTimestamp;
        this.timestampFormat = zones.timestampFormat;
        this.showBranding = zones.showBranding;
        this.brandingText = zones.brandingText;
        this.showStatus = zones.showStatus;
        this.showIlluminance = zones.showIlluminance;
        this.showCustomText = zones.showCustomText;
        this.customText = zones.customText;
        this.position = zones.overlayPosition;
        this.fontSize = zones.overlayFontSize;
        this.textColor = zones.overlayTextColor;
        this.backgroundColor = zones.overlayBackgroundColor;
        this.padding = zones.overlayPadding;
        this.lineHeight = zones.overlayLineHeight;
    }
}
