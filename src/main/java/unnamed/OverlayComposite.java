/*
 * Converts an overlay-and-masking preference between its stored ZoneList and a flat wire map of
 * settings. toWireMap reads the current value through the preference's layoutProvider and writes
 * each field under a fixed key, with masking zones serialized to a JSON string by a Moshi adapter.
 * buildUpdates builds a whole new ZoneList from a request once any of its wire keys is requested.
 * Blank strings and unparseable enum names fall back to the stored values, while booleans and
 * numbers are taken straight from the request. Instances are equal when they share the same
 * preference object and an equal key set.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.model.MaskingZoneDto;
import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class OverlayComposite implements SettingsWireMapping {
    public final Preference pref;
    public final Set<String> wireKeys;

    /**
     * Construct a bridge for {@code pref} serialising to / from {@code wireKeys}.
     */
    public OverlayComposite(Preference pref, Set<String> wireKeys) {
        this.pref = pref;
        this.wireKeys = wireKeys;
    }

    @Override
    public Map<String, Object> toWireMap(PreferencesEditor editor) {
        // Reads the value currently held for the preference through the editor.
        ZoneList v = (ZoneList) pref.layoutProvider.invoke(editor);
        JsonAdapter zonesAdapter = StreamingSettingsJsonAdapters.maskingZonesAdapter;
        ArrayList<MaskingZoneDto> zones = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(v.maskingZones, 10));
        for (MaskZone z : (Iterable<MaskZone>) v.maskingZones) {
            // The effect is written as its enum name, so MaskEffect.valueOf in buildUpdates can
            // read it back.
            zones.add(new MaskingZoneDto(
                z.id, z.label, z.enabled, z.effect.name(), z.x, z.y, z.width, z.height, z.pixelSize, z.blurStrength));
        }
        // The position is sent as its enum name, and maskingZones as a JSON string rather than a
        // nested list.
        return MathUtils.mapOf(
            new KeyedValue("overlayEnabled", v.overlayEnabled),
            new KeyedValue("showTimestamp", v.showTimestamp),
            new KeyedValue("timestampFormat", v.timestampFormat),
            new KeyedValue("showBranding", v.showBranding),
            new KeyedValue("brandingText", v.brandingText),
            new KeyedValue("showStatus", v.showStatus),
            new KeyedValue("showIlluminance", v.showIlluminance),
            new KeyedValue("showCustomText", v.showCustomText),
            new KeyedValue("customText", v.customText),
            new KeyedValue("overlayPosition", v.overlayPosition.name()),
            new KeyedValue("overlayFontSize", v.overlayFontSize),
            new KeyedValue("overlayTextColor", v.overlayTextColor),
            new KeyedValue("overlayBackgroundColor", v.overlayBackgroundColor),
            new KeyedValue("overlayPadding", v.overlayPadding),
            new KeyedValue("overlayLineHeight", v.overlayLineHeight),
            new KeyedValue("maskingEnabled", v.maskingEnabled),
            new KeyedValue("maskingZones", zonesAdapter.toJson(zones))
        );
    }

    @Override
    public List buildUpdates(StreamingSettingsDto req, Set requested, PreferencesEditor editor) {
        // The method returns on the first requested key, so a request gives at most one update
        // however many of this bridge's keys it names.
        for (Object key : wireKeys) {
            String key2 = (String) key;
            if (requested.contains(key2)) {
                JsonAdapter adapter = StreamingSettingsJsonAdapters.streamingSettingsAdapter;
                Preference pref2 = this.pref;
                // The stored value is read only to supply fallbacks for blank or invalid fields in
                // the request.
                ZoneList v = (ZoneList) pref2.layoutProvider.invoke(editor);
                
                boolean overlayEnabled = req.getOverlayEnabled();
                boolean showTimestamp = req.getShowTimestamp();
                
                String timestampFormat = req.getTimestampFormat();
                // Empty or whitespace-only formats count as absent and keep the stored format;
                // branding and custom text below are copied even when blank, so they can be
                // cleared.
                String timestampFormat2 = StringUtils.isBlank(timestampFormat) ? null : timestampFormat;
                if (timestampFormat2 == null) timestampFormat2 = v.timestampFormat;
                
                boolean showBranding = req.getShowBranding();
                String brandingText = req.getBrandingText();
                boolean showStatus = req.getShowStatus();
                boolean showIlluminance = req.getShowIlluminance();
                boolean showCustomText = req.getShowCustomText();
                String customText = req.getCustomText();
                
                String overlayPosition = req.getOverlayPosition();
                OverlayPosition overlayPosition2;
                if (overlayPosition != null) {
                    Object parsedPosition;
                    try {
                        // valueOf throws for a name with no matching constant, including one in a
                        // different case. The exception is turned into a failure marker and then
                        // null, so the stored position is kept.
                        parsedPosition = OverlayPosition.valueOf(overlayPosition);
                    } catch (Throwable e) {
                        parsedPosition = new ResultFailure(e);
                    }
                    overlayPosition2 = parsedPosition instanceof ResultFailure ? null : (OverlayPosition) parsedPosition;
                } else {
                    overlayPosition2 = null;
                }
                if (overlayPosition2 == null) overlayPosition2 = v.overlayPosition;
                
                // Numbers and flags are copied from the request as given.
                int overlayFontSize = req.getOverlayFontSize();
                
                String overlayTextColor = req.getOverlayTextColor();
                String overlayTextColor2 = StringUtils.isBlank(overlayTextColor) ? null : overlayTextColor;
                if (overlayTextColor2 == null) overlayTextColor2 = v.overlayTextColor;
                
                String overlayBackgroundColor = req.getOverlayBackgroundColor();
                String overlayBackgroundColor2 = StringUtils.isBlank(overlayBackgroundColor) ? null : overlayBackgroundColor;
                if (overlayBackgroundColor2 == null) overlayBackgroundColor2 = v.overlayBackgroundColor;
                
                int overlayPadding = req.getOverlayPadding();
                int overlayLineHeight = req.getOverlayLineHeight();
                boolean maskingEnabled = req.getMaskingEnabled();
                
                Iterable<MaskingZoneDto> iterable = req.getMaskingZones();
                ArrayList<MaskZone> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (MaskingZoneDto dto : iterable) {
                    String id = dto.id;
                    
                    // A blank or missing id gets a fresh random UUID, so every zone leaves with an
                    // id.
                    String uuid = StringUtils.isBlank(id) ? null : id;
                    if (uuid == null) {
                        uuid = UUID.randomUUID().toString();
                    }

                    // Unknown or missing mask types fall back to a blackout mask
                    String type = dto.type;
                    MaskEffect maskType = MaskEffect.BLACKOUT;
                    MaskEffect parsedType;
                    if (type != null) {
                        Object parsed;
                        try {
                            parsed = MaskEffect.valueOf(type);
                        } catch (Throwable e) {
                            parsed = new ResultFailure(e);
                        }
                        parsedType = parsed instanceof ResultFailure ? null : (MaskEffect) parsed;
                    } else {
                        parsedType = null;
                    }
                    if (parsedType != null) {
                        maskType = parsedType;
                    }
                    
                    // Coordinates, size and blur radius are narrowed from double to float.
                    MaskZone maskingZone = new MaskZone(
                        uuid, dto.label, dto.enabled, maskType,
                        (float) dto.x, (float) dto.y, (float) dto.width, (float) dto.height,
                        dto.pixelateSize, (float) dto.blurRadius
                    );
                    list.add(maskingZone);
                }

                // Replaces the whole stored value; no field of the old ZoneList survives except
                // the fallbacks chosen above.
                ZoneList newZones = new ZoneList(
                    overlayEnabled, showTimestamp, timestampFormat2, showBranding, brandingText,
                    showStatus, showIlluminance, customText, showCustomText, overlayPosition2,
                    overlayFontSize, overlayTextColor2, overlayBackgroundColor2, overlayPadding,
                    overlayLineHeight, maskingEnabled, list
                );
                // The single update pairs the preference with its new value.
                return ArrayUtils.singletonList(new PreferenceUpdate(pref2, newZones));
            }
        }
        // None of the wire keys was requested, so nothing changes.
        return Collections.emptyList();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OverlayComposite) {
                OverlayComposite overlayComposite = (OverlayComposite) obj;
                // The preference is compared by identity and the key sets by equals.
                if (this.pref == overlayComposite.pref && this.wireKeys.equals(overlayComposite.wireKeys)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal instances share the same preference object, so they also share its hashCode and
        // this sum.
        return this.wireKeys.hashCode() + (this.pref.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "OverlayComposite(pref=" + this.pref + ", wireKeys=" + this.wireKeys + ")";
    }
}
