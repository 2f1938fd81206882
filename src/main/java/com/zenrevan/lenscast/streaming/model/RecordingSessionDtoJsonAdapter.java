/*
 * Converts RecordingSessionDto to and from JSON with keys id, startMs, endMs, trigger and mediaId.
 * The first four are required and non-null, while mediaId may be null or absent. When mediaId is
 * present, reading calls the plain five-argument constructor. When it is absent, reading looks up
 * a constructor that also takes an int mask and a marker, caches it in constructorRef, and calls
 * it reflectively. Writing emits all five keys through the getters.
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

public final class RecordingSessionDtoJsonAdapter extends JsonAdapter<RecordingSessionDto> {

    /**
     * Lazily cached reflective constructor; volatile gives a reading thread a fully published
     * reference. Two threads racing may both look it up, which only repeats an equivalent lookup.
     */
    public volatile Constructor constructorRef;

    public final JsonReader.Options options = StateHolder.ofStrings("id", "startMs", "endMs", "trigger", "mediaId");

    public final JsonAdapter stringAdapter;
    public final JsonAdapter longAdapter;
    /**
     * Same String type as stringAdapter, but its result is never null-checked, so a JSON null is
     * kept for mediaId.
     */
    public final JsonAdapter nullableStringAdapter;

    public RecordingSessionDtoJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "id");
        this.longAdapter = moshi.adapter(long.class, Failure3.NO_ANNOTATIONS, "startMs");
        this.nullableStringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "mediaId");
    }

    @Override
    public RecordingSessionDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        Long startMs = null;
        Long endMs = null;
        String trigger = null;
        String mediaId = null;
        // All bits start set, and only mediaId clears one (0x10, its option index 4). After the
        // loop the mask is therefore either -1 or ~0x10.
        int mask = -1;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    id = (String) stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw JsonUtils.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    startMs = (Long) longAdapter.fromJson(reader);
                    if (startMs == null) {
                        throw JsonUtils.unexpectedNull("startMs", "startMs", reader);
                    }
                    break;
                case 2:
                    endMs = (Long) longAdapter.fromJson(reader);
                    if (endMs == null) {
                        throw JsonUtils.unexpectedNull("endMs", "endMs", reader);
                    }
                    break;
                case 3:
                    trigger = (String) stringAdapter.fromJson(reader);
                    if (trigger == null) {
                        throw JsonUtils.unexpectedNull("trigger", "trigger", reader);
                    }
                    break;
                case 4:
                    mediaId = (String) nullableStringAdapter.fromJson(reader);
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through as null rather than treated as absent.
                    mask &= ~0x10;
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // ~0x10 means mediaId was present. For example,
        // {"id":"a","startMs":1,"endMs":2,"trigger":"t"} leaves the mask at -1 and takes the
        // reflective path.
        if (mask == ~0x10) {
            if (id == null) throw JsonUtils.missingProperty("id", "id", reader);
            if (startMs == null) throw JsonUtils.missingProperty("startMs", "startMs", reader);
            if (endMs == null) throw JsonUtils.missingProperty("endMs", "endMs", reader);
            if (trigger == null) throw JsonUtils.missingProperty("trigger", "trigger", reader);
            return new RecordingSessionDto(id, startMs, endMs, trigger, mediaId);
        }

        // mediaId was absent: the defaults constructor fills it in from the mask.
        try {
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list must mirror the five fields followed by the int mask and the
                // marker type. If nothing matches, getDeclaredConstructor throws
                // NoSuchMethodException, which the catch passes on unchanged.
                constructor = RecordingSessionDto.class.getDeclaredConstructor(
                        String.class,
                        long.class,
                        long.class,
                        String.class,
                        String.class,
                        int.class,
                        JsonUtils.DEFAULT_CONSTRUCTOR_MARKER
                );
                this.constructorRef = constructor;
            }
            // These checks sit inside the try, so the exceptions they raise go through the catch
            // and leave unchanged via rethrow.
            if (id == null) throw JsonUtils.missingProperty("id", "id", reader);
            if (startMs == null) throw JsonUtils.missingProperty("startMs", "startMs", reader);
            if (endMs == null) throw JsonUtils.missingProperty("endMs", "endMs", reader);
            if (trigger == null) throw JsonUtils.missingProperty("trigger", "trigger", reader);
            // The trailing null fills the marker parameter, and the boxed startMs and endMs are
            // unboxed to long by reflection.
            return (RecordingSessionDto) constructor.newInstance(id, startMs, endMs, trigger, mediaId, mask, null);
        } catch (Throwable thrown) {
            // Exceptions thrown by the constructor itself reach here wrapped in
            // InvocationTargetException by newInstance and are rethrown still wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RecordingSessionDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("startMs");
        longAdapter.toJson(writer, value.getStartMs());
        writer.name("endMs");
        longAdapter.toJson(writer, value.getEndMs());
        writer.name("trigger");
        stringAdapter.toJson(writer, value.getTrigger());
        writer.name("mediaId");
        nullableStringAdapter.toJson(writer, value.getMediaId());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "RecordingSessionDto" + ")";
    }

    // Rethrows any throwable unchanged, including checked reflection exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the throwable leaves unchanged. T is inferred
        // as RuntimeException at the call sites, letting checked exceptions escape without a
        // throws clause, and the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
