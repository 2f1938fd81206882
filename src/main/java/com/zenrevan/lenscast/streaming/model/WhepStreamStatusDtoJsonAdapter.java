/*
 * Reads and writes WhepStreamStatusDto as a JSON object with keys measuredBitrateKbps, fps, codec,
 * width and height. The constructor fetches one delegate adapter per value type from Moshi.
 * fromJson matches each key against the options table by index, collects the values in local
 * variables and builds the DTO only after the object closes. toJson writes the five keys in the
 * same fixed order. Bitrate and fps are required and may not be JSON null; codec, width and height
 * may be null or absent.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.AdapterHelpers;
import unnamed.json.CameraUtils;
import unnamed.EmptyAnnotations;
import unnamed.Failures;
import unnamed.JsonOptions;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

public final class WhepStreamStatusDtoJsonAdapter extends JsonAdapter<WhepStreamStatusDto> {
  /**
   * Option indices 0 to 4 follow this order and serve as the case labels in fromJson, so
   * reordering the names means renumbering the cases.
   */
  public final JsonReader.Options options = JsonOptions
      .of("measuredBitrateKbps", "fps", "codec", "width", "height");

  public final JsonAdapter<Integer> measuredBitrateKbpsAdapter;

  public final JsonAdapter<Double> fpsAdapter;

  public final JsonAdapter<String> nullableStringAdapter;

  public final JsonAdapter<Integer> nullableIntAdapter;

  public WhepStreamStatusDtoJsonAdapter(Moshi moshi) {
    EmptyAnnotations annotations = EmptyAnnotations.INSTANCE;

    this.measuredBitrateKbpsAdapter = moshi.adapter(int.class, annotations, "measuredBitrateKbps");
    this.fpsAdapter = moshi.adapter(double.class, annotations, "fps");
    this.nullableStringAdapter = moshi.adapter(String.class, annotations, "codec");
    // This one Integer adapter serves both width and height.
    this.nullableIntAdapter = moshi.adapter(Integer.class, annotations, "width");
  }

  @Override
  public final String toString() {
    return AdapterHelpers.buildString(41, "GeneratedJsonAdapter(WhepStreamStatusDto)");
  }

  @Override
  public final WhepStreamStatusDto fromJson(JsonReader reader) throws IOException {
    Integer measuredBitrateKbps = null;
    Double fps = null;
    String codec = null;
    Integer width = null;
    Integer height = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // selectName yields the index of a matching option name, or -1 for any other key. A repeated
      // key overwrites the earlier value.
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          measuredBitrateKbps = this.measuredBitrateKbpsAdapter.fromJson(reader);
          // A JSON null for a required value fails here with an unexpectedNull error instead of
          // reaching the int field.
          if (measuredBitrateKbps == null) {
            throw JsonUtils.unexpectedNull("measuredBitrateKbps", "measuredBitrateKbps", reader);
          }
          break;

        case 1:
          fps = this.fpsAdapter.fromJson(reader);
          if (fps == null) {
            throw JsonUtils.unexpectedNull("fps", "fps", reader);
          }
          break;

        case 2:
          // There is no null check here, so a JSON null or an absent key leaves codec, width or
          // height null.
          codec = this.nullableStringAdapter.fromJson(reader);
          break;

        case 3:
          width = this.nullableIntAdapter.fromJson(reader);
          break;

        case 4:
          height = this.nullableIntAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();
    // Missing required values are reported only after endObject. For example, {"fps":30} fails
    // here on measuredBitrateKbps.
    if (measuredBitrateKbps == null) {
      throw JsonUtils.missingProperty("measuredBitrateKbps", "measuredBitrateKbps", reader);
    }
    if (fps == null) {
      throw JsonUtils.missingProperty("fps", "fps", reader);
    }
    WhepStreamStatusDto result = new WhepStreamStatusDto(
        measuredBitrateKbps,
        fps,
        codec,
        width,
        height);

    return result;
  }

  @Override
  public final void toJson(JsonWriter writer, WhepStreamStatusDto value) throws IOException {
    WhepStreamStatusDto value_ = value;
    if (value_ == null) {
      Failures.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("measuredBitrateKbps");
    // The helper is given the next key, fps, and the codec value below has no writer.name call of
    // its own, so the key order depends on these helpers being passed the right following name.
    AdapterHelpers.writeIntThenName(value_.measuredBitrateKbps, this.measuredBitrateKbpsAdapter, writer, "fps");
    CameraUtils.writeDoubleThenName(value_.fps, this.fpsAdapter, writer, "codec");
    this.nullableStringAdapter.toJson(writer, value_.codec);
    writer.name("width");
    this.nullableIntAdapter.toJson(writer, value_.width);
    writer.name("height");
    this.nullableIntAdapter.toJson(writer, value_.height);
    writer.endObject();
  }
}
