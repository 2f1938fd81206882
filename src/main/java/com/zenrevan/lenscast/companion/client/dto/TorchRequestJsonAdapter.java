/*
 * Reads and writes TorchRequest as a JSON object whose only key is enabled, handing the boolean
 * itself to an adapter from Moshi. Unknown keys are skipped, an explicit null fails at once, and
 * an absent key fails after the object closes.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;

/**
 * JsonAdapter for {@link TorchRequest}.
 */
public final class TorchRequestJsonAdapter extends JsonAdapter<TorchRequest> {
    public final JsonAdapter booleanAdapter;
    public final JsonReader.Options options;

    public TorchRequestJsonAdapter(Moshi moshi) {
        super();
        options = StateHolder.of("enabled");
        // Requested for the primitive type, yet fromJson still checks the returned object for null
        // before unboxing it.
        booleanAdapter = moshi.adapter(boolean.class,
                Failure3.INSTANCE, "enabled");
    }

    @Override
    public TorchRequest fromJson(JsonReader reader) throws IOException {
        // enabled's default of false cannot tell an absent key from {"enabled": false}, so
        // presence is tracked separately in seen.
        Boolean seen = null;
        boolean enabled = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Object value = booleanAdapter.fromJson(reader);
                    if (value == null) {
                        throw JsonUtils.unexpectedNull("enabled",
                                "enabled", reader);
                    }
                    // A repeated key overwrites the earlier value, so {"enabled": true, "enabled":
                    // false} yields false.
                    enabled = ((Boolean) value).booleanValue();
                    seen = Boolean.valueOf(true);
                    break;
            }
        }
        reader.endObject();

        if (!(seen == null)) {
            return new TorchRequest(enabled);
        } else {
            throw JsonUtils.missingProperty("enabled",
                    "enabled", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TorchRequest value) throws IOException {
        if (value == null) {
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("enabled");
            CameraUtils.writeBooleanAndEnd(value.enabled, booleanAdapter, writer);
        }
    }

    @Override
    public String toString() {
        // 34 matches the literal's character count.
        return BackCallbackSupport.buildString(34, "GeneratedJsonAdapter(TorchRequest)");
    }
}
