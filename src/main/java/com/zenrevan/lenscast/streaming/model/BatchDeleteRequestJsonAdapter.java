/*
 * Converts a BatchDeleteRequest to and from a JSON object whose only known property is the array
 * ids. The constructor sets up name matching through options and gets listAdapter from Moshi, and
 * fromJson and toJson use both. fromJson skips unknown properties and fails when ids is missing or
 * null. toJson writes the request's ids and does not write a null request.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class BatchDeleteRequestJsonAdapter extends JsonAdapter<BatchDeleteRequest> {
    public final JsonReader.Options options;
    /**
     * Raw adapter for a list of strings, built from List and String. It is used for both reading
     * and writing ids.
     */
    public final JsonAdapter listAdapter;

    public BatchDeleteRequestJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings("ids");
        listAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), Failure3.NO_ANNOTATIONS, "ids");
    }

    @Override
    public final BatchDeleteRequest fromJson(JsonReader reader) throws IOException {
        // Calling getClass() dereferences reader, so a null reader fails here with a
        // NullPointerException before any parsing starts.
        reader.getClass();
        reader.beginObject();
        List ids = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                // selectName returns -1 for a name not in options, and that name and its value are
                // skipped. This lets extra JSON properties pass without error.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    ids = (List) listAdapter.fromJson(reader);
                    // An explicit JSON null for ids is rejected here. A missing ids is only
                    // detected after the loop.
                    if (ids == null) {
                        throw JsonUtils.unexpectedNull("ids", "ids", reader);
                    }
                    break;
                }
            }
        }

        reader.endObject();
        // If ids never appeared, it is still null here and the request cannot be built. A
        // duplicate ids key overwrites the earlier list, so the last one wins.
        if (ids == null) {
            throw JsonUtils.missingProperty("ids", "ids", reader);
        } else {
            return new BatchDeleteRequest(ids);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, BatchDeleteRequest value) throws IOException {
        BatchDeleteRequest request = value;
        writer.getClass();
        if (request != null) {
            writer.beginObject();
            writer.name("ids");
            listAdapter.toJson(writer, request.ids);
            writer.endObject();
        } else {
            // A null request is not written. It is reported through MultiAdapter.fail with a
            // message pointing to nullSafe().
            MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.adapterToString(40, "GeneratedJsonAdapter(BatchDeleteRequest)");
    }
}
