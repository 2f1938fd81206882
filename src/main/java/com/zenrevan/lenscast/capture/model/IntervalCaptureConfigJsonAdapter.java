/*
 * Reads and writes IntervalCaptureConfig as a JSON object with the optional keys intervalSeconds,
 * totalCaptures and flashMode. fromJson records in a bit mask which keys were read. When all three
 * appear it calls the three-argument constructor; otherwise it looks up the masked constructor by
 * reflection once, caches it, and lets it substitute defaults for the missing keys. toJson always
 * writes all three keys.
 */
package com.zenrevan.lenscast.capture.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.Checks;
import unnamed.FlashMode;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtil;
import com.squareup.moshi.JsonWriter;
import unnamed.StringJoiner;
import unnamed.json.TaggedHolder;
import unnamed.Util;
import java.io.IOException;

public final class IntervalCaptureConfigJsonAdapter extends JsonAdapter<IntervalCaptureConfig> {
    /**
     * Index 0 is intervalSeconds, 1 totalCaptures and 2 flashMode, matching the branches in
     * fromJson.
     */
    public final JsonReader.Options options = TaggedHolder.fromStrings("intervalSeconds", "totalCaptures", "flashMode");

    public final JsonAdapter longAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter flashModeAdapter;
    /**
     * Cached masked constructor, volatile so one thread's lookup is visible to others.
     */
    public volatile Constructor constructorRef;

    public IntervalCaptureConfigJsonAdapter(Moshi moshi) {
        JsonUtil qualifiers = JsonUtil.NO_ANNOTATIONS;
        this.longAdapter = moshi.adapter(Long.TYPE, qualifiers, "intervalSeconds");
        this.intAdapter = moshi.adapter(Integer.TYPE, qualifiers, "totalCaptures");
        this.flashModeAdapter = moshi.adapter(FlashMode.class, qualifiers, "flashMode");
    }

    @Override
    public final String toString() {
        return StringJoiner.withCapacity(43, "GeneratedJsonAdapter(IntervalCaptureConfig)");
    }

    @Override
    public final IntervalCaptureConfig fromJson(JsonReader reader) throws IOException {
        try {
            // Placeholder values only; when a key is missing its bit stays set and the constructor
            // replaces the placeholder with 5 or 100.
            Long intervalSeconds = 0L;
            Integer totalCaptures = 0;
            reader.beginObject();
            FlashMode flashMode = null;
            // Starts with every bit set; bits 1, 2 and 4 are cleared as each property is read, and
            // a repeated key just clears the same bit again.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        intervalSeconds = (Long) this.longAdapter.fromJson(reader);
                        if (intervalSeconds == null) {
                            // An explicit JSON null fails here rather than falling back to the
                            // default.
                            throw Util.unexpectedNull("intervalSeconds", "intervalSeconds", reader);
                        }
                        mask &= ~1;
                    } else if (index == 1) {
                        totalCaptures = (Integer) this.intAdapter.fromJson(reader);
                        if (totalCaptures == null) {
                            throw Util.unexpectedNull("totalCaptures", "totalCaptures", reader);
                        }
                        mask &= ~2;
                    } else if (index == 2) {
                        flashMode = (FlashMode) this.flashModeAdapter.fromJson(reader);
                        if (flashMode == null) {
                            throw Util.unexpectedNull("flashMode", "flashMode", reader);
                        }
                        mask &= ~4;
                    }
                } else {
                    // Unknown keys are skipped together with their values.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Every property was read, so the primary constructor can be used directly.
            if (mask == -8) {
                // requireNonNull only meets the non-null parameter; flashMode was already checked
                // when it was read.
                return new IntervalCaptureConfig(intervalSeconds.longValue(), totalCaptures.intValue(),
                        Objects.requireNonNull(flashMode));
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The five types must match the masked constructor exactly: long, int, FlashMode,
                // the int mask and the marker class.
                Class[] parameterTypes = new Class[5];
                parameterTypes[0] = Long.TYPE;
                parameterTypes[1] = Integer.TYPE;
                parameterTypes[2] = FlashMode.class;
                parameterTypes[3] = Integer.TYPE;
                parameterTypes[4] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = IntervalCaptureConfig.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
            }
            // Example: an object holding only intervalSeconds 10 leaves mask at -2, so this yields
            // 10 seconds, 100 captures and FlashMode.OFF.
            Object instance = constructor.newInstance(intervalSeconds, totalCaptures, flashMode, mask, null);
            return (IntervalCaptureConfig) instance;
        } catch (Throwable thrown) {
            // Anything thrown, including reflection exceptions, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, IntervalCaptureConfig value) throws IOException {
        IntervalCaptureConfig config = value;
        if (config != null) {
            writer.beginObject();
            writer.name("intervalSeconds");
            // Each helper receives the name of the next property instead of a separate name call.
            StringJoiner.writeLongAndName(config.intervalSeconds, this.longAdapter, writer, "totalCaptures");
            StringJoiner.writeIntAndName(config.totalCaptures, this.intAdapter, writer, "flashMode");
            this.flashModeAdapter.toJson(writer, config.flashMode);
            writer.endObject();
            return;
        }
        // A null value writes nothing and is handed to Checks.throwNullPointer.
        Checks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
