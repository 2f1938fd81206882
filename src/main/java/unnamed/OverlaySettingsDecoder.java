package unnamed;

import android.util.Log;

import com.zenrevan.lenscast.data.MaskingZoneJson;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Builds OverlaySettings from stored preferences. Each missing key falls back to a default value.
 * Masking zone JSON that fails to parse gives an empty zone list rather than an error.
 */
public final class OverlaySettingsDecoder extends ko1 implements kn1 {
    public static final OverlaySettingsDecoder OVERLAY_SETTINGS_DECODER = new OverlaySettingsDecoder(1, JsonAdapters2.class, "decodeOverlaySettings", "decodeOverlaySettings(Landroidx/datastore/preferences/core/Preferences;)Lcom/example/lenscast/camera/model/OverlaySettings;", 1);

    @Override
    public final Object b(Object obj) {
        lv2 preferences = (lv2) obj;
        preferences.getClass();
        u62[] properties = JsonAdapters2.delegatedProperties;
        OverlaySettings defaults = OverlaySettings.DEFAULT;
        // Among the flags, only showTimestamp defaults to true when its key is missing.
        boolean enabled = MediaUtils.getBooleanFlag(preferences, LensCastHelpers.overlayEnabled, false);
        boolean showTimestamp = MediaUtils.getBooleanFlag(preferences, LensCastHelpers.overlayShowTimestamp, true);
        // Only a null value triggers the fallback to OverlaySettings.DEFAULT, so an empty string
        // that was stored is kept as is.
        String timestampFormat = (String) preferences.c(LensCastHelpers.overlayTimestampFormat);
        if (timestampFormat == null) {
            timestampFormat = defaults.timestampFormat;
        }
        boolean showBranding = MediaUtils.getBooleanFlag(preferences, LensCastHelpers.overlayShowBranding, false);
        String brandingText = (String) preferences.c(LensCastHelpers.overlayBrandingText);
        if (brandingText == null) {
            brandingText = defaults.brandingText;
        }
        boolean showStatus = MediaUtils.getBooleanFlag(preferences, LensCastHelpers.overlayShowStatus, false);
        boolean showCustomText = MediaUtils.getBooleanFlag(preferences, LensCastHelpers.overlayShowCustomText, false);
        String customText = (String) preferences.c(LensCastHelpers.overlayCustomText);
        if (customText == null) {
            customText = defaults.customText;
        }
        String positionName = (String) preferences.c(LensCastHelpers.overlayPosition);
        Enum defaultPosition = OverlayPosition.TOP_LEFT;
        Enum parsedPosition;
        if (positionName != null) {
            // Unknown names fall back to the default position
            Object positionResult;
            try {
                positionResult = OverlayPosition.valueOf(positionName);
            } catch (Throwable th) {
                positionResult = new eu3(th);
            }
            parsedPosition = (Enum) (positionResult instanceof eu3 ? null : positionResult);
        } else {
            parsedPosition = null;
        }
        OverlayPosition position = (OverlayPosition) (parsedPosition != null ? parsedPosition : defaultPosition);
        Integer fontSizeValue = (Integer) preferences.c(LensCastHelpers.overlayFontSize);
        // Stored integers are used as read, with no range check against the defaults.
        int fontSize = fontSizeValue != null ? fontSizeValue.intValue() : defaults.fontSize;
        String textColor = (String) preferences.c(LensCastHelpers.overlayTextColor);
        if (textColor == null) {
            textColor = defaults.textColor;
        }
        String bgColor = (String) preferences.c(LensCastHelpers.overlayBgColor);
        if (bgColor == null) {
            bgColor = defaults.bgColor;
        }
        Integer paddingValue = (Integer) preferences.c(LensCastHelpers.overlayPadding);
        int padding = paddingValue != null ? paddingValue.intValue() : defaults.padding;
        Integer lineHeightValue = (Integer) preferences.c(LensCastHelpers.overlayLineHeight);
        int lineHeight = lineHeightValue != null ? lineHeightValue.intValue() : defaults.lineHeight;
        boolean maskingEnabled = MediaUtils.getBooleanFlag(preferences, LensCastHelpers.maskingEnabled, false);
        String zonesJson = (String) preferences.c(LensCastHelpers.maskingZones);
        q81 emptyZones = q81.i;
        List zones = emptyZones;
        // A null or empty string leaves zones as the shared q81.i list, and the adapter is never
        // called.
        if (zonesJson != null && zonesJson.length() != 0) {
            try {
                MaskingZone defaultZone = MaskingZone.DEFAULT;
                List parsedZones = (List) ((JsonAdapter) JsonAdapters2.maskingZoneListAdapter.getValue()).fromJson(zonesJson);
                // When the adapter returns null, as it does for a JSON null, the empty list is
                // kept.
                if (parsedZones != null) {
                    ArrayList decodedZones = new ArrayList(jf0.o0(parsedZones, 10));
                    Iterator it = parsedZones.iterator();
                    while (it.hasNext()) {
                        MaskingZoneJson maskingZoneJson = (MaskingZoneJson) it.next();
                        String id = maskingZoneJson.id;
                        // A zone stored without an id gets a new random UUID on every decode, so
                        // its id is not stable across reads.
                        if (id == null) {
                            id = UUID.randomUUID().toString();
                            id.getClass();
                        }
                        String label = maskingZoneJson.label;
                        if (label == null) {
                            label = defaultZone.label;
                        }
                        Boolean enabledValue = maskingZoneJson.enabled;
                        boolean zoneEnabled = enabledValue != null ? enabledValue : defaultZone.enabled;
                        String typeName = maskingZoneJson.type;
                        Enum type = null;
                        // A missing type and an unrecognized type name both resolve to BLACKOUT.
                        if (typeName != null) {
                            Enum parsedType = MaskingZoneType.BLACKOUT;
                            Object typeResult;
                            try {
                                typeResult = MaskingZoneType.valueOf(typeName);
                            } catch (Throwable th2) {
                                typeResult = new eu3(th2);
                            }
                            if (!(typeResult instanceof eu3)) {
                                parsedType = (Enum) typeResult;
                            }
                            type = parsedType;
                        }
                        if (type == null) {
                            type = MaskingZoneType.BLACKOUT;
                        }
                        Double x = maskingZoneJson.x;
                        // JSON numbers arrive as Double and are narrowed to float. Each missing
                        // field falls back to the matching field of MaskingZone.DEFAULT, one field
                        // at a time.
                        float zoneX = (float) (x != null ? x.doubleValue() : defaultZone.x);
                        Double y = maskingZoneJson.y;
                        float zoneY = (float) (y != null ? y.doubleValue() : defaultZone.y);
                        Double width = maskingZoneJson.width;
                        float zoneWidth = (float) (width != null ? width.doubleValue() : defaultZone.width);
                        Double height = maskingZoneJson.height;
                        float zoneHeight = (float) (height != null ? height.doubleValue() : defaultZone.height);
                        Integer pixelateSizeValue = maskingZoneJson.pixelateSize;
                        int pixelateSize = pixelateSizeValue != null ? pixelateSizeValue.intValue() : defaultZone.pixelateSize;
                        Double blurRadius = maskingZoneJson.blurRadius;
                        decodedZones.add(new MaskingZone(id, label, zoneEnabled, (MaskingZoneType) type, zoneX, zoneY, zoneWidth, zoneHeight, pixelateSize, (float) (blurRadius != null ? blurRadius.doubleValue() : defaultZone.blurRadius)));
                    }
                    zones = decodedZones;
                }
            } catch (Exception e) {
                Log.e("SettingsDataStore", "Failed to parse masking zones", e);
                zones = emptyZones;
            }
        }
        // Constructor order differs from the read order above: customText comes before
        // showCustomText.
        return new OverlaySettings(enabled, showTimestamp, timestampFormat, showBranding, brandingText, showStatus, customText, showCustomText, position, fontSize, textColor, bgColor, padding, lineHeight, maskingEnabled, zones);
    }

    public OverlaySettingsDecoder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
