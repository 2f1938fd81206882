/*
 * Reads and writes LensSelectRequest as a JSON object with one integer property, index. fromJson
 * skips unknown names and builds the request only when index was present and not null; toJson
 * writes the index through the int delegate obtained from Moshi.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class LensSelectRequestJsonAdapter extends JsonAdapter<LensSelectRequest> {
    /**
     * The table holds only "index", so selectName returns 0 for it and -1 for any other name.
     */
    public final JsonReader.Options options;
    public final JsonAdapter intAdapter;

    public LensSelectRequestJsonAdapter(Moshi moshi) {
        Failure3 annotations = Failure3.annotations;
        this.options = StateHolder.ofStrings("index");
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "index");
    }

    @Override
    public String toString() {
        return BackCallbackSupport.describeAdapter(39, "GeneratedJsonAdapter(LensSelectRequest)");
    }

    @Override
    public LensSelectRequest fromJson(JsonReader reader) throws IOException {
        // A null reader fails with NullPointerException before anything is read.
        reader.getClass();
        reader.beginObject();
        Integer index = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    index = (Integer) this.intAdapter.fromJson(reader);
                    if (index == null) {
                        throw JsonUtils.unexpectedNull("index", "index", reader);
                    }
            }
        }

        reader.endObject();
        // An absent index raises missingProperty here, while an explicit null was already rejected
        // in the loop with unexpectedNull.
        if (index == null) {
            throw JsonUtils.missingProperty("index", "index", reader);
        } else {
            return new LensSelectRequest(index);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LensSelectRequest request) throws IOException {
        writer.getClass();
        if (request != null) {
            writer.beginObject();
            writer.name("index");
            BackCallbackSupport.writeIntValue(request.index, this.intAdapter, writer);
        } else {
            // A null request is not written; the nullSafe() message is handed to the helper
            // instead.
            MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }
}
