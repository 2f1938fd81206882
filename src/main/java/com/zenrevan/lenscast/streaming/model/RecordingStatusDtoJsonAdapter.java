/*
 * Converts RecordingStatusDto to and from JSON with keys isRecording, elapsedSeconds, isScheduled
 * and scheduledStartTimeMs. The first two are required. The last two are optional, and a bit mask
 * records whether each was seen. When both optional keys appear, reading calls the plain
 * four-argument constructor. Otherwise it calls a cached reflective constructor that takes the
 * mask and a marker. Writing emits all four keys through the three shared adapters.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class RecordingStatusDtoJsonAdapter extends JsonAdapter<RecordingStatusDto> {

    /**
     * Lazily looked-up reflective constructor; volatile publishes it across threads, and a race
     * only repeats an equivalent lookup.
     */
    public volatile Constructor constructorRef;

    /**
     * The option indices are the switch cases, and the mask bits 0x4 and 0x8 match indices 2 and
     * 3, so reordering names requires changing both.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("isRecording", "elapsedSeconds", "isScheduled", "scheduledStartTimeMs");

    public final JsonAdapter booleanAdapter;
    public final JsonAdapter intAdapter;
    /**
     * Boxed Long, and its result is not null-checked, so scheduledStartTimeMs may be JSON null.
     */
    public final JsonAdapter nullableLongAdapter;

    public RecordingStatusDtoJsonAdapter(Moshi moshi) {
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.NO_ANNOTATIONS, "isRecording");
        this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.NO_ANNOTATIONS, "elapsedSeconds");
        this.nullableLongAdapter = moshi.adapter(Long.class, Failure3.NO_ANNOTATIONS, "scheduledStartTimeMs");
    }

    @Override
    public RecordingStatusDto fromJson(JsonReader reader) throws IOException {
        Boolean isRecording = null;
        Integer elapsedSeconds = null;
        // Starts as false rather than null, so the reflective call can pass a non-null value for
        // its boolean parameter when the key is absent; newInstance rejects null for a primitive
        // parameter.
        Boolean isScheduled = false;
        Long scheduledStartTimeMs = null;
        // All bits start set. Seeing isScheduled clears 0x4 and seeing scheduledStartTimeMs clears
        // 0x8.
        int mask = -1;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    isRecording = (Boolean) booleanAdapter.fromJson(reader);
                    if (isRecording == null) {
                        throw JsonUtils.unexpectedNull("isRecording", "isRecording", reader);
                    }
                    break;
                case 1:
                    elapsedSeconds = (Integer) intAdapter.fromJson(reader);
                    if (elapsedSeconds == null) {
                        throw JsonUtils.unexpectedNull("elapsedSeconds", "elapsedSeconds", reader);
                    }
                    break;
                case 2:
                    isScheduled = (Boolean) booleanAdapter.fromJson(reader);
                    if (isScheduled == null) {
                        throw JsonUtils.unexpectedNull("isScheduled", "isScheduled", reader);
                    }
                    mask &= ~0x4;
                    break;
                case 3:
                    scheduledStartTimeMs = (Long) nullableLongAdapter.fromJson(reader);
                    // The bit is cleared even for JSON null, so an explicit null is passed as null
                    // rather than counted as absent.
                    mask &= ~0x8;
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // ~0xC means both optional keys appeared. For example, with only isScheduled present the
        // mask is ~0x4 = -5, so the reflective path runs with bit 0x8 still set.
        if (mask == ~0xC) {
            if (isRecording == null) throw JsonUtils.missingProperty("isRecording", "isRecording", reader);
            if (elapsedSeconds == null) throw JsonUtils.missingProperty("elapsedSeconds", "elapsedSeconds", reader);
            return new RecordingStatusDto(isRecording, elapsedSeconds, isScheduled, scheduledStartTimeMs);
        }

        // Some optional properties were absent: the defaults constructor fills them in from the mask.
        try {
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter types mirror the fields: primitive boolean and int for the
                // required and isScheduled values, and boxed Long for the nullable time, followed
                // by the int mask and the marker type.
                constructor = RecordingStatusDto.class.getDeclaredConstructor(
                        boolean.class,
                        int.class,
                        boolean.class,
                        Long.class,
                        int.class,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                );
                this.constructorRef = constructor;
            }
            // These checks run inside the try, so the missingProperty exceptions leave unchanged
            // through rethrow.
            if (isRecording == null) throw JsonUtils.missingProperty("isRecording", "isRecording", reader);
            if (elapsedSeconds == null) throw JsonUtils.missingProperty("elapsedSeconds", "elapsedSeconds", reader);
            // The trailing null fills the marker parameter, and reflection unboxes isRecording,
            // elapsedSeconds and isScheduled into primitives.
            return (RecordingStatusDto) constructor.newInstance(
                    isRecording, elapsedSeconds, isScheduled, scheduledStartTimeMs, mask, null);
        } catch (Throwable thrown) {
            // Failures from the constructor lookup pass through unchanged. Exceptions from the
            // constructor body arrive wrapped in InvocationTargetException.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RecordingStatusDto value) throws IOException {
        if (value == null) {
            // Null input is refused instead of written as JSON null; nullSafe is required for
            // that.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("isRecording");
        booleanAdapter.toJson(writer, value.isRecording);
        writer.name("elapsedSeconds");
        intAdapter.toJson(writer, value.elapsedSeconds);
        writer.name("isScheduled");
        booleanAdapter.toJson(writer, value.isScheduled);
        writer.name("scheduledStartTimeMs");
        nullableLongAdapter.toJson(writer, value.scheduledStartTimeMs);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "RecordingStatusDto" + ")";
    }

    // Rethrows any throwable unchanged, including checked reflection exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased, unchecked cast rethrows the original throwable. Because T is inferred as
        // RuntimeException at the call sites, checked exceptions escape without a throws clause.
        throw (T) thrown;
    }
}
