/*
 * Reads and writes BatteryStatusDto JSON, where level, isCharging and isPowerSaveMode are all
 * required. fromJson collects boxed values while skipping unknown names. After the object ends, it
 * checks presence in the order level, isCharging, isPowerSaveMode, then calls the constructor
 * directly. There is no mask or reflection. toJson writes the three properties in the same order
 * through chained helper calls.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class BatteryStatusDtoJsonAdapter extends JsonAdapter<BatteryStatusDto> {
    public final JsonReader.Options options;
    public final JsonAdapter levelAdapter;
    /**
     * A single boolean adapter serves both isCharging and isPowerSaveMode, both when reading and
     * when writing.
     */
    public final JsonAdapter booleanAdapter;

    public BatteryStatusDtoJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings("level", "isCharging", "isPowerSaveMode");
        levelAdapter = moshi.adapter(Integer.TYPE, Failure3.NO_ANNOTATIONS, "level");
        booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.NO_ANNOTATIONS, "isCharging");
    }

    @Override
    public final BatteryStatusDto fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        reader.beginObject();
        Integer level = null;
        Boolean isCharging = null;
        Boolean isPowerSaveMode = null;
        while (reader.hasNext()) {
            // The index is the position of the matched name in options: 0 for level, 1 for
            // isCharging, 2 for isPowerSaveMode, or -1 for anything else.
            int index = reader.selectName(this.options);
            switch (index) {
                case 0: {
                    level = (Integer) levelAdapter.fromJson(reader);
                    if (level == null) {
                        throw JsonUtils.unexpectedNull("level", "level", reader);
                    }
                    break;
                }
                case 1: {
                    isCharging = (Boolean) booleanAdapter.fromJson(reader);
                    if (isCharging == null) {
                        throw JsonUtils.unexpectedNull("isCharging", "isCharging", reader);
                    }
                    break;
                }
                case 2: {
                    isPowerSaveMode = (Boolean) booleanAdapter.fromJson(reader);
                    if (isPowerSaveMode == null) {
                        throw JsonUtils.unexpectedNull("isPowerSaveMode", "isPowerSaveMode", reader);
                    }
                    break;
                }
                // Unknown properties are skipped. This is the last case, so the missing break has
                // no effect.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }

        reader.endObject();
        // Only the first missing property is reported. If both level and isPowerSaveMode are
        // absent, the error names level.
        if (level == null) {
            throw JsonUtils.missingProperty("level", "level", reader);
        } else {
            int levelValue = level;
            if (isCharging == null) {
                throw JsonUtils.missingProperty("isCharging", "isCharging", reader);
            } else {
                boolean isChargingValue = isCharging;
                if (isPowerSaveMode == null) {
                    throw JsonUtils.missingProperty("isPowerSaveMode", "isPowerSaveMode", reader);
                } else {
                    boolean isPowerSaveModeValue = isPowerSaveMode;
                    return new BatteryStatusDto(levelValue, isChargingValue, isPowerSaveModeValue);
                }
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, BatteryStatusDto value) throws IOException {
        BatteryStatusDto dto = value;
        writer.getClass();
        if (dto != null) {
            writer.beginObject();
            writer.name("level");
            // The helper is given the next property name, isCharging, so no separate writer.name
            // call appears for it.
            BackCallbackSupport.writeIntAndName(dto.level, this.levelAdapter, writer, "isCharging");
            boolean isCharging = dto.isCharging;
            JsonAdapter adapter = this.booleanAdapter;
            BackCallbackSupport.writeBooleanAndName(isCharging, adapter, writer, "isPowerSaveMode");
            // No writer.endObject() call appears in this branch. The object is closed inside this
            // helper after isPowerSaveMode is written.
            CameraUtils.writeBooleanAndEndObject(dto.isPowerSaveMode, adapter, writer);
        } else {
            MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.adapterToString(38, "GeneratedJsonAdapter(BatteryStatusDto)");
    }
}
