/*
 * Converts RemoteAutomationTestRequest to and from a JSON object with one non-null string
 * property, ruleId. fromJson uses a single int as a presence flag instead of a multi-bit mask. If
 * ruleId was read, it calls the public constructor; if not, it calls a cached reflective
 * constructor with a null ruleId and the flag value -1. toJson writes ruleId through the same
 * non-nullable String adapter.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class RemoteAutomationTestRequestJsonAdapter extends JsonAdapter<RemoteAutomationTestRequest> {

    public final JsonAdapter stringAdapter;

    /**
     * Filled only when a request without ruleId is parsed. Because it is volatile, a race only
     * repeats the lookup.
     */
    public volatile Constructor<RemoteAutomationTestRequest> constructorRef;

    public final JsonReader.Options options;

    public RemoteAutomationTestRequestJsonAdapter(Moshi moshi) {
        JsonReader.Options stateHolderOfStrings = StateHolder.ofStrings("ruleId");
        this.options = stateHolderOfStrings;
        this.stringAdapter = moshi.adapter(String.class, Failure3.NONE, "ruleId");
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.buildString(49, "GeneratedJsonAdapter(RemoteAutomationTestRequest)");
    }

    @Override
    public final RemoteAutomationTestRequest fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String str = null;
            // -2 once "ruleId" was read, -1 while it is absent
            int i = -1;
            while (reader.hasNext()) {
                int iSelectName = reader.selectName(this.options);
                if (iSelectName != -1) {
                    if (iSelectName == 0) {
                        str = (String) this.stringAdapter.fromJson(reader);
                        // A JSON null fails at once, so i becomes -2 only together with a non-null
                        // str.
                        if (str == null) {
                            throw JsonUtils.unexpectedNull("ruleId", "ruleId", reader);
                        }
                        i = -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // requireNonNull cannot fail on this path, because i is -2 only after a non-null read.
            if (i == -2) {
                return new RemoteAutomationTestRequest(Objects.requireNonNull(str));
            }
            // Reached only when ruleId is absent, so str is always null here and the flag passed
            // below is -1.
            Constructor<RemoteAutomationTestRequest> constructor = this.constructorRef;
            if (constructor == null) {
                // The Integer.TYPE parameter takes the flag, and the marker-typed parameter is
                // passed null.
                constructor = RemoteAutomationTestRequest.class.getDeclaredConstructor(String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            Object objNewInstance = constructor.newInstance(str, Integer.valueOf(i), null);
            return (RemoteAutomationTestRequest) objNewInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, RemoteAutomationTestRequest value) throws IOException {
        if (value == null) {
            // A null value goes to MultiAdapter.throwNullMessage and nothing is written.
            MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("ruleId");
        this.stringAdapter.toJson(writer, value.ruleId);
        writer.endObject();
    }

    /**
     * Lets any Throwable escape undeclared; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
