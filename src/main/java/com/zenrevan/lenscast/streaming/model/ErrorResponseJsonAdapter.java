/*
 * Converts ErrorResponse to and from JSON with the keys success and error. fromJson always
 * requires error but treats success as optional. When success was read, it calls the two-argument
 * constructor. Otherwise it uses a cached reflective constructor that also takes a mask and a
 * DEFAULT_CONSTRUCTOR_MARKER slot. toJson writes success and then error.
 */
package com.zenrevan.lenscast.streaming.model;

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

public final class ErrorResponseJsonAdapter extends JsonAdapter<ErrorResponse> {

    /**
     * Shared across calls and threads; volatile publishes the looked-up constructor, and a race
     * only repeats the lookup.
     */
    public volatile Constructor constructorCache;

    public final JsonReader.Options options;

    public final JsonAdapter booleanAdapter;

    public final JsonAdapter stringAdapter;

    public ErrorResponseJsonAdapter(Moshi moshi) {
        moshi.getClass();
        this.options = StateHolder.ofStrings(new String[]{"success", "error"});
        Failure3 failure3 = Failure3.INSTANCE;
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, failure3, "success");
        this.stringAdapter = moshi.adapter(String.class, failure3, "error");
    }

    @Override
    public final ErrorResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            // Stands in for success when that key is absent.
            Boolean bool = Boolean.FALSE;
            reader.beginObject();
            String str = null;
            // Only success is tracked: -1 means it was not read, and -2 means it was. This is a
            // plain assignment, not a bit clear, so a repeated success key still gives -2.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName == 1) {
                            String str2 = (String) this.stringAdapter.fromJson(reader);
                            if (str2 != null) {
                                // error does not touch i; its presence is checked later by testing
                                // str for null.
                                str = str2;
                            } else {
                                throw JsonUtils.unexpectedNull("error", "error", reader);
                            }
                        }
                    } else {
                        Boolean bool2 = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (bool2 != null) {
                            bool = bool2;
                            i = -2;
                        } else {
                            throw JsonUtils.unexpectedNull("success", "success", reader);
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Example: {"success":false,"error":"x"} sets i to -2 and returns through the plain
            // constructor.
            if (i == -2) {
                boolean booleanValue = bool.booleanValue();
                if (str != null) {
                    return new ErrorResponse(booleanValue, str);
                }
                throw JsonUtils.missingProperty("error", "error", reader);
            }
            // Reached only when success was absent, as in {"error":"x"}, so i is still -1 and bool
            // holds the FALSE placeholder.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                constructor = ErrorResponse.class.getDeclaredConstructor(new Class[]{Boolean.TYPE, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorCache = constructor;
                constructor.getClass();
            }
            // The constructor is looked up and cached before this check, so even input that fails
            // here fills the cache.
            if (str == null) {
                throw JsonUtils.missingProperty("error", "error", reader);
            }
            // The boxed i is the mask argument, and the trailing null fills the marker parameter.
            Object newInstance = constructor.newInstance(new Object[]{bool, str, Integer.valueOf(i), null});
            newInstance.getClass();
            return (ErrorResponse) newInstance;
        } catch (Throwable thrown) {
            // Rethrows both the data exceptions above and any reflection failures unchanged,
            // without declaring them on fromJson.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, ErrorResponse errorResponse) throws IOException {
        writer.getClass();
        if (errorResponse != null) {
            writer.beginObject();
            writer.name("success");
            // writeBooleanAndName gets the success value and the next key, error, and the error
            // string is written right after it.
            BackCallbackSupport.writeBooleanAndName(errorResponse.success, this.booleanAdapter, writer, "error");
            this.stringAdapter.toJson(writer, errorResponse.error);
            writer.endObject();
            return;
        }
        // A null errorResponse writes nothing and goes to throwNullMessage.
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.buildString(35, "GeneratedJsonAdapter(ErrorResponse)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
