/*
 * Reads and writes BatteryDetailDto JSON with two required fields, level and isCharging, and six
 * nullable fields. Five of the nullable fields are Integers and one is the String health. fromJson
 * collects each value into a boxed local. It also clears mask bits 5, 6 and 7 for the last three
 * counters. The ordinary constructor is used only when all three counters appeared. Any other case
 * goes through a reflective ten-argument constructor that takes the mask, and that constructor is
 * cached in a volatile field. toJson writes all eight properties in a fixed order, and nulls are
 * passed to the nullable adapters.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class BatteryDetailDtoJsonAdapter extends JsonAdapter<BatteryDetailDto> {
    public final JsonReader.Options options;
    public final JsonAdapter levelAdapter;
    public final JsonAdapter isChargingAdapter;
    /**
     * One nullable Integer adapter is shared by all five optional integer properties, even though
     * it was requested under the name temperatureTenthsC.
     */
    public final JsonAdapter integerAdapter;
    public final JsonAdapter stringAdapter;
    /**
     * Reflective constructor found on the first decode that needs it and reused after that. The
     * volatile field makes the stored reference visible to other threads.
     */
    public volatile Constructor constructor;

    public BatteryDetailDtoJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings(
            "level",
            "isCharging",
            "temperatureTenthsC",
            "voltageMillivolts",
            "health",
            "batteryChargeCounterMah",
            "batteryCurrentMicroAmps",
            "batteryCycleCount"
        );
        levelAdapter = moshi.adapter(Integer.TYPE, Failure3.NO_ANNOTATIONS, "level");
        isChargingAdapter = moshi.adapter(Boolean.TYPE, Failure3.NO_ANNOTATIONS, "isCharging");
        integerAdapter = moshi.adapter(Integer.class, Failure3.NO_ANNOTATIONS, "temperatureTenthsC");
        stringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "health");
    }

    @Override
    public final BatteryDetailDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            reader.beginObject();
            // Each cleared bit marks a defaulted parameter that was present in the JSON.
            int mask = -1;
            // Boxed locals start as null, so after the loop a null means either "absent" or, for
            // the optional fields, "explicitly null".
            Integer level = null;
            Boolean isCharging = null;
            Integer temperatureTenthsC = null;
            Integer voltageMillivolts = null;
            String health = null;
            Integer batteryChargeCounterMah = null;
            Integer batteryCurrentMicroAmps = null;
            Integer batteryCycleCount = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                switch (index) {
                    // Only level and isCharging reject a JSON null. The optional cases below store
                    // null as it is.
                    case 0: {
                        level = (Integer) levelAdapter.fromJson(reader);
                        if (level == null) {
                            throw JsonUtils.unexpectedNull("level", "level", reader);
                        }
                        break;
                    }
                    case 1: {
                        isCharging = (Boolean) isChargingAdapter.fromJson(reader);
                        if (isCharging == null) {
                            throw JsonUtils.unexpectedNull("isCharging", "isCharging", reader);
                        }
                        break;
                    }
                    case 2: {
                        // No mask bit is cleared for temperatureTenthsC, voltageMillivolts or
                        // health, so whether they are present never changes which constructor is
                        // used.
                        temperatureTenthsC = (Integer) integerAdapter.fromJson(reader);
                        break;
                    }
                    case 3: {
                        voltageMillivolts = (Integer) integerAdapter.fromJson(reader);
                        break;
                    }
                    case 4: {
                        health = (String) stringAdapter.fromJson(reader);
                        break;
                    }
                    case 5: {
                        batteryChargeCounterMah = (Integer) integerAdapter.fromJson(reader);
                        // -33 is every bit except bit 5, which matches parameter index 5,
                        // batteryChargeCounterMah.
                        mask &= -33;
                        break;
                    }
                    case 6: {
                        batteryCurrentMicroAmps = (Integer) integerAdapter.fromJson(reader);
                        // -65 clears bit 6, for batteryCurrentMicroAmps.
                        mask &= -65;
                        break;
                    }
                    case 7: {
                        batteryCycleCount = (Integer) integerAdapter.fromJson(reader);
                        // -129 clears bit 7, for batteryCycleCount.
                        mask &= -129;
                        break;
                    }
                    // This is the last case, so falling through without a break still leaves the
                    // switch.
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                    }
                }
            }

            reader.endObject();
            // -225 is -1 with bits 5, 6 and 7 cleared, so it requires all three counters. If only
            // the first two were present, the mask is -97 and decoding takes the reflective
            // branch.
            if (mask == -225) {
                if (level == null) {
                    throw JsonUtils.missingProperty("level", "level", reader);
                }

                int levelValue = level;
                if (isCharging == null) {
                    throw JsonUtils.missingProperty("isCharging", "isCharging", reader);
                }

                boolean isChargingValue = isCharging;
                return new BatteryDetailDto(levelValue, isChargingValue, temperatureTenthsC, voltageMillivolts,
                    health,
                    batteryChargeCounterMah, batteryCurrentMicroAmps,
                    batteryCycleCount);
            } else {
                // The required-field checks come after the constructor lookup in this branch. A
                // missing level therefore still triggers the lookup once before the error is
                // thrown.
                Constructor localConstructor = this.constructor;
                if (localConstructor == null) {
                    // The parameter types follow the eight fields in declaration order, then an
                    // int for the mask and a marker class as the last parameter.
                    Class[] parameterTypes = new Class[10];
                    parameterTypes[0] = Integer.TYPE;
                    parameterTypes[1] = Boolean.TYPE;
                    parameterTypes[2] = Integer.class;
                    parameterTypes[3] = Integer.class;
                    parameterTypes[4] = String.class;
                    parameterTypes[5] = Integer.class;
                    parameterTypes[6] = Integer.class;
                    parameterTypes[7] = Integer.class;
                    parameterTypes[8] = Integer.TYPE;
                    parameterTypes[9] = JsonUtils.constructorMarker;
                    localConstructor = BatteryDetailDto.class.getDeclaredConstructor(parameterTypes);
                    this.constructor = localConstructor;
                }

                if (level == null) {
                    throw JsonUtils.missingProperty("level", "level", reader);
                }

                if (isCharging == null) {
                    throw JsonUtils.missingProperty("isCharging", "isCharging", reader);
                }

                // level and isCharging are passed boxed, and reflection unboxes them into the int
                // and boolean parameters. Each absent optional field is passed as null alongside
                // the mask.
                return (BatteryDetailDto) localConstructor.newInstance(
                    level, isCharging, temperatureTenthsC,
                    voltageMillivolts, health, batteryChargeCounterMah,
                    batteryCurrentMicroAmps, batteryCycleCount, mask, null
                );
            }
        } catch (Throwable throwable) {
            // Exceptions from the reflective lookup and from newInstance leave here without being
            // wrapped again.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, BatteryDetailDto value) throws IOException {
        BatteryDetailDto dto = value;
        writer.getClass();
        if (dto != null) {
            writer.beginObject();
            writer.name("level");
            // The helper receives the next property name, isCharging. The same chaining is used
            // with temperatureTenthsC on the following line.
            BackCallbackSupport.writeIntAndName(dto.level, levelAdapter, writer, "isCharging");
            BackCallbackSupport.writeBooleanAndName(dto.isCharging, isChargingAdapter, writer, "temperatureTenthsC");
            // The shared nullable adapter is held in a local and used for all five Integer
            // properties written below.
            JsonAdapter nullableIntAdapter = integerAdapter;
            nullableIntAdapter.toJson(writer, dto.temperatureTenthsC);
            writer.name("voltageMillivolts");
            nullableIntAdapter.toJson(writer, dto.voltageMillivolts);
            writer.name("health");
            stringAdapter.toJson(writer, dto.health);
            writer.name("batteryChargeCounterMah");
            nullableIntAdapter.toJson(writer, dto.batteryChargeCounterMah);
            writer.name("batteryCurrentMicroAmps");
            nullableIntAdapter.toJson(writer, dto.batteryCurrentMicroAmps);
            writer.name("batteryCycleCount");
            nullableIntAdapter.toJson(writer, dto.batteryCycleCount);
            writer.endObject();
        } else {
            MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.adapterToString(38, "GeneratedJsonAdapter(BatteryDetailDto)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type lets a checked exception escape a method that
        // declares only IOException.
        throw (T) thrown;
    }
}
