/*
 * Converts RecordingSessionsResponseDto to and from a JSON object with the single key "sessions".
 * The constructor obtains a List<RecordingSessionDto> adapter from Moshi. fromJson reads that one
 * key, skips all others and requires it present and non-null. toJson writes it back as the only
 * key.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class RecordingSessionsResponseDtoJsonAdapter extends JsonAdapter<RecordingSessionsResponseDto> {

    /**
     * There is only one name, so selectName returns 0 for "sessions" and -1 for every other key.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("sessions");

    public final JsonAdapter sessionsAdapter;

    public RecordingSessionsResponseDtoJsonAdapter(Moshi moshi) {
        // Builds the parameterized List type from the element class so Moshi supplies an adapter
        // for List<RecordingSessionDto>.
        this.sessionsAdapter = moshi.adapter(
                CodecUtils.newParameterized(
                        List.class,
                        RecordingSessionDto.class
                ),
                Failure3.NO_ANNOTATIONS,
                "sessions"
        );
    }

    @Override
    public RecordingSessionsResponseDto fromJson(JsonReader reader) throws IOException {
        List<RecordingSessionDto> sessions;
        sessions = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    // Unchecked cast; the element types come from the list adapter Moshi resolved.
                    sessions = (List<RecordingSessionDto>) sessionsAdapter.fromJson(reader);

                    if (sessions == null) {
                        // A JSON null for sessions fails immediately instead of producing a
                        // wrapper with a null list.
                        throw JsonUtils.unexpectedNull("sessions", "sessions", reader);
                    }
                    break;


                case -1:
                    // Other keys are skipped with their whole values, so unknown nested objects or
                    // arrays are consumed safely.
                    reader.skipName();
                    reader.skipValue();
                    break;

            }
        }
        reader.endObject();

        // For example, {} throws here, while {"sessions":[]} gives an empty list.
        if (sessions == null) throw JsonUtils.missingProperty("sessions", "sessions", reader);
        return new RecordingSessionsResponseDto(sessions);
    }

    @Override
    public void toJson(JsonWriter writer, RecordingSessionsResponseDto value) throws IOException {
        if (value == null) {
            // Null is rejected rather than serialized as JSON null; nullSafe is required for that.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("sessions");
        sessionsAdapter.toJson(writer, value.sessions);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "RecordingSessionsResponseDto" + ")";
    }
}
