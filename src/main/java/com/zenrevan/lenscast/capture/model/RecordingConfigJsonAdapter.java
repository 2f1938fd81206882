/*
 * Reads and writes RecordingConfig as a JSON object keyed by its six field names, all optional.
 * fromJson reads each recognized key into a local, clears that key's bit in a mask and skips
 * unknown keys. If all six were read it calls the six-argument constructor; otherwise the masked
 * constructor, looked up once by reflection and cached, receives the mask and fills in defaults.
 * Only startTimeMs may be JSON null, and toJson writes all six keys in declaration order.
 */
package com.zenrevan.lenscast.capture.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.Checks;
import unnamed.ColorPrinter;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtil;
import com.squareup.moshi.JsonWriter;
import unnamed.RecordingQuality;
import unnamed.RecordingTrigger;
import unnamed.StringJoiner;
import unnamed.json.TaggedHolder;
import unnamed.Util;
import java.io.IOException;

public final class RecordingConfigJsonAdapter extends JsonAdapter<RecordingConfig> {
    /**
     * Indices 0 to 5 follow the field order and map onto the switch cases in fromJson.
     */
    public final JsonReader.Options options = TaggedHolder.fromStrings("durationSeconds", "repeatIntervalSeconds",
            "quality", "includeAudio", "startTimeMs", "trigger");

    /**
     * Shared by durationSeconds and repeatIntervalSeconds.
     */
    public final JsonAdapter longAdapter;
    public final JsonAdapter qualityAdapter;
    public final JsonAdapter booleanAdapter;
    /**
     * Obtained for the boxed Long type so startTimeMs can be read and written as JSON null.
     */
    public final JsonAdapter nullableLongAdapter;
    public final JsonAdapter triggerAdapter;
    /**
     * Masked constructor cached after the first lookup; volatile so other threads see it.
     */
    public volatile Constructor constructorRef;

    public RecordingConfigJsonAdapter(Moshi moshi) {
        JsonUtil qualifiers = JsonUtil.NO_ANNOTATIONS;
        this.longAdapter = moshi.adapter(Long.TYPE, qualifiers, "durationSeconds");
        this.qualityAdapter = moshi.adapter(RecordingQuality.class, qualifiers, "quality");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, qualifiers, "includeAudio");
        this.nullableLongAdapter = moshi.adapter(Long.class, qualifiers, "startTimeMs");
        this.triggerAdapter = moshi.adapter(RecordingTrigger.class, qualifiers, "trigger");
    }

    @Override
    public final String toString() {
        return StringJoiner.withCapacity(37, "GeneratedJsonAdapter(RecordingConfig)");
    }

    @Override
    public final RecordingConfig fromJson(JsonReader reader) throws IOException {
        try {
            // Placeholders: includeAudio starts as FALSE here, but a missing includeAudio still
            // ends up true because its bit stays set and the masked constructor supplies its own
            // default. repeatIntervalSeconds starts from the same boxed 0L.
            Long durationSeconds = 0L;
            Boolean includeAudio = Boolean.FALSE;
            reader.beginObject();
            // Bits 1 to 0x20 start set and are cleared as each field is read.
            int mask = -1;
            RecordingQuality quality = null;
            Long startTimeMs = null;
            RecordingTrigger trigger = null;
            Long repeatIntervalSeconds = durationSeconds;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // An unrecognized key is skipped along with its value.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        durationSeconds = (Long) this.longAdapter.fromJson(reader);
                        if (durationSeconds == null) {
                            // An explicit JSON null for a non-null field throws instead of using
                            // the default.
                            throw Util.unexpectedNull("durationSeconds", "durationSeconds", reader);
                        }
                        mask &= ~1;
                        break;
                    case 1:
                        repeatIntervalSeconds = (Long) this.longAdapter.fromJson(reader);
                        if (repeatIntervalSeconds == null) {
                            throw Util.unexpectedNull("repeatIntervalSeconds", "repeatIntervalSeconds", reader);
                        }
                        mask &= ~2;
                        break;
                    case 2:
                        quality = (RecordingQuality) this.qualityAdapter.fromJson(reader);
                        if (quality == null) {
                            throw Util.unexpectedNull("quality", "quality", reader);
                        }
                        mask &= ~4;
                        break;
                    case 3:
                        includeAudio = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (includeAudio == null) {
                            throw Util.unexpectedNull("includeAudio", "includeAudio", reader);
                        }
                        mask &= ~8;
                        break;
                    case 4:
                        startTimeMs = (Long) this.nullableLongAdapter.fromJson(reader);
                        // The bit is cleared even when the value is null, so an explicit null and
                        // a missing key both yield a null startTimeMs.
                        mask &= ~0x10;
                        break;
                    case 5:
                        trigger = (RecordingTrigger) this.triggerAdapter.fromJson(reader);
                        if (trigger == null) {
                            throw Util.unexpectedNull("trigger", "trigger", reader);
                        }
                        mask &= ~0x20;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // Every property was read, so the primary constructor can be used directly.
            if (mask == -64) {
                // requireNonNull only meets the non-null parameter types; both values were
                // null-checked when read.
                return new RecordingConfig(durationSeconds.longValue(), repeatIntervalSeconds.longValue(),
                        Objects.requireNonNull(quality), includeAudio.booleanValue(), startTimeMs,
                        Objects.requireNonNull(trigger));
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // Eight types matching the masked constructor: startTimeMs uses Long.class while
                // the other longs use Long.TYPE, and a mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                Class[] parameterTypes = new Class[8];
                parameterTypes[0] = Long.TYPE;
                parameterTypes[1] = Long.TYPE;
                parameterTypes[2] = RecordingQuality.class;
                parameterTypes[3] = Boolean.TYPE;
                parameterTypes[4] = Long.class;
                parameterTypes[5] = RecordingTrigger.class;
                parameterTypes[6] = Integer.TYPE;
                parameterTypes[7] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = RecordingConfig.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
            }
            // Example: an object with only durationSeconds 30 leaves mask at -2, producing 30
            // seconds, repeat 0, HIGH, audio on, no start time and MANUAL.
            Object instance = constructor.newInstance(durationSeconds, repeatIntervalSeconds, quality, includeAudio,
                    startTimeMs, trigger, mask, null);
            return (RecordingConfig) instance;
        } catch (Throwable thrown) {
            // Reflection and adapter exceptions are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, RecordingConfig value) throws IOException {
        RecordingConfig config = value;
        if (config != null) {
            writer.beginObject();
            // Keys follow the order of options; the helpers receive the name of the following
            // property instead of a separate name call.
            writer.name("durationSeconds");
            JsonAdapter longAdapter = this.longAdapter;
            StringJoiner.writeLongAndName(config.durationSeconds, longAdapter, writer, "repeatIntervalSeconds");
            StringJoiner.writeLongAndName(config.repeatIntervalSeconds, longAdapter, writer, "quality");
            this.qualityAdapter.toJson(writer, config.quality);
            writer.name("includeAudio");
            ColorPrinter.writeBooleanAndName(config.includeAudio, this.booleanAdapter, writer, "startTimeMs");
            // A null startTimeMs is written as JSON null, so the key is always present.
            this.nullableLongAdapter.toJson(writer, config.startTimeMs);
            writer.name("trigger");
            this.triggerAdapter.toJson(writer, config.trigger);
            writer.endObject();
            return;
        }
        // A null config writes nothing and is handed to Checks.throwNullPointer.
        Checks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * Rethrows the given Throwable through an unchecked cast to T, so checked exceptions need no
     * throws clause; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
