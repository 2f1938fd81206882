/*
 * Reads each overlay and masking key from the preferences held by a PreferencesEditor and
 * assembles one ZoneList. Booleans go through getBooleanFlag with literal defaults, while absent
 * strings and integers take the matching field of OverlaySettings.DEFAULT. Enum names are parsed
 * with valueOf, and a failure is wrapped in ResultFailure, so a bad name yields a fallback instead
 * of an exception. The zone JSON is decoded by the shared list adapter, and each MaskingZoneJson
 * becomes a MaskZone with field-by-field fallbacks.
 */
package unnamed;

import android.util.Log;

import androidx.datastore.preferences.core.Preferences;

import com.zenrevan.lenscast.data.MaskingZoneJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Builds the overlay and masking settings (a ZoneList) from stored preferences; the settings
 * API's OverlayComposite reads them through it. Each missing key falls back to a default value.
 * Masking zone JSON that fails to parse gives an empty zone list rather than an error.
 */
public final class OverlaySettingsDecoder implements ComposeFunction1 {
    /**
     * Stateless shared instance: each call reads only its argument and the static adapter.
     */
    public static final OverlaySettingsDecoder OVERLAY_SETTINGS_DECODER = new OverlaySettingsDecoder();
    /**
     * Built once from the shared Moshi instance for List<MaskingZoneJson> and reused on every
     * decode.
     */
    private static final JsonAdapter maskingZoneListAdapter = MoshiHolder.moshi.adapter(Types.newParameterizedType(List.class, MaskingZoneJson.class));

    /** obj: the PreferencesEditor of the stored preferences. */
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PreferencesEditor; any other type fails this cast with
        // ClassCastException.
        Preferences preferences = ((PreferencesEditor) obj).preferences;
        preferences.getClass();
        OverlaySettings defaults = OverlaySettings.DEFAULT;
        // Of the boolean flags, only showTimestamp defaults to true when the key is absent.
        boolean enabled = getBooleanFlag(preferences, PrefKeys.OVERLAY_ENABLED, false);
        boolean showTimestamp = getBooleanFlag(preferences, PrefKeys.OVERLAY_SHOW_TIMESTAMP, true);
        // String and Integer values are cast directly, so a stored value of another type throws
        // ClassCastException, unlike booleans.
        String timestampFormat = (String) preferences.get(PrefKeys.OVERLAY_TIMESTAMP_FORMAT);
        if (timestampFormat == null) {
            timestampFormat = defaults.timestampFormat;
        }
        boolean showBranding = getBooleanFlag(preferences, PrefKeys.OVERLAY_SHOW_BRANDING, false);
        String brandingText = (String) preferences.get(PrefKeys.OVERLAY_BRANDING_TEXT);
        if (brandingText == null) {
            brandingText = defaults.brandingText;
        }
        boolean showStatus = getBooleanFlag(preferences, PrefKeys.OVERLAY_SHOW_STATUS, false);
        boolean showIlluminance = getBooleanFlag(preferences, PrefKeys.OVERLAY_SHOW_ILLUMINANCE, false);
        boolean showCustomText = getBooleanFlag(preferences, PrefKeys.OVERLAY_SHOW_CUSTOM_TEXT, false);
        String customText = (String) preferences.get(PrefKeys.OVERLAY_CUSTOM_TEXT);
        if (customText == null) {
            customText = defaults.customText;
        }
        String positionName = (String) preferences.get(PrefKeys.OVERLAY_POSITION);
        Enum defaultPosition = OverlayPosition.TOP_LEFT;
        Enum parsedPosition;
        if (positionName != null) {
            // Unknown names fall back to the default position
            Object positionResult;
            try {
                // valueOf is case-sensitive, so a stored "top_left" fails and leads to TOP_LEFT
                // through the fallback.
                positionResult = OverlayPosition.valueOf(positionName);
            } catch (Throwable th) {
                positionResult = new ResultFailure(th);
            }
            parsedPosition = (Enum) (positionResult instanceof ResultFailure ? null : positionResult);
        } else {
            parsedPosition = null;
        }
        OverlayPosition position = (OverlayPosition) (parsedPosition != null ? parsedPosition : defaultPosition);
        Integer fontSizeValue = (Integer) preferences.get(PrefKeys.OVERLAY_FONT_SIZE);
        int fontSize = fontSizeValue != null ? fontSizeValue.intValue() : defaults.fontSize;
        String textColor = (String) preferences.get(PrefKeys.OVERLAY_TEXT_COLOR);
        if (textColor == null) {
            textColor = defaults.textColor;
        }
        String bgColor = (String) preferences.get(PrefKeys.OVERLAY_BG_COLOR);
        if (bgColor == null) {
            bgColor = defaults.backgroundColor;
        }
        Integer paddingValue = (Integer) preferences.get(PrefKeys.OVERLAY_PADDING);
        int padding = paddingValue != null ? paddingValue.intValue() : defaults.padding;
        Integer lineHeightValue = (Integer) preferences.get(PrefKeys.OVERLAY_LINE_HEIGHT);
        int lineHeight = lineHeightValue != null ? lineHeightValue.intValue() : defaults.lineHeight;
        boolean maskingEnabled = getBooleanFlag(preferences, PrefKeys.MASKING_ENABLED, false);
        String zonesJson = (String) preferences.get(PrefKeys.MASKING_ZONES);
        // The same empty list serves as both the starting value and the error result.
        List emptyZones = Collections.emptyList();
        List zones = emptyZones;
        // A null or empty string leaves zones as the shared empty list, and the adapter is never
        // called.
        if (zonesJson != null && zonesJson.length() != 0) {
            try {
                MaskingZoneDefaults defaultZone = MaskingZoneDefaults.DEFAULT;
                // A null result from the adapter leaves zones as the empty list.
                List parsedZones = (List) maskingZoneListAdapter.fromJson(zonesJson);
                if (parsedZones != null) {
                    ArrayList decodedZones = new ArrayList(CollectionUtils.sizeOrDefault(parsedZones, 10));
                    Iterator it = parsedZones.iterator();
                    while (it.hasNext()) {
                        MaskingZoneJson maskingZoneJson = (MaskingZoneJson) it.next();
                        String id = maskingZoneJson.id;
                        if (id == null) {
                            // A zone without an id gets a random UUID on every decode, so the same
                            // stored JSON read twice gives that zone different ids.
                            id = UUID.randomUUID().toString();
                            id.getClass();
                        }
                        String label = maskingZoneJson.label;
                        if (label == null) {
                            label = "";
                        }
                        Boolean enabledValue = maskingZoneJson.enabled;
                        // A missing enabled field takes the default zone's value; a missing label
                        // became "" above.
                        boolean zoneEnabled = enabledValue != null ? enabledValue : defaultZone.enabled;
                        String typeName = maskingZoneJson.type;
                        Enum type = null;
                        // Both a missing name and an unknown one end as BLACKOUT: the unknown one
                        // through parsedType's starting value, the missing one through the null
                        // check below.
                        if (typeName != null) {
                            Enum parsedType = MaskEffect.BLACKOUT;
                            Object typeResult;
                            try {
                                typeResult = MaskEffect.valueOf(typeName);
                            } catch (Throwable th2) {
                                typeResult = new ResultFailure(th2);
                            }
                            if (!(typeResult instanceof ResultFailure)) {
                                parsedType = (Enum) typeResult;
                            }
                            type = parsedType;
                        }
                        if (type == null) {
                            type = MaskEffect.BLACKOUT;
                        }
                        Double x = maskingZoneJson.x;
                        // JSON numbers arrive as Double and are narrowed to float. Each missing
                        // field falls back to the matching field of MaskingZoneDefaults.DEFAULT, one field
                        // at a time.
                        float zoneX = (float) (x != null ? x.doubleValue() : defaultZone.x);
                        Double y = maskingZoneJson.y;
                        float zoneY = (float) (y != null ? y.doubleValue() : defaultZone.y);
                        Double width = maskingZoneJson.width;
                        float zoneWidth = (float) (width != null ? width.doubleValue() : defaultZone.width);
                        Double height = maskingZoneJson.height;
                        float zoneHeight = (float) (height != null ? height.doubleValue() : defaultZone.height);
                        Integer pixelateSizeValue = maskingZoneJson.pixelateSize;
                        // pixelateSize is stored as an Integer and needs no narrowing, unlike the
                        // Double fields.
                        int pixelateSize = pixelateSizeValue != null ? pixelateSizeValue.intValue() : defaultZone.pixelateSize;
                        Double blurRadius = maskingZoneJson.blurRadius;
                        decodedZones.add(new MaskZone(id, label, zoneEnabled, (MaskEffect) type, zoneX, zoneY, zoneWidth, zoneHeight, pixelateSize, (float) (blurRadius != null ? blurRadius.doubleValue() : defaultZone.blurRadius)));
                    }
                    zones = decodedZones;
                }
            } catch (Exception e) {
                Log.e("SettingsDataStore", "Failed to parse masking zones", e);
                zones = emptyZones;
            }
        }
        // The constructor takes customText before showCustomText, the reverse of the order they
        // are read in, so keep this order when editing.
        return new ZoneList(enabled, showTimestamp, timestampFormat, showBranding, brandingText, showStatus, showIlluminance, customText, showCustomText, position, fontSize, textColor, bgColor, padding, lineHeight, maskingEnabled, zones);
    }

    /**
     * A missing key or a value that is not Boolean returns defaultValue without throwing.
     */
    private static boolean getBooleanFlag(Preferences preferences, Preferences.Key key, boolean defaultValue) {
        Object value = preferences.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
