/*
 * Turns default DTO instances into maps of OpenAPI-style property schemas, keyed by JSON field
 * name. Each public *Defaults method builds one default DTO, gets its Moshi adapter and hands both
 * to toSchemaMap. toSchemaMap serializes the object to a plain JSON value map and gives every
 * field a schema with a type and a default. Numeric fields pass through applyBounds to pick up
 * minimum and maximum, string fields can pick up an enum list, and list fields an item schema. All
 * three come from lookup tables that the static initializer fills once, keyed only by field name,
 * so one entry applies to that name in every DTO.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.model.CameraSettingsDto;
import com.zenrevan.lenscast.streaming.model.MaskingZoneDto;
import com.zenrevan.lenscast.streaming.model.MotionZoneDto;
import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class OpenApiDtoSchemaMapper {
    /**
     * Moshi adapter for Map<String, Object>, created in the static initializer from the shared
     * MoshiHolder.moshi instance.
     */
    public static final JsonAdapter mapAdapter;
    /**
     * Maps a JSON field name to a Pair2 of inclusive lower and upper bounds, boxed as Integer or
     * Double; applyBounds is its only reader here.
     */
    public static final Map numericBounds;
    /**
     * Maps a string field name to the list of values its default must belong to; that list also
     * becomes the schema's enum.
     */
    public static final Map enumValues;
    /**
     * Maps a list field name to the schema placed under items; toSchemaMap returns null for a list
     * field that has no entry here.
     */
    public static final Map listItemSchemas;

    /**
     * Adds minimum and maximum to a numeric field's schema when the field has bounds, comparing as
     * doubles so Integer and Double bounds behave alike, with both ends inclusive. For example,
     * jpegQuality with a default of 85 finds bounds 10 and 100, passes and returns base plus
     * minimum 10 and maximum 100, while a default of 5 goes to ArgumentChecks.fail. A field with
     * no entry returns base unchanged.
     */
    public static Map applyBounds(String field, Number value, Map base) {
        Pair2 bounds = (Pair2) numericBounds.get(field);
        if (bounds != null) {
            double minValue = ((Number) bounds.first).doubleValue();
            double maxValue = ((Number) bounds.second).doubleValue();
            double numeric = value.doubleValue();
            if (minValue <= numeric && numeric <= maxValue) {
                Map plus = MapUtils.mapOf(new Pair2("minimum", bounds.first), new Pair2("maximum", bounds.second));
                return MapUtils.plus(base, plus);
            }
            // The message names the field, the value and the bounds pair; the null return is
            // reached only if that call comes back.
            ArgumentChecks.fail("OpenApiDtoSchemaMapper: the ", field, " default ", value, " sits outside its generated bounds ", bounds);
            return null;
        } else {
            return base;
        }
    }

    /**
     * Serializes a MotionZoneDto made by its no-argument constructor.
     */
    public static LinkedHashMap motionZoneDefaults() throws IOException {
        JsonAdapter adapter = MoshiHolder.moshi.adapter(MotionZoneDto.class);
        MotionZoneDto defaults = new MotionZoneDto();
        return toSchemaMap(adapter, defaults);
    }

    public static LinkedHashMap streamingSettingsDefaults() throws IOException {
        JsonAdapter adapter = MoshiHolder.moshi.adapter(StreamingSettingsDto.class);
        // The no-argument instance goes through OpenApiDocument.withInputFormat with the name of
        // RtspInputFormat.AUTO, and the object returned from that call is what gets serialized.
        StreamingSettingsDto copy = OpenApiDocument.withInputFormat(new StreamingSettingsDto(), RtspInputFormat.AUTO.name());
        return toSchemaMap(adapter, copy);
    }

    public static LinkedHashMap maskingZoneDefaults() throws IOException {
        JsonAdapter adapter = MoshiHolder.moshi.adapter(MaskingZoneDto.class);
        // Every constructor argument is given explicitly, so the schema's defaults come from these
        // arguments.
        MaskingZoneDto defaults = new MaskingZoneDto(null, null, false, null, 0.0, 0.0, 0.0, 0.0, 0, 0.0, 1023, null);
        return toSchemaMap(adapter, defaults);
    }

    /**
     * Converts the adapter's JSON value of defaults into a field-to-schema map, keeping the order
     * in which the serialized map yields its entries. Booleans get only type and default. Integer
     * and Long go through applyBounds as type integer, and Double as type number. Strings are
     * checked against enumValues, and lists get type array, their items schema and the list itself
     * as default. Any other value, null included, throws IllegalStateException.
     */
    public static LinkedHashMap toSchemaMap(JsonAdapter adapter, Object defaults) throws IOException {
        Object parsed = adapter.toJsonValue(defaults);
        // A null JSON value is passed to CamerabottestnoopKt.invokeRequireNotNull with a message;
        // the null return after it is reached only if that call comes back.
        if (parsed == null) {
            CamerabottestnoopKt.invokeRequireNotNull("The defaults instance serialized to a null document");
            return null;
        } else {
            // The cast requires the DTO to serialize to a JSON object.
            Map schemaMap = (Map) parsed;
            // LinkedHashMap keeps the properties in the order the serialized fields were visited.
            LinkedHashMap properties = new LinkedHashMap();

            for (Map.Entry entry : (Set<Map.Entry>) schemaMap.entrySet()) {
                String field = (String) entry.getKey();
                Object value = entry.getValue();
                Object schema;
                if (value instanceof Boolean) {
                    schema = MapUtils.mapOf(new Pair2("type", "boolean"), new Pair2("default", value));
                } else if (value instanceof Integer) {
                    Map base = MapUtils.mapOf(new Pair2("type", "integer"), new Pair2("default", value));
                    schema = applyBounds(field, (Number) value, base);
                } else if (value instanceof Long) {
                    Map base = MapUtils.mapOf(new Pair2("type", "integer"), new Pair2("default", value));
                    schema = applyBounds(field, (Number) value, base);
                } else if (value instanceof Double) {
                    Map base = MapUtils.mapOf(new Pair2("type", "number"), new Pair2("default", value));
                    schema = applyBounds(field, (Number) value, base);
                } else if (value instanceof String) {
                    String text = (String) value;
                    Map base = MapUtils.mapOf(new Pair2("type", "string"), new Pair2("default", value));
                    // Only fields named in enumValues are constrained; any other string keeps just
                    // type and default.
                    List allowed = (List) enumValues.get(field);
                    if (allowed != null) {
                        // Membership is an exact List.contains match, so a default differing only
                        // in case from an allowed name still throws here.
                        if (!allowed.contains(text)) {
                            String message = "OpenApiDtoSchemaMapper: the " + field + " default \"" + text + "\" is outside its generated enum " + allowed;
                            throw new IllegalArgumentException(message.toString());
                        }

                        // The whole allowed list goes under enum, so the schema shows every value
                        // enumValues holds for the field.
                        Map enumField = Collections.singletonMap("enum", allowed);
                        schema = MapUtils.plus(base, enumField);
                    } else {
                        schema = base;
                    }
                } else {
                    // Anything not matched above must be a list; a null value also lands here, and
                    // the message reports its class as null.
                    if (!(value instanceof List)) {
                        String message = "OpenApiDtoSchemaMapper: field " + field + " carries an unmapped wire value type (" + (value != null ? value.getClass() : null) + ")";
                        throw new IllegalStateException(message.toString());
                    }

                    Pair2 typeEntry = new Pair2("type", "array");
                    Map itemSchema = (Map) listItemSchemas.get(field);
                    // If invokeError comes back, the whole method returns null and the properties
                    // gathered so far are dropped, rather than only this field being skipped.
                    if (itemSchema == null) {
                        CamerabottestnoopKt.invokeError("OpenApiDtoSchemaMapper: no item schema mapped for the list field " + field + " — add it to listItemSchemas");
                        return null;
                    }

                    // The default is the serialized list exactly as the adapter produced it.
                    schema = MapUtils.mapOf(typeEntry, new Pair2("items", itemSchema), new Pair2("default", value));
                }

                properties.put(field, schema);
            }

            return properties;
        }
    }

    public static LinkedHashMap cameraSettingsDefaults() throws IOException {
        JsonAdapter adapter = MoshiHolder.moshi.adapter(CameraSettingsDto.class);
        // A first instance is built with the 18-argument constructor. The returned DTO comes from
        // a 16-argument constructor that copies most fields from the first and sets five positions
        // to the literals shown.
        CameraSettingsDto copy = new CameraSettingsDto(0, null, null, null, null, null, null, 0.0, 0, null, false, null, null, null, 0, false, 65535, null);
        return toSchemaMap(adapter, new CameraSettingsDto(copy.exposureCompensation, 800, 10000000L, copy.focusMode, 0.0F, copy.whiteBalance, 5500, copy.zoomRatio, copy.frameRate, copy.resolution, copy.stabilization, copy.hdrMode, "", copy.nightVisionMode, copy.outputRotation, copy.orientationLocked));
    }

    static {
        // Runs once at class initialization, so the three tables are filled before any method here
        // can read them.
        JsonAdapter adapter = MoshiHolder.moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, Object.class), Collections.emptySet(), null);
        mapAdapter = adapter;
        // Each pair links a field name to (min, max). Integer pairs serve integer fields, and
        // Double pairs serve x, y, width, height and blurRadius, all compared as doubles in
        // applyBounds.
        Pair2 portBounds = new Pair2("port", new Pair2(1024, 65535));
        Pair2 jpegQualityBounds = new Pair2("jpegQuality", new Pair2(10, 100));
        Pair2 audioBitrateBounds = new Pair2("streamAudioBitrateKbps", new Pair2(32, 320));
        Pair2 audioChannelsBounds = new Pair2("streamAudioChannels", new Pair2(1, 2));
        Pair2 rtspPortBounds = new Pair2("rtspPort", new Pair2(1024, 65535));
        Pair2 dvrSegmentsBounds = new Pair2("hlsDvrSegments", new Pair2(0, 120));
        Pair2 watchdogRetriesBounds = new Pair2("watchdogMaxRetries", new Pair2(1, 20));
        Pair2 watchdogIntervalBounds = new Pair2("watchdogCheckIntervalSeconds", new Pair2(3, 30));
        Pair2 motionSensitivityBounds = new Pair2("motionSensitivityPercent", new Pair2(1, 100));
        Pair2 motionPostRollBounds = new Pair2("motionPostRollSeconds", new Pair2(0, 120));
        Pair2 motionArmStartBounds = new Pair2("motionArmStartMinute", new Pair2(0, 1439));
        Pair2 motionArmEndBounds = new Pair2("motionArmEndMinute", new Pair2(0, 1439));
        Pair2 motionArmDaysBounds = new Pair2("motionArmDaysMask", new Pair2(1, 127));
        Pair2 soundThresholdBounds = new Pair2("soundThresholdPercent", new Pair2(1, 100));
        Pair2 quietStartBounds = new Pair2("alertQuietHoursStartMinute", new Pair2(0, 1439));
        Pair2 quietEndBounds = new Pair2("alertQuietHoursEndMinute", new Pair2(0, 1439));
        Pair2 motionCooldownBounds = new Pair2("motionCooldownSeconds", new Pair2(1, 300));
        Pair2 soundCooldownBounds = new Pair2("soundCooldownSeconds", new Pair2(1, 300));
        Pair2 soundConfidenceBounds = new Pair2("soundClassificationConfidencePercent", new Pair2(10, 95));
        Pair2 mlMinScoreBounds = new Pair2("mlMinScorePercent", new Pair2(10, 95));
        Pair2 segmentMinutesBounds = new Pair2("continuousSegmentMinutes", new Pair2(5, 60));
        Pair2 sirenDurationBounds = new Pair2("sirenDurationSeconds", new Pair2(5, 60));
        Pair2 deterrenceCooldownBounds = new Pair2("autoDeterrenceCooldownSeconds", new Pair2(30, 600));
        Pair2 mqttPortBounds = new Pair2("mqttBrokerPort", new Pair2(1, 65535));
        Pair2 captureRetentionBounds = new Pair2("captureRetentionDays", new Pair2(0, 365));
        Pair2 eventRetentionBounds = new Pair2("eventRetentionDays", new Pair2(0, 365));
        Pair2 storageQuotaBounds = new Pair2("storageQuotaMb", new Pair2(100, 32768));
        Pair2 overlayFontSizeBounds = new Pair2("overlayFontSize", new Pair2(8, 120));
        Pair2 overlayPaddingBounds = new Pair2("overlayPadding", new Pair2(0, 48));
        Pair2 overlayLineHeightBounds = new Pair2("overlayLineHeight", new Pair2(0, 32));
        Pair2 xBounds = new Pair2("x", new Pair2(0.0, (double) 1.0F));
        Pair2 yBounds = new Pair2("y", new Pair2(0.0, (double) 1.0F));
        Pair2 widthBounds = new Pair2("width", new Pair2(0.009999999776482582, (double) 1.0F));
        Pair2 heightBounds = new Pair2("height", new Pair2(0.009999999776482582, (double) 1.0F));
        Pair2 pixelateSizeBounds = new Pair2("pixelateSize", new Pair2(4, 64));
        // Keyed only by name, so any DTO with a field of one of these names gets the same range.
        numericBounds = MapUtils.mapOf(portBounds, jpegQualityBounds, audioBitrateBounds, audioChannelsBounds, rtspPortBounds,
                dvrSegmentsBounds, watchdogRetriesBounds, watchdogIntervalBounds, motionSensitivityBounds, motionPostRollBounds,
                motionArmStartBounds, motionArmEndBounds, motionArmDaysBounds, soundThresholdBounds, quietStartBounds,
                quietEndBounds, motionCooldownBounds, soundCooldownBounds, soundConfidenceBounds, mlMinScoreBounds,
                segmentMinutesBounds, sirenDurationBounds, deterrenceCooldownBounds, mqttPortBounds, captureRetentionBounds,
                eventRetentionBounds, storageQuotaBounds, overlayFontSizeBounds, overlayPaddingBounds, overlayLineHeightBounds,
                xBounds, yBounds, widthBounds, heightBounds, pixelateSizeBounds,
                new Pair2("blurRadius", new Pair2(1.0, 50.0)));
        // Enum lists are built from each enum's entries, using name() or the wire name depending
        // on the enum, so a new enum constant becomes an allowed value without editing this table.
        Iterable inputFormats = RtspInputFormat.getEntries();
        // collectionSizeOrDefault presizes the list with the collection's size, or 10 when the
        // iterable is not a collection.
        ArrayList inputFormatNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(inputFormats, 10));

        for (RtspInputFormat format : (Iterable<RtspInputFormat>) inputFormats) {
            inputFormatNames.add(format.name());
        }

        Pair2 inputFormatEntry = new Pair2("rtspInputFormat", inputFormatNames);
        Iterable profiles = VideoProfile.getEntries();
        ArrayList resolutionNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(profiles, 10));

        for (VideoProfile profile : (Iterable<VideoProfile>) profiles) {
            resolutionNames.add(profile.wireName);
        }

        Pair2 resolutionEntry = new Pair2("rtspResolution", resolutionNames);
        Iterable codecs = VideoCodec.getEntries();
        ArrayList codecNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(codecs, 10));

        for (VideoCodec codec : (Iterable<VideoCodec>) codecs) {
            codecNames.add(codec.getWireName());
        }

        Pair2 codecEntry = new Pair2("rtspVideoCodec", codecNames);
        Iterable storageTypes = RemoteStorageType.getEntries();
        ArrayList storageTypeNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(storageTypes, 10));

        for (RemoteStorageType storageType : (Iterable<RemoteStorageType>) storageTypes) {
            storageTypeNames.add(storageType.getWireName());
        }

        Pair2 backupTargetEntry = new Pair2("backupTarget", storageTypeNames);
        Iterable positions = java.util.Arrays.asList(OverlayPosition.values());
        ArrayList positionNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(positions, 10));

        for (OverlayPosition position : (Iterable<OverlayPosition>) positions) {
            positionNames.add(position.name());
        }

        Pair2 overlayPositionEntry = new Pair2("overlayPosition", positionNames);
        // mlModelState is not built from an enum here, so this fixed list of four strings is the
        // whole allowed set.
        List modelStates = kotlin.collections.CollectionsKt.listOf(new String[]{"not_downloaded", "downloading", "ready", "failed"});
        Pair2 modelStateEntry = new Pair2("mlModelState", modelStates);
        Iterable zoneTypes = java.util.Arrays.asList(MaskEffect.values());
        ArrayList zoneTypeNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(zoneTypes, 10));

        for (MaskEffect zoneType : (Iterable<MaskEffect>) zoneTypes) {
            zoneTypeNames.add(zoneType.name());
        }

        // The key type is generic, so any string field named type in any serialized DTO must be a
        // MaskEffect name.
        enumValues = MapUtils.mapOf(inputFormatEntry, resolutionEntry, codecEntry, backupTargetEntry, overlayPositionEntry, modelStateEntry, new Pair2("type", zoneTypeNames));
        // Zone lists point at the component schemas by $ref instead of inlining them; the two
        // sound class lists hold plain strings.
        Pair2 maskingZonesEntry = new Pair2("maskingZones", Collections.singletonMap("$ref", "#/components/schemas/MaskingZoneDto"));
        Pair2 motionZonesEntry = new Pair2("motionZones", Collections.singletonMap("$ref", "#/components/schemas/MotionZoneDto"));
        Pair2 allowedClassesEntry = new Pair2("soundClassificationAllowedClasses", Collections.singletonMap("type", "string"));
        Pair2 triggerClassesEntry = new Pair2("soundTriggerClasses", Collections.singletonMap("type", "string"));
        listItemSchemas = MapUtils.mapOf(maskingZonesEntry, motionZonesEntry, allowedClassesEntry, triggerClassesEntry);
    }
}
