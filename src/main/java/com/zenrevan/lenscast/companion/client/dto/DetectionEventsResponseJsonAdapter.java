/*
 * Reads and writes DetectionEventsResponse as a JSON object with "events" and "total" keys. The
 * constructor fetches a list adapter for RemoteDetectionEvent and an int adapter from Moshi. Both
 * methods pass the fields through those two adapters. fromJson fails unless both keys arrive with
 * non-null values, and toJson rejects a null response.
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
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

/**
 * JSON serialization/deserialization for DetectionEventsResponse.
 *
 * @see DetectionEventsResponse
 */
public final class DetectionEventsResponseJsonAdapter extends JsonAdapter<DetectionEventsResponse> {
  /**
   * selectName maps "events" to 0 and "total" to 1 by their order here, and the branches in
   * fromJson test those numbers.
   */
  public final JsonReader.Options options = StateHolder.of("events", "total");

  public final JsonAdapter eventsAdapter;

  public final JsonAdapter totalAdapter;

  public DetectionEventsResponseJsonAdapter(Moshi moshi) {
    moshi.getClass();
    // The element type RemoteDetectionEvent is part of the requested type, so each array element
    // is decoded by whatever adapter Moshi supplies for that class.
    eventsAdapter = moshi.adapter(CodecUtils.newParameterized(List.class,
            RemoteDetectionEvent.class), Failure3.noAnnotations, "events");

    totalAdapter = moshi.adapter(Integer.TYPE, Failure3.noAnnotations, "total");
  }

  @Override
  public final DetectionEventsResponse fromJson(JsonReader reader) throws IOException {
    // getClass on the reader fails fast with NullPointerException when it is null.
    reader.getClass();
    reader.beginObject();
    List events = null;
    Integer total = null;
    while (reader.hasNext()) {
      int valueOfIndex = reader.selectName(options);
      // Index -1 means a key not in options. Its name and value are skipped, so extra fields are
      // ignored.
      if (valueOfIndex != -1) {
        if (valueOfIndex != 0) {
          if (valueOfIndex == 1) {
            total = (Integer) totalAdapter.fromJson(reader);
            if (total == null) {
              throw JsonUtils.missingProperty("total", "total", reader);
            }
          }
        } else {
          events = (List) eventsAdapter.fromJson(reader);
          // An explicit JSON null for events fails immediately. An empty array is accepted and
          // yields an empty list.
          if (events == null) {
            throw JsonUtils.missingProperty("events", "events", reader);
          }
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // Absent keys are detected after endObject, events before total, so an empty object reports
    // events.
    if (events == null) {
      throw JsonUtils.unexpectedNull("events", "events", reader);
    }
    if (total != null) {
      // total is unboxed into the int constructor parameter only after this null check.
      return new DetectionEventsResponse(events, total);
    }
    throw JsonUtils.unexpectedNull("total", "total", reader);
  }

  @Override
  public final void toJson(JsonWriter writer, DetectionEventsResponse detectionEventsResponse) throws IOException {
    // A null response is sent to MultiAdapter.throwNullMessage instead of being written as JSON
    // null.
    if (detectionEventsResponse != null) {
      writer.beginObject();
      writer.name("events");

      // The list is written through the same parameterized adapter used for reading, so each event
      // round-trips through one codec.
      eventsAdapter.toJson(writer, detectionEventsResponse.events);
      writer.name("total");

      totalAdapter.toJson(writer, detectionEventsResponse.total);
      writer.endObject();
      return;
    }
    MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    return BackCallbackSupport.describeAdapter(45, "GeneratedJsonAdapter(DetectionEventsResponse)");
  }
}
