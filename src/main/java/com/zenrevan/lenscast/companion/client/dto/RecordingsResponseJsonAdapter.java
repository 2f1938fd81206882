/*
 * Converts RecordingsResponse to and from a JSON object whose single property, sessions, holds an
 * array. A List<RecordingSession> adapter obtained from Moshi reads and writes that array.
 * fromJson requires sessions: an explicit null fails at once and an absent property fails after
 * the object ends, so a response is only ever built with a non-null list. Because its one property
 * is required, the adapter needs no presence mask or reflective constructor.
 */
package com.zenrevan.lenscast.companion.client.dto;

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

public final class RecordingsResponseJsonAdapter extends JsonAdapter<RecordingsResponse> {

    public final JsonAdapter listOfRecordingSessionAdapter;

    public final JsonReader.Options options;

    public RecordingsResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options stateHolderOfStrings = StateHolder.ofStrings("sessions");
        this.options = stateHolderOfStrings;
        // The parameterized List-of-RecordingSession type passed here decides which adapter Moshi
        // returns for the array and its elements.
        this.listOfRecordingSessionAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, RecordingSession.class), Failure3.NONE, "sessions");
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.buildString(40, "GeneratedJsonAdapter(RecordingsResponse)");
    }

    @Override
    public final RecordingsResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        List list = null;
        while (reader.hasNext()) {
            int iSelectName = reader.selectName(this.options);
            if (iSelectName != -1) {
                if (iSelectName == 0) {
                    // If sessions appears twice, the later value replaces the earlier one.
                    list = (List) this.listOfRecordingSessionAdapter.fromJson(reader);
                    if (list == null) {
                        throw JsonUtils.unexpectedNull("sessions", "sessions", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // An empty array still yields a non-null list and passes this check; only an absent or
        // null sessions fails.
        if (list != null) {
            return new RecordingsResponse(list);
        }
        throw JsonUtils.missingProperty("sessions", "sessions", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, RecordingsResponse value) throws IOException {
        // A null value goes to MultiAdapter.throwNullMessage and nothing is written.
        if (value == null) {
            MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("sessions");
        this.listOfRecordingSessionAdapter.toJson(writer, value.sessions);
        writer.endObject();
    }
}
