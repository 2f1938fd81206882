/*
 * Reads and writes TapFocusRequest as a JSON object whose keys x and y map to focusX and focusY.
 * fromJson requires both keys, each with a non-null number, and skips any other keys; toJson
 * writes both, in that order, through one shared Double adapter.
 */
package com.zenrevan.lenscast.streaming.model;

import static com.squareup.moshi.internal.Util.missingProperty;
import static com.squareup.moshi.internal.Util.unexpectedNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;

/** Generated JSON adapter for TapFocusRequest. */
public final class TapFocusRequestJsonAdapter extends JsonAdapter<TapFocusRequest> {
  /** Property names recognized while reading JSON. */
  public final JsonReader.Options options = JsonReader.Options.of("x", "y");

  /** JsonAdapter that handles non-null Double on x and y. */
  public final JsonAdapter<Double> doubleAdapter;

  public TapFocusRequestJsonAdapter(Moshi moshi) {
    // Double.TYPE requests Moshi's adapter for non-null doubles; the same instance serves both
    // keys.
    this.doubleAdapter =
        moshi.adapter(Double.TYPE, Collections.emptySet(), "x");
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(TapFocusRequest)";
  }

  @Override
  public TapFocusRequest fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // Temporary values for constructor properties.
    Double focusX = null;
    Double focusY = null;

    // If x or y repeats, the last value wins; there are no defaults, so this adapter needs no mask
    // and no reflective constructor.
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          focusX = doubleAdapter.fromJson(reader);
          if (focusX == null) {
            throw unexpectedNull("x", "x", reader);
          }
          break;
        case 1:
          focusY = doubleAdapter.fromJson(reader);
          if (focusY == null) {
            throw unexpectedNull("y", "y", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();

    if (focusX == null) {
      throw missingProperty("x", "x", reader);
    }
    if (focusY == null) {
      throw missingProperty("y", "y", reader);
    }
    // Both values were checked non-null above, so unboxing them into the double constructor
    // parameters cannot throw.
    return new TapFocusRequest(focusX, focusY);
  }

  @Override
  public void toJson(JsonWriter writer, TapFocusRequest value) throws IOException {
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("x");
    doubleAdapter.toJson(writer, value.focusX);
    writer.name("y");
    doubleAdapter.toJson(writer, value.focusY);
    writer.endObject();
  }
}
