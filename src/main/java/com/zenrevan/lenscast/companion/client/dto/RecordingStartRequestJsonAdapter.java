/*
 * Converts RecordingStartRequest objects to and from JSON objects with five nullable properties:
 * durationSeconds, repeatIntervalSeconds and startTimeMs as Long, quality as String and
 * includeAudio as Boolean. The constructor gets one Moshi adapter per value type, which every
 * property of that type shares, and a name table whose order fixes the indices that fromJson
 * switches on. fromJson reads each known property, skips any other, and records the ones that
 * appeared in a bitmask. If all five appeared it calls the public constructor; otherwise it looks
 * up a reflective constructor that also takes the mask, and caches it. toJson names all five
 * properties in the same order and passes null values to the nullable adapters as they are.
 */
package com.zenrevan.lenscast.companion.client.dto;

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

public final class RecordingStartRequestJsonAdapter extends JsonAdapter<RecordingStartRequest> {

    /**
     * fromJson fills this the first time a property is absent. It is volatile so other threads see
     * the cached Constructor, and a race between threads only repeats the lookup.
     */
    public volatile Constructor<RecordingStartRequest> constructorRef;

    public final JsonAdapter nullableBooleanAdapter;

    public final JsonAdapter nullableLongAdapter;

    public final JsonAdapter nullableStringAdapter;

    public final JsonReader.Options options;

    public RecordingStartRequestJsonAdapter(Moshi moshi) {
        // selectName returns a name's position in this list. The order here must therefore match
        // the case numbers in fromJson and the bit that each case clears.
        JsonReader.Options stateHolderOfStrings = StateHolder.ofStrings("durationSeconds", "repeatIntervalSeconds", "quality", "includeAudio", "startTimeMs");
        this.options = stateHolderOfStrings;
        // All three Long properties share this one adapter.
        this.nullableLongAdapter = moshi.adapter(Long.class, Failure3.NONE, "durationSeconds");
        this.nullableStringAdapter = moshi.adapter(String.class, Failure3.NONE, "quality");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, Failure3.NONE, "includeAudio");
    }

    @Override
    public final String toString() {
        // 43 is the length of the label text that follows.
        return BackCallbackSupport.buildString(43, "GeneratedJsonAdapter(RecordingStartRequest)");
    }

    @Override
    public final RecordingStartRequest fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Each cleared bit marks a property that was present in the JSON
            int i2 = -1;
            Long l = null;
            Long l2 = null;
            String str2 = null;
            Boolean bool = null;
            Long l3 = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // An unknown name is skipped together with its value, so extra fields do not
                    // fail parsing.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // An explicit JSON null is accepted and still counts as present, because
                        // the bit is cleared whatever value was read.
                        l = (Long) this.nullableLongAdapter.fromJson(reader);
                        // (byte) -2 widens back to the int -2, so this clears only bit 0. Cases 1
                        // to 4 clear bits 1 to 4 with -3, -5, -9 and -17.
                        i2 &= (byte) (-2);
                        break;
                    case 1:
                        l2 = (Long) this.nullableLongAdapter.fromJson(reader);
                        i2 &= (byte) (-3);
                        break;
                    case 2:
                        str2 = (String) this.nullableStringAdapter.fromJson(reader);
                        i2 &= (byte) (-5);
                        break;
                    case 3:
                        bool = (Boolean) this.nullableBooleanAdapter.fromJson(reader);
                        i2 &= (byte) (-9);
                        break;
                    case 4:
                        l3 = (Long) this.nullableLongAdapter.fromJson(reader);
                        i2 &= (byte) (-17);
                        break;
                }
            }
            reader.endObject();
            // -1 with bits 0 to 4 cleared is -32, so this holds only when all five names appeared.
            // For example, a body containing only quality leaves i2 at -5 and takes the reflective
            // path.
            if (i2 == -32) {
                return new RecordingStartRequest(l, l2, str2, bool, l3);
            }
            // Missing properties fall back to the defaults constructor
            Constructor<RecordingStartRequest> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = RecordingStartRequest.class.getDeclaredConstructor(Long.class, Long.class, String.class, Boolean.class, Long.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            Object[] objArr = new Object[6];
            objArr[0] = l;
            objArr[1] = l2;
            objArr[2] = str2;
            objArr[3] = bool;
            objArr[4] = l3;
            // The mask goes in as the int parameter. The final null fills the marker-typed
            // parameter in the lookup above.
            objArr[5] = Integer.valueOf(i2);
            Object objNewInstance = constructor.newInstance(objArr[0], objArr[1], objArr[2], objArr[3], objArr[4], objArr[5], null);
            return (RecordingStartRequest) objNewInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, RecordingStartRequest value) throws IOException {
        // A null value is handed to MultiAdapter.throwNullMessage and nothing is written. The
        // message points callers to nullSafe().
        if (value == null) {
            MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("durationSeconds");
        this.nullableLongAdapter.toJson(writer, value.getDurationSeconds());
        writer.name("repeatIntervalSeconds");
        this.nullableLongAdapter.toJson(writer, value.getRepeatIntervalSeconds());
        writer.name("quality");
        this.nullableStringAdapter.toJson(writer, value.getQuality());
        writer.name("includeAudio");
        this.nullableBooleanAdapter.toJson(writer, value.getIncludeAudio());
        writer.name("startTimeMs");
        this.nullableLongAdapter.toJson(writer, value.getStartTimeMs());
        writer.endObject();
    }

    /**
     * The cast to the unchecked type parameter lets any Throwable, checked or not, leave fromJson
     * without being declared. The method never returns normally; its RuntimeException return type
     * only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
