/*
 * Converts AuthStatusInfo to and from a JSON object with one boolean property, required. fromJson
 * skips unknown names, rejects a JSON null and fails when required never appears. It calls the
 * public constructor directly, because with no optional property there is no mask and no
 * reflective path. toJson writes the property through a helper.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import unnamed.JsonUtils;
import java.io.IOException;

public final class AuthStatusInfoJsonAdapter extends JsonAdapter<AuthStatusInfo> {
    public final JsonReader.Options options;
    public final JsonAdapter requiredAdapter;

    public AuthStatusInfoJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings(new String[]{"required"});
        this.requiredAdapter = moshi.adapter(boolean.class, Failure3.INSTANCE, "required");
    }

    @Override
    public final AuthStatusInfo fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // The boxed local lets null mean that required has not been seen yet.
        Boolean required = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
                continue;
            }
            // 0 is the only index a one-name table can give besides -1, so this guard lets only
            // the required property through.
            if (index != 0) continue;
            required = (Boolean) this.requiredAdapter.fromJson(jsonReader);
            if (required == null) {
                throw JsonUtils.unexpectedNull("required", "required", jsonReader);
            }
        }
        jsonReader.endObject();
        // A null local here can only mean the property never appeared, because a null value
        // already threw inside the loop.
        if (required == null) {
            throw JsonUtils.missingProperty("required", "required", jsonReader);
        }
        return new AuthStatusInfo(required);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, AuthStatusInfo authStatusInfo) throws IOException {
        if (authStatusInfo == null) {
            // Null input is rejected; the message points callers to nullSafe.
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("required");
        // The value is written through the helper together with its adapter.
        CameraUtils.writeBooleanField(authStatusInfo.required, this.requiredAdapter, jsonWriter);
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.describe(36, "GeneratedJsonAdapter(AuthStatusInfo)");
    }
}
