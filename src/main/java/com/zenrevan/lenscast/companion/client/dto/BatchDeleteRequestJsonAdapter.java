/*
 * Converts BatchDeleteRequest to and from a JSON object with one property, ids, a list of strings.
 * fromJson skips unknown names, rejects a JSON null for ids and fails when ids never appears, then
 * calls the public constructor. toJson writes the same list back under the ids name.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.JsonReader;
import unnamed.Failure3;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import java.io.IOException;

public final class BatchDeleteRequestJsonAdapter extends JsonAdapter<BatchDeleteRequest> {
    public final JsonReader.Options options;
    public final JsonAdapter idsAdapter;

    public BatchDeleteRequestJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings(new String[]{"ids"});
        // The parameterized List<String> type makes Moshi decode each element as a String.
        this.idsAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), Failure3.INSTANCE, "ids");
    }

    @Override
    public final BatchDeleteRequest fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        List list = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
                continue;
            }
            // 0 is the only index a one-name table can give besides -1, so only ids is read.
            if (index != 0) continue;
            list = (List) this.idsAdapter.fromJson(jsonReader);
            if (list == null) {
                throw JsonUtils.unexpectedNull("ids", "ids", jsonReader);
            }
        }
        jsonReader.endObject();
        // A null list here can only mean ids never appeared, because a null value already threw
        // inside the loop; an empty JSON array is accepted.
        if (list == null) {
            throw JsonUtils.missingProperty("ids", "ids", jsonReader);
        }
        return new BatchDeleteRequest(list);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, BatchDeleteRequest batchDeleteRequest) throws IOException {
        if (batchDeleteRequest == null) {
            // Null input is rejected; the message points callers to nullSafe.
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("ids");
        this.idsAdapter.toJson(jsonWriter, batchDeleteRequest.ids);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.describe(40, "GeneratedJsonAdapter(BatchDeleteRequest)");
    }
}
