/*
 * Reads and writes ControlRange as a JSON object with "min" and "max" keys through one shared
 * double adapter. fromJson accepts the keys in any order, skips unknown ones, and builds a range
 * only when both are present and non-null. toJson writes min then max and rejects a null range.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class ControlRangeJsonAdapter extends JsonAdapter<ControlRange> {
  /**
   * selectName returns 0 for "min" and 1 for "max" by position in this list, and fromJson branches
   * on those numbers.
   */
  public final JsonReader.Options options = StateHolder.of("min", "max");

  public final JsonAdapter doubleAdapter;

  public ControlRangeJsonAdapter(Moshi moshi) {
    // A single double adapter serves both fields. "min" is only the field name given at lookup.
    doubleAdapter = moshi.adapter(Double.TYPE, Failure3.noAnnotations, "min");
  }

  @Override
  public final ControlRange fromJson(JsonReader reader) throws IOException {
    // getClass on a null reader throws NullPointerException before reading begins.
    reader.getClass();
    reader.beginObject();
    Double min = null;
    Double max = null;
    while (reader.hasNext()) {
      int valueOfIndex = reader.selectName(options);
      // -1 marks an unknown key and takes the skip branch. 0 reads min, 1 reads max, and no other
      // index can come from a two-name list.
      if (valueOfIndex != -1) {
        if (valueOfIndex != 0) {
          if (valueOfIndex == 1) {
            max = (Double) doubleAdapter.fromJson(reader);
            if (max == null) {
              throw JsonUtils.missingProperty("max", "max", reader);
            }
          }
        } else {
          // An explicit JSON null here fails at once rather than leaving min unset.
          min = (Double) doubleAdapter.fromJson(reader);
          if (min == null) {
            throw JsonUtils.missingProperty("min", "min", reader);
          }
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // A key that never appeared surfaces here, after endObject. min is checked before max, so
    // input holding neither reports min.
    if (min == null) {
      throw JsonUtils.unexpectedNull("min", "min", reader);
    }
    double minValue = min;
    if (max != null) {
      // max is auto-unboxed when passed to the constructor. The null check just above guarantees
      // it is non-null.
      return new ControlRange(minValue, max);
    }
    throw JsonUtils.unexpectedNull("max", "max", reader);
  }

  @Override
  public final void toJson(JsonWriter writer, ControlRange range) throws IOException {
    // A null range is handed to MultiAdapter.throwNullMessage instead of being written as JSON
    // null.
    if (range != null) {
      writer.beginObject();
      writer.name("min");

      doubleAdapter.toJson(writer, range.min);
      writer.name("max");

      doubleAdapter.toJson(writer, range.max);
      writer.endObject();
      return;
    }
    MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    return BackCallbackSupport.describeAdapter(34, "GeneratedJsonAdapter(ControlRange)");
  }
}
