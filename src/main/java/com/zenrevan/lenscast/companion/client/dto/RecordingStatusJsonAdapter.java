/*
 * Converts RecordingStatus to and from JSON with two required properties, isRecording (boolean)
 * and elapsedSeconds (int), and two nullable optional ones, isScheduled and scheduledStartTimeMs.
 * fromJson rejects an explicit null for a required property at once and a missing one after the
 * object ends, and it tracks only the optional properties in a bitmask. If both optional
 * properties were present it uses the public constructor; otherwise it hands the mask to a
 * reflective constructor that it looks up once and caches in constructorRef. toJson writes the
 * four properties in declaration order and uses helpers for the two primitive fields.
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

public final class RecordingStatusJsonAdapter extends JsonAdapter<RecordingStatus> {

    public final JsonAdapter booleanAdapter;

    /**
     * Filled on the first parse that lacks an optional property. Because the field is volatile, a
     * race only repeats getDeclaredConstructor.
     */
    public volatile Constructor<RecordingStatus> constructorRef;

    public final JsonAdapter intAdapter;

    public final JsonAdapter nullableBooleanAdapter;

    public final JsonAdapter nullableLongAdapter;

    public final JsonReader.Options options;

    public RecordingStatusJsonAdapter(Moshi moshi) {
        JsonReader.Options stateHolderOfStrings = StateHolder.ofStrings("isRecording", "elapsedSeconds", "isScheduled", "scheduledStartTimeMs");
        this.options = stateHolderOfStrings;
        // Boolean.TYPE and Integer.TYPE request adapters for the primitive types. Values still
        // arrive boxed, which is why fromJson null-checks them.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.NONE, "isRecording");
        this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.NONE, "elapsedSeconds");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, Failure3.NONE, "isScheduled");
        this.nullableLongAdapter = moshi.adapter(Long.class, Failure3.NONE, "scheduledStartTimeMs");
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.buildString(37, "GeneratedJsonAdapter(RecordingStatus)");
    }

    @Override
    public final RecordingStatus fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Each cleared bit marks an optional property that was present in the JSON
            int i2 = -1;
            Boolean boolValueOf = null;
            Boolean bool = null;
            Long l = null;
            Integer numValueOf = null;
            while (reader.hasNext()) {
                int iSelectName = reader.selectName(this.options);
                if (iSelectName != -1) {
                    if (iSelectName == 0) {
                        Boolean boolFromJson = (Boolean) this.booleanAdapter.fromJson(reader);
                        // A JSON null for a required property fails at once, naming the property,
                        // instead of waiting for the missing-property check.
                        if (boolFromJson == null) {
                            throw JsonUtils.unexpectedNull("isRecording", "isRecording", reader);
                        }
                        // boolValueOf stays null until isRecording is read. That null is what
                        // later signals the property never appeared.
                        boolValueOf = Boolean.valueOf(boolFromJson.booleanValue());
                    } else if (iSelectName == 1) {
                        numValueOf = (Integer) this.intAdapter.fromJson(reader);
                        if (numValueOf == null) {
                            throw JsonUtils.unexpectedNull("elapsedSeconds", "elapsedSeconds", reader);
                        }
                    } else if (iSelectName == 2) {
                        bool = (Boolean) this.nullableBooleanAdapter.fromJson(reader);
                        // Clears bit 2, and scheduledStartTimeMs clears bit 3 with -9. Bits 0 and
                        // 1 are never cleared, so the required properties play no part in the
                        // mask.
                        i2 &= (byte) (-5);
                    } else if (iSelectName == 3) {
                        l = (Long) this.nullableLongAdapter.fromJson(reader);
                        i2 &= (byte) (-9);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 with bits 2 and 3 cleared is -13, so this path needs both optional names. The
            // required pair is still checked here because the mask does not track them.
            if (i2 == -13) {
                if (boolValueOf == null) {
                    throw JsonUtils.missingProperty("isRecording", "isRecording", reader);
                }
                if (numValueOf == null) {
                    throw JsonUtils.missingProperty("elapsedSeconds", "elapsedSeconds", reader);
                }
                return new RecordingStatus(boolValueOf.booleanValue(), numValueOf.intValue(), bool, l);
            }
            // Missing optional properties fall back to the defaults constructor
            Constructor<RecordingStatus> constructor = this.constructorRef;
            if (constructor == null) {
                // The trailing Integer.TYPE parameter takes the mask, and the marker-typed
                // parameter is passed null.
                constructor = RecordingStatus.class.getDeclaredConstructor(Boolean.TYPE, Integer.TYPE, Boolean.class, Long.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // These checks run after the lookup, so the constructor is cached even when parsing
            // then fails on a missing required property.
            if (boolValueOf == null) {
                throw JsonUtils.missingProperty("isRecording", "isRecording", reader);
            }
            if (numValueOf == null) {
                throw JsonUtils.missingProperty("elapsedSeconds", "elapsedSeconds", reader);
            }
            // Reflection unboxes the Boolean and Integer arguments into primitive parameters,
            // which would fail on null. Both were checked just above.
            Object objNewInstance = constructor.newInstance(boolValueOf, numValueOf, bool, l, Integer.valueOf(i2), null);
            return (RecordingStatus) objNewInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, RecordingStatus value) throws IOException {
        if (value == null) {
            // A null value goes to MultiAdapter.throwNullMessage and nothing is written.
            MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("isRecording");
        // The helper is given the value, its adapter and the next property name, so no separate
        // name call for elapsedSeconds appears here. The next line passes isScheduled the same
        // way.
        BackCallbackSupport.writeBooleanField(value.isRecording, this.booleanAdapter, writer, "elapsedSeconds");
        BackCallbackSupport.writeIntField(value.elapsedSeconds, this.intAdapter, writer, "isScheduled");
        this.nullableBooleanAdapter.toJson(writer, value.isScheduled);
        writer.name("scheduledStartTimeMs");
        this.nullableLongAdapter.toJson(writer, value.scheduledStartTimeMs);
        writer.endObject();
    }

    /**
     * Rethrows the throwable without wrapping it or declaring checked exceptions; it never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
