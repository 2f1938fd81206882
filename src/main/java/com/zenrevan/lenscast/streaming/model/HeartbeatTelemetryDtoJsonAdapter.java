/*
 * Converts HeartbeatTelemetryDto values to and from JSON objects with the keys armed, misses and
 * tier. armed and misses must be present and non-null. tier is optional and, unlike the others, is
 * accepted even when its JSON value is null. The mask records whether the tier key appeared: if
 * so, the three-argument constructor is used directly; otherwise a reflectively found constructor
 * receives the values plus the mask.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class HeartbeatTelemetryDtoJsonAdapter extends JsonAdapter<HeartbeatTelemetryDto> {

    /**
     * The adapter for the type of the {@code armed} property.
     */
    public final JsonAdapter<Boolean> booleanAdapter;

    /**
     * The adapter for the type of the {@code misses} property.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * The adapter for the type of the {@code tier} property.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * Options used for parsing the JSON response.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("armed", "misses", "tier");

    /**
     * The constructor used to create specific type instance.
     */
    public volatile Constructor<HeartbeatTelemetryDto> cachedConstructor;

    public HeartbeatTelemetryDtoJsonAdapter(Moshi moshi) {
        Failure3 emptySet = Failure3.NO_ANNOTATIONS;
        booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "armed");
        intAdapter = moshi.adapter(Integer.TYPE, emptySet, "misses");
        stringAdapter = moshi.adapter(String.class, emptySet, "tier");
    }

    @Override
    public final HeartbeatTelemetryDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            // Boxed for nullability checking
            Boolean armed = null;
            Integer misses = null;
            String tier = null;
            // 0xffffffff is -1, and bit 2 stands for tier, the third parameter.
            int mask = 0xffffffff;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        armed = booleanAdapter.fromJson(reader);
                        if (armed == null) {
                            throw JsonUtils.UnexpectedNull("armed", "armed", reader);
                        }
                    }
                    case 1 -> {
                        misses = intAdapter.fromJson(reader);
                        if (misses == null) {
                            throw JsonUtils.UnexpectedNull("misses", "misses", reader);
                        }
                    }
                    case 2 -> {
                        // tier has no null check, so a JSON null is stored and still clears the
                        // bit, counting as provided.
                        tier = stringAdapter.fromJson(reader);
                        mask &= 0xfffffffb;
                    }
                    default -> {
                    }
                }
            }
            reader.endObject();
            // The mask equals this value only when the tier key was read, whatever its value was.
            if (mask == 0xfffffffb) {
                // All parameters with reflection defaults are provided.
                if (armed == null) {
                    throw JsonUtils.Missing("armed", "armed", reader);
                }
                // armed and misses are unboxed only after their Missing checks, so an absent key
                // gives the Missing error, not a NullPointerException.
                boolean armed1 = armed;
                if (misses == null) {
                    throw JsonUtils.Missing("misses", "misses", reader);
                }
                int misses1 = misses;
                return new HeartbeatTelemetryDto(armed1, misses1, tier);
            }
            Constructor<HeartbeatTelemetryDto> constructor = this.cachedConstructor;
            if (constructor == null) {
                // The signature is the three properties, then the int mask and the marker type.
                constructor = HeartbeatTelemetryDto.class.getDeclaredConstructor(Boolean.TYPE, Integer.TYPE, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = constructor;
            }
            if (armed == null) {
                throw JsonUtils.Missing("armed", "armed", reader);
            }
            if (misses == null) {
                throw JsonUtils.Missing("misses", "misses", reader);
            }
            // The mask and the trailing null fill the synthetic default-arguments parameters.
            return constructor.newInstance(armed, misses, tier, mask, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, HeartbeatTelemetryDto value_) throws IOException {
        // A null value is refused here; only the tier field inside it may be null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("armed");
        booleanAdapter.toJson(writer, value_.armed);
        writer.name("misses");
        intAdapter.toJson(writer, value_.misses);
        writer.name("tier");
        // A null tier is handed to the string adapter as is; whether a null appears in the output
        // depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.tier);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(" + "HeartbeatTelemetryDto" + ")";
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original object, letting checked exceptions pass without a
        // throws clause.
        throw (T) thrown;
    }
}
