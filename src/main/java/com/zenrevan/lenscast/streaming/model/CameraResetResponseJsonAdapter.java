/*
 * Reads and writes CameraResetResponse JSON with a boolean success and three optional strings:
 * verdict, reason and hint. fromJson clears one mask bit, bits 0 to 3, for each of these
 * properties it reads. If all four appeared it uses the plain constructor. Otherwise it uses a
 * reflective constructor, cached in a volatile field, that receives the mask so it can tell which
 * parameters were absent. No property is required. An empty object decodes through the reflective
 * path with mask -1.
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

public final class CameraResetResponseJsonAdapter extends JsonAdapter<CameraResetResponse> {
    public final JsonReader.Options options;
    public final JsonAdapter successAdapter;
    /**
     * One nullable String adapter is shared by verdict, reason and hint, even though it was
     * requested under the name verdict.
     */
    public final JsonAdapter stringAdapter;
    public volatile Constructor constructor;

    public CameraResetResponseJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings("success", "verdict", "reason", "hint");
        successAdapter = moshi.adapter(Boolean.TYPE, Failure3.NO_ANNOTATIONS, "success");
        stringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "verdict");
    }

    @Override
    public final CameraResetResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            // Starting from FALSE keeps success non-null, so the unboxing in the direct branch
            // cannot hit null. The reflective call also receives a real Boolean when success is
            // absent.
            Boolean success = Boolean.FALSE;
            reader.beginObject();
            // Each cleared bit marks a defaulted parameter that was present in the JSON.
            int mask = -1;
            String verdict = null;
            String reason = null;
            String hint = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                switch (index) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        success = (Boolean) successAdapter.fromJson(reader);
                        if (success == null) {
                            throw JsonUtils.unexpectedNull("success", "success", reader);
                        }
                        mask &= -0x2;
                        break;
                    }
                    case 1: {
                        verdict = (String) stringAdapter.fromJson(reader);
                        // The string cases store a JSON null as it is. Each one still clears its
                        // bit, because the key was present.
                        mask &= -0x3;
                        break;
                    }
                    case 2: {
                        reason = (String) stringAdapter.fromJson(reader);
                        mask &= -0x5;
                        break;
                    }
                    case 3: {
                        hint = (String) stringAdapter.fromJson(reader);
                        // This is the final case, so falling out of the switch without a break is
                        // harmless.
                        mask &= -0x9;
                    }
                }
            }

            reader.endObject();
            // -16 is -1 with bits 0 to 3 cleared, which means all four keys were present. If the
            // JSON has only success and verdict, the mask is -4, so reason and hint keep their
            // bits and the reflective branch runs.
            if (mask == -16) {
                return new CameraResetResponse(success.booleanValue(), verdict, reason, hint);
            } else {
                Constructor localConstructor = this.constructor;
                if (localConstructor == null) {
                    localConstructor = CameraResetResponse.class
                        .getDeclaredConstructor(Boolean.TYPE, String.class, String.class, String.class, Integer.TYPE,
                            JsonUtils.constructorMarker);
                    this.constructor = localConstructor;
                }

                // The argument order matches the lookup: four values, the mask, and null for the
                // marker parameter.
                return (CameraResetResponse) localConstructor.newInstance(success, verdict, reason, hint, mask, null);
            }
        } catch (Throwable throwable) {
            // Reflection exceptions, and exceptions from the constructor wrapped by newInstance,
            // leave here without being wrapped again.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CameraResetResponse value) throws IOException {
        CameraResetResponse response = value;
        writer.getClass();
        if (response != null) {
            writer.beginObject();
            writer.name("success");
            // The helper is given verdict as the next property name. After that, reason and hint
            // are named explicitly before each value.
            BackCallbackSupport.writeBooleanAndName(response.getSuccess(), successAdapter, writer, "verdict");
            JsonAdapter adapter = stringAdapter;
            adapter.toJson(writer, response.getVerdict());
            writer.name("reason");
            adapter.toJson(writer, response.getReason());
            writer.name("hint");
            adapter.toJson(writer, response.getHint());
            writer.endObject();
        } else {
            MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.adapterToString(41, "GeneratedJsonAdapter(CameraResetResponse)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type is unchecked, so the original throwable escapes even
        // though it is not declared.
        throw (T) thrown;
    }
}
