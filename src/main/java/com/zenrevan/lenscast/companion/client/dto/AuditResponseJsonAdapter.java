/*
 * Moshi adapter that turns an audit response object into AuditResponse and back. The entries array
 * goes through an adapter for List<RemoteAuditEntry>, so each element uses whatever adapter Moshi
 * has for RemoteAuditEntry. total goes through the int adapter. On read, both properties are
 * required and must be non-null.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import java.io.IOException;

public final class AuditResponseJsonAdapter extends JsonAdapter<AuditResponse> {
    public final JsonAdapter entriesAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter totalAdapter;

    public AuditResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options options = StateHolder.ofStrings("entries", "total");
        this.options = options;
        // Building the parameterized List<RemoteAuditEntry> type makes Moshi decode each array
        // element as a RemoteAuditEntry instead of a generic map.
        ParameterizedTypeImpl newParameterizedType = CodecUtils.newParameterizedType(List.class, RemoteAuditEntry.class);
        MultiAdapter emptySet = MultiAdapter.INSTANCE;
        JsonAdapter entriesAdapter = moshi.adapter(newParameterizedType, emptySet, "entries");
        this.entriesAdapter = entriesAdapter;
        Class intType = Integer.TYPE;
        JsonAdapter totalAdapter = moshi.adapter(intType, emptySet, "total");
        this.totalAdapter = totalAdapter;
    }

    @Override
    public String toString() {
        return BackCallbackSupport.buildString(35, "GeneratedJsonAdapter(AuditResponse)");
    }

    @Override
    public AuditResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        List list = null;
        Integer total = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    list = (List) this.entriesAdapter.fromJson(reader);
                    // An explicit null array is an error, while an empty array [] is accepted and
                    // gives an empty list.
                    if (list == null) {
                        throw JsonUtils.unexpectedNull("entries", "entries", reader);
                    }
                    break;
                case 1:
                    total = (Integer) this.totalAdapter.fromJson(reader);
                    if (total == null) {
                        throw JsonUtils.unexpectedNull("total", "total", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // After the object closes, entries is checked before total, so a body missing both reports
        // entries.
        if (list == null) {
            throw JsonUtils.missingProperty("entries", "entries", reader);
        }
        // total is not compared with the list size; the count sent in the JSON is kept as is.
        if (total != null) {
            return new AuditResponse(list, total.intValue());
        }
        throw JsonUtils.missingProperty("total", "total", reader);
    }

    @Override
    public void toJson(JsonWriter writer, AuditResponse value) throws IOException {
        if (value == null) {
            Failure3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("entries");
        this.entriesAdapter.toJson(writer, value.entries);
        writer.name("total");
        // total is the last property written.
        BackCallbackSupport.writeIntField(value.total, this.totalAdapter, writer);
    }
}
