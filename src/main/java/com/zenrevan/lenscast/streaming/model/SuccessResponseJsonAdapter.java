/*
 * Converts SuccessResponse objects to and from JSON with Moshi, where success and error are both
 * optional and get defaults when absent. fromJson records the properties it sees in a two-bit
 * mask. It calls the plain constructor only when both appeared, and otherwise uses a cached
 * reflective constructor that fills in defaults from the mask. toJson writes both properties every
 * time.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class SuccessResponseJsonAdapter extends JsonAdapter<SuccessResponse> {

    public final JsonReader.Options options;
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter stringAdapter;

    /**
     * Default-filling constructor, found on first need and reused afterwards; if two threads race,
     * each stores the same constructor.
     */
    public volatile Constructor constructor;

    public SuccessResponseJsonAdapter(Moshi moshi) {
        super();
        // Index 0 is success and index 1 is error, matching the selectName branches and mask bits
        // 0 and 1.
        this.options = StateHolder.ofStrings("success", "error");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.EMPTY, "success");
        this.stringAdapter = moshi.adapter(String.class, Failure3.EMPTY, "error");
    }

    @Override
    public final SuccessResponse fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.getClass();
            // FALSE is only a placeholder; if success is absent, its mask bit stays set and the
            // constructor uses its own default instead.
            Boolean success = Boolean.FALSE;
            jsonReader.beginObject();
            String error = null;
            int mask = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        Boolean parsed = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (parsed == null) {
                            throw JsonUtils.unexpectedNull("success", "success", jsonReader);
                        }
                        success = parsed;
                        mask &= -2;
                    } else if (selectName == 1) {
                        // There is no null check here, so an explicit JSON null for error is
                        // accepted, and it still clears bit 1.
                        error = (String) this.stringAdapter.fromJson(jsonReader);
                        mask &= -3;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Both properties were present, so the primary constructor is enough.
            if (mask == -4) {
                return new SuccessResponse(success.booleanValue(), error);
            }
            Constructor constructor = this.constructor;
            if (constructor == null) {
                Constructor declaredConstructor = SuccessResponse.class.getDeclaredConstructor(Boolean.TYPE, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructor = declaredConstructor;
                declaredConstructor.getClass();
                constructor = declaredConstructor;
            }
            // The mask selects the defaults, and the trailing null fills the marker parameter.
            Object newInstance = constructor.newInstance(success, error, Integer.valueOf(mask), null);
            newInstance.getClass();
            return (SuccessResponse) newInstance;
        } catch (Throwable thrown) {
            // Parsing and reflection failures propagate with their original types.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, SuccessResponse successResponse) throws IOException {
        jsonWriter.getClass();
        // A null response is never written; the call fails with a message pointing to nullSafe().
        if (successResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("success");
            BackCallbackSupport.writeBooleanThenName(successResponse.getSuccess(), this.booleanAdapter, jsonWriter, "error");
            this.stringAdapter.toJson(jsonWriter, successResponse.getError());
            jsonWriter.endObject();
            return;
        }
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 37 equals the character count of the label.
        return BackCallbackSupport.describe(37, "GeneratedJsonAdapter(SuccessResponse)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
