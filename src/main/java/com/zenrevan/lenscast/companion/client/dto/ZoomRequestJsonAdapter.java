/*
 * Reads and writes ZoomRequest as a JSON object whose only key is zoomRatio, handing the number to
 * a double adapter from Moshi. Unknown keys are skipped, an explicit null fails at once, and an
 * absent key fails after the object closes.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;

/**
 * JsonAdapter for {@link ZoomRequest}.
 */
public final class ZoomRequestJsonAdapter extends JsonAdapter<ZoomRequest> {
    public final JsonAdapter doubleAdapter;
    public final JsonReader.Options options;

    public ZoomRequestJsonAdapter(Moshi moshi) {
        super();
        options = StateHolder.of("zoomRatio");
        // The primitive type is requested, yet fromJson still null-checks the returned object
        // before unboxing it.
        doubleAdapter = moshi.adapter(double.class,
                Failure3.INSTANCE, "zoomRatio");
    }

    @Override
    public ZoomRequest fromJson(JsonReader reader) throws IOException {
        // Only whether seen is null matters; it records presence because the default of 0 cannot
        // tell an absent key from {"zoomRatio": 0}.
        Double seen = null;
        double zoomRatio = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // For example, {"zoomRatio": 2.5, "mode": "x"} skips mode with its value and
                    // returns ZoomRequest(2.5).
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Object value = doubleAdapter.fromJson(reader);
                    if (value == null) {
                        throw JsonUtils.unexpectedNull("zoomRatio",
                                "zoomRatio", reader);
                    }
                    // A repeated key overwrites the earlier value, so the last one read wins.
                    zoomRatio = ((Double) value).doubleValue();
                    seen = Double.valueOf(zoomRatio);
                    break;
            }
        }
        reader.endObject();

        if (!(seen == null)) {
            return new ZoomRequest(zoomRatio);
        } else {
            throw JsonUtils.missingProperty("zoomRatio",
                    "zoomRatio", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ZoomRequest value) throws IOException {
        if (value == null) {
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("zoomRatio");
            doubleAdapter.toJson(writer, Double.valueOf(value.zoomRatio));
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 33 matches the literal's character count.
        return BackCallbackSupport.buildString(33, "GeneratedJsonAdapter(ZoomRequest)");
    }
}
