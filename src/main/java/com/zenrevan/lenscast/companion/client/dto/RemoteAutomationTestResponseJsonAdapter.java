/*
 * Converts RemoteAutomationTestResponse to and from JSON with a success flag and two nullable
 * strings, armedRuleId and error. Every property is optional on input, and fromJson clears one bit
 * for each property it sees. If all three bits are cleared it builds the object directly;
 * otherwise it goes through a reflective constructor that takes the mask and is cached in
 * constructorRef. success may not be JSON null, while the two strings may.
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

public final class RemoteAutomationTestResponseJsonAdapter extends JsonAdapter<RemoteAutomationTestResponse> {

    public final JsonAdapter booleanAdapter;

    /**
     * Filled on the first response that lacks any property. Because it is volatile, a race only
     * repeats the lookup.
     */
    public volatile Constructor<RemoteAutomationTestResponse> constructorRef;

    public final JsonAdapter nullableStringAdapter;

    public final JsonReader.Options options;

    public RemoteAutomationTestResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options stateHolderOfStrings = StateHolder.ofStrings("success", "armedRuleId", "error");
        this.options = stateHolderOfStrings;
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.NONE, "success");
        // Serves both armedRuleId and error.
        this.nullableStringAdapter = moshi.adapter(String.class, Failure3.NONE, "armedRuleId");
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.buildString(50, "GeneratedJsonAdapter(RemoteAutomationTestResponse)");
    }

    @Override
    public final RemoteAutomationTestResponse fromJson(JsonReader reader) throws IOException {
        try {
            // Starts as FALSE rather than null so that, when success is absent, the reflective
            // call can unbox it into the primitive boolean parameter.
            Boolean boolValueOf = Boolean.FALSE;
            reader.beginObject();
            String str2 = null;
            String str3 = null;
            // Each cleared bit marks a property that was present in the JSON
            int i2 = -1;
            while (reader.hasNext()) {
                int iSelectName = reader.selectName(this.options);
                if (iSelectName != -1) {
                    if (iSelectName == 0) {
                        boolValueOf = (Boolean) this.booleanAdapter.fromJson(reader);
                        // An explicit null for success fails at once and does not fall back to the
                        // default.
                        if (boolValueOf == null) {
                            throw JsonUtils.unexpectedNull("success", "success", reader);
                        }
                        i2 &= (byte) (-2);
                    } else if (iSelectName == 1) {
                        str2 = (String) this.nullableStringAdapter.fromJson(reader);
                        // -3 and -5 clear bits 1 and 2 for armedRuleId and error. An explicit null
                        // still clears the bit.
                        i2 &= (byte) (-3);
                    } else if (iSelectName == 2) {
                        str3 = (String) this.nullableStringAdapter.fromJson(reader);
                        i2 &= (byte) (-5);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -8 means all three names appeared. For example, a body with only success leaves i2
            // at -2 and takes the reflective path.
            if (i2 == -8) {
                return new RemoteAutomationTestResponse(boolValueOf.booleanValue(), str2, str3);
            }
            // Missing properties fall back to the defaults constructor
            Constructor<RemoteAutomationTestResponse> constructor = this.constructorRef;
            if (constructor == null) {
                // The Integer.TYPE parameter takes the mask, and the marker-typed parameter is
                // passed null.
                constructor = RemoteAutomationTestResponse.class.getDeclaredConstructor(Boolean.TYPE, String.class, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            Object objNewInstance = constructor.newInstance(boolValueOf, str2, str3, Integer.valueOf(i2), null);
            return (RemoteAutomationTestResponse) objNewInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, RemoteAutomationTestResponse value) throws IOException {
        if (value == null) {
            // A null value goes to MultiAdapter.throwNullMessage and nothing is written.
            MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("success");
        // The helper is given the next property name, armedRuleId, so the following line writes
        // that value without its own name call.
        BackCallbackSupport.writeBooleanField(value.success, this.booleanAdapter, writer, "armedRuleId");
        this.nullableStringAdapter.toJson(writer, value.armedRuleId);
        writer.name("error");
        this.nullableStringAdapter.toJson(writer, value.error);
        writer.endObject();
    }

    /**
     * Lets any Throwable escape undeclared; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
