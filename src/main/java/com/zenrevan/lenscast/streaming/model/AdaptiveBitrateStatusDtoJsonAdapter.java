/*
 * Moshi adapter that turns JSON objects into AdaptiveBitrateStatusDto and back. Reading walks the
 * object's members once and matches each name against a fixed option table. It keeps each value in
 * a nullable holder and checks that all ten properties arrived only after the object closes, then
 * calls the constructor. Unknown names are skipped, a JSON null for any property is rejected at
 * once, and a repeated name keeps its last value. Writing emits the ten properties in declaration
 * order and refuses a null DTO.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import unnamed.BuilderUtils;
import unnamed.EmptySets;
import unnamed.MetadataErrorLogger;
import unnamed.TypeResolver;

public final class AdaptiveBitrateStatusDtoJsonAdapter extends JsonAdapter<AdaptiveBitrateStatusDto> {
    /**
     * Shared delegate adapters obtained from the Moshi instance; intAdapter serves all eight int
     * properties.
     */
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter nullableStringAdapter;
    /**
     * The name order here fixes the indices that selectName returns: 0 is enabled and 9 is
     * adjustmentCount, matching the switch cases below.
     */
    public final JsonReader.Options options;

    /**
     * Each delegate is fetched once per adapter and tagged with the first property that uses it.
     * The annotation set is empty because no field carries qualifier annotations.
     */
    public AdaptiveBitrateStatusDtoJsonAdapter(Moshi moshi) {
        Class cls = Boolean.TYPE;
        EmptySets emptySets = EmptySets.emptyAnnotations;
        this.booleanAdapter = moshi.adapter(cls, emptySets, "enabled");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySets, "qualityLevel");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySets, "currentQuality");
        this.options = JsonReader.Options.of(new String[]{"enabled", "qualityLevel", "currentQuality", "targetQuality", "currentFps", "targetFps", "estimatedBandwidthKbps", "minClientThroughputKbps", "activeClients", "adjustmentCount"});
    }

    /**
     * Fails with a missing-property error if the object ends before every one of the ten
     * properties has been seen. Wrong JSON types surface as errors from the delegate adapters.
     */
    @Override
    public AdaptiveBitrateStatusDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Boolean bool = null;
        Integer num = null;
        Integer num2 = null;
        String str = null;
        Integer num3 = null;
        Integer num4 = null;
        Integer num5 = null;
        Integer num6 = null;
        Integer num7 = null;
        Integer num8 = null;
        while (true) {
            // num9 holds targetFps for this pass. Every branch except case 5 copies it back into
            // num4, so targetFps changes only when its own name is read.
            Integer num9 = num4;
            if (!reader.hasNext()) {
                reader.endObject();
                // Checks run in declaration order, so only the first absent property is reported.
                // For example, an object missing both currentFps and activeClients fails on
                // currentFps.
                if (bool == null) {
                    throw TypeResolver.missingProperty("enabled", "enabled", reader);
                } else if (str == null) {
                    throw TypeResolver.missingProperty("qualityLevel", "qualityLevel", reader);
                } else if (num == null) {
                    throw TypeResolver.missingProperty("currentQuality", "currentQuality", reader);
                } else if (num2 == null) {
                    throw TypeResolver.missingProperty("targetQuality", "targetQuality", reader);
                } else if (num3 == null) {
                    throw TypeResolver.missingProperty("currentFps", "currentFps", reader);
                } else if (num9 == null) {
                    throw TypeResolver.missingProperty("targetFps", "targetFps", reader);
                } else if (num5 == null) {
                    throw TypeResolver.missingProperty("estimatedBandwidthKbps", "estimatedBandwidthKbps", reader);
                } else if (num6 == null) {
                    throw TypeResolver.missingProperty("minClientThroughputKbps", "minClientThroughputKbps", reader);
                } else if (num7 == null) {
                    throw TypeResolver.missingProperty("activeClients", "activeClients", reader);
                } else if (num8 != null) {
                    // All ten holders are non-null here, so unboxing cannot fail.
                    return new AdaptiveBitrateStatusDto(bool.booleanValue(), str, num.intValue(), num2.intValue(), num3.intValue(), num9.intValue(), num5.intValue(), num6.intValue(), num7.intValue(), num8.intValue());
                } else {
                    throw TypeResolver.missingProperty("adjustmentCount", "adjustmentCount", reader);
                }
            } else {
                // selectName returns the option index of the next name, or -1 when the name is not
                // in the table.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown members are skipped, both name and value, so extra fields are
                        // ignored rather than failing the read.
                        reader.skipName();
                        reader.skipValue();
                        num4 = num9;
                        break;
                    case 0:
                        Boolean bool2 = (Boolean) this.booleanAdapter.fromJson(reader);
                        // A JSON null here throws at once and names the property. The
                        // missing-property checks above only catch names that never appeared.
                        if (bool2 == null) {
                            throw TypeResolver.unexpectedNull("enabled", "enabled", reader);
                        }
                        bool = bool2;
                        num4 = num9;
                        break;
                    case 1:
                        // The string delegate itself tolerates null, so the explicit check below
                        // is what makes qualityLevel non-null.
                        String str2 = (String) this.nullableStringAdapter.fromJson(reader);
                        if (str2 == null) {
                            throw TypeResolver.unexpectedNull("qualityLevel", "qualityLevel", reader);
                        }
                        str = str2;
                        num4 = num9;
                        break;
                    case 2:
                        Integer num10 = (Integer) this.intAdapter.fromJson(reader);
                        if (num10 == null) {
                            throw TypeResolver.unexpectedNull("currentQuality", "currentQuality", reader);
                        }
                        num = num10;
                        num4 = num9;
                        break;
                    case 3:
                        Integer num11 = (Integer) this.intAdapter.fromJson(reader);
                        if (num11 == null) {
                            throw TypeResolver.unexpectedNull("targetQuality", "targetQuality", reader);
                        }
                        num2 = num11;
                        num4 = num9;
                        break;
                    case 4:
                        Integer num12 = (Integer) this.intAdapter.fromJson(reader);
                        if (num12 == null) {
                            throw TypeResolver.unexpectedNull("currentFps", "currentFps", reader);
                        }
                        num3 = num12;
                        num4 = num9;
                        break;
                    case 5:
                        Integer num13 = (Integer) this.intAdapter.fromJson(reader);
                        if (num13 == null) {
                            throw TypeResolver.unexpectedNull("targetFps", "targetFps", reader);
                        }
                        // Only this case updates num4 directly; the value carries into the next
                        // pass through num9.
                        num4 = num13;
                        break;
                    case 6:
                        Integer num14 = (Integer) this.intAdapter.fromJson(reader);
                        if (num14 == null) {
                            throw TypeResolver.unexpectedNull("estimatedBandwidthKbps", "estimatedBandwidthKbps", reader);
                        }
                        num5 = num14;
                        num4 = num9;
                        break;
                    case 7:
                        Integer num15 = (Integer) this.intAdapter.fromJson(reader);
                        if (num15 == null) {
                            throw TypeResolver.unexpectedNull("minClientThroughputKbps", "minClientThroughputKbps", reader);
                        }
                        num6 = num15;
                        num4 = num9;
                        break;
                    case 8:
                        Integer num16 = (Integer) this.intAdapter.fromJson(reader);
                        if (num16 == null) {
                            throw TypeResolver.unexpectedNull("activeClients", "activeClients", reader);
                        }
                        num7 = num16;
                        num4 = num9;
                        break;
                    case 9:
                        Integer num17 = (Integer) this.intAdapter.fromJson(reader);
                        if (num17 == null) {
                            throw TypeResolver.unexpectedNull("adjustmentCount", "adjustmentCount", reader);
                        }
                        num8 = num17;
                        num4 = num9;
                        break;
                    // Reached only for indices outside the table's range; it leaves every holder
                    // unchanged.
                    default:
                        num4 = num9;
                        break;
                }
            }
        }
    }

    /**
     * Writes one JSON object with the properties in the same order as the option table.
     */
    @Override
    public void toJson(JsonWriter writer, AdaptiveBitrateStatusDto adaptiveBitrateStatusDto) throws IOException {
        if (adaptiveBitrateStatusDto != null) {
            writer.beginObject();
            writer.name("enabled");
            // The helper receives the value, the delegate, the writer and the next property name.
            // This is why qualityLevel's value on the next line needs no name call of its own, and
            // the same chaining carries through the int fields.
            BuilderUtils.writeBooleanField(adaptiveBitrateStatusDto.enabled, this.booleanAdapter, writer, "qualityLevel");
            this.nullableStringAdapter.toJson(writer, adaptiveBitrateStatusDto.qualityLevel);
            writer.name("currentQuality");
            BuilderUtils.writeIntField(adaptiveBitrateStatusDto.currentQuality, this.intAdapter, writer, "targetQuality");
            BuilderUtils.writeIntField(adaptiveBitrateStatusDto.targetQuality, this.intAdapter, writer, "currentFps");
            BuilderUtils.writeIntField(adaptiveBitrateStatusDto.currentFps, this.intAdapter, writer, "targetFps");
            BuilderUtils.writeIntField(adaptiveBitrateStatusDto.targetFps, this.intAdapter, writer, "estimatedBandwidthKbps");
            BuilderUtils.writeIntField(adaptiveBitrateStatusDto.estimatedBandwidthKbps, this.intAdapter, writer, "minClientThroughputKbps");
            BuilderUtils.writeIntField(adaptiveBitrateStatusDto.minClientThroughputKbps, this.intAdapter, writer, "activeClients");
            BuilderUtils.writeIntField(adaptiveBitrateStatusDto.activeClients, this.intAdapter, writer, "adjustmentCount");
            BuilderUtils.writeIntValue(adaptiveBitrateStatusDto.adjustmentCount, this.intAdapter, writer);
            return;
        }
        // A null DTO is refused rather than written as JSON null; callers that need nulls must
        // wrap this adapter with nullSafe().
        MetadataErrorLogger.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 46 is the character count of the label text.
        return BuilderUtils.describeAdapter(46, "GeneratedJsonAdapter(AdaptiveBitrateStatusDto)");
    }
}
