/*
 * Reads and writes AuthWebHandler$SessionsResponseDto as a JSON object with a required sessions
 * array and a required count. The constructor asks Moshi for an adapter for
 * List<AuthWebHandler$SessionDto>, so each array element is read and written by whatever adapter
 * Moshi supplies for that element type. Neither value has a default, so fromJson needs no mask or
 * reflection: it collects both values, checks them after the object closes and calls the
 * constructor directly.
 */
package com.zenrevan.lenscast.streaming.web;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.AdapterHelpers;
import unnamed.json.CodecUtils;
import unnamed.EmptyAnnotations;
import unnamed.Failures;
import unnamed.JsonOptions;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;
import java.io.IOException;

public final class AuthWebHandler_SessionsResponseDtoJsonAdapter extends JsonAdapter<AuthWebHandler$SessionsResponseDto> {
  public final JsonReader.Options options = JsonOptions.of("sessions", "count");

  public final JsonAdapter<List<AuthWebHandler$SessionDto>> listSessionDtoAdapter;

  public final JsonAdapter<Integer> intAdapter;

  public AuthWebHandler_SessionsResponseDtoJsonAdapter(Moshi moshi) {
    // The element type has to be given as a parameterized type because the List class object
    // carries no element type at runtime.
    ParameterizedTypeImpl sessionListType = CodecUtils.newParameterizedType(List.class, AuthWebHandler$SessionDto.class);
    EmptyAnnotations annotations = EmptyAnnotations.INSTANCE;

    this.listSessionDtoAdapter = moshi.adapter(sessionListType, annotations, "sessions");
    this.intAdapter = moshi.adapter(int.class, annotations, "count");
  }

  @Override
  public final String toString() {
    return AdapterHelpers.buildString(56, "GeneratedJsonAdapter(AuthWebHandler.SessionsResponseDto)");
  }

  @Override
  public final AuthWebHandler$SessionsResponseDto fromJson(JsonReader reader) throws IOException {
    List<AuthWebHandler$SessionDto> sessions = null;
    Integer count = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // A JSON null for sessions fails here, while an empty array gives an empty list and
          // passes.
          sessions = this.listSessionDtoAdapter.fromJson(reader);
          if (sessions == null) {
            throw JsonUtils.unexpectedNull("sessions", "sessions", reader);
          }
          break;

        case 1:
          count = this.intAdapter.fromJson(reader);
          if (count == null) {
            throw JsonUtils.unexpectedNull("count", "count", reader);
          }
          break;
      }
    }
    reader.endObject();
    // A repeated key keeps its last value. {"count":0} fails here on sessions, after endObject.
    if (sessions == null) {
      throw JsonUtils.missingProperty("sessions", "sessions", reader);
    }
    if (count == null) {
      throw JsonUtils.missingProperty("count", "count", reader);
    }
    // count is stored as read, with no reference to the size of the list.
    AuthWebHandler$SessionsResponseDto result = new AuthWebHandler$SessionsResponseDto(
        sessions,
        count);

    return result;
  }

  @Override
  public final void toJson(JsonWriter writer, AuthWebHandler$SessionsResponseDto value) throws IOException {
    AuthWebHandler$SessionsResponseDto value_ = (AuthWebHandler$SessionsResponseDto) value;
    if (value_ == null) {
      Failures.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("sessions");
    this.listSessionDtoAdapter.toJson(writer, value_.sessions);
    writer.name("count");
    // No endObject call follows, so closing the object rests on this helper.
    AdapterHelpers.writeIntAndEnd(value_.count, this.intAdapter, writer);
  }
}
