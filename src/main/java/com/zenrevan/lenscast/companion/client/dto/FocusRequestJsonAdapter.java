/*
 * Maps FocusRequest to and from a JSON object with numeric "x" and "y" members, both required.
 * fromJson skips unknown names and rejects explicit nulls as it reads them. After the object ends
 * it reports the first missing coordinate, x before y. With no optional properties there is no
 * mask and no reflective constructor. toJson writes x then y using one shared double adapter and
 * refuses a null request.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import java.io.IOException;

public final class FocusRequestJsonAdapter extends JsonAdapter<FocusRequest> {
  /**
   * Created with the "x" tag but used for both coordinates.
   */
  public final JsonAdapter<Double> doubleAdapter;

  public final JsonReader.Options options;

  public FocusRequestJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("x", "y");
    JsonAdapter<Double> doubleAdapter = moshi.adapter(double.class, Failure3.noAnnotations, "x");
    this.doubleAdapter = doubleAdapter;
  }

  @Override
  public String toString() {
    return BackCallbackSupport.describeAdapter(34, "GeneratedJsonAdapter(FocusRequest)");
  }

  @Override
  public FocusRequest fromJson(JsonReader reader) throws IOException {
    // Boxed and null-initialized so an absent coordinate can be told apart from 0.0.
    Double x = null;
    Double y = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
        reader.skipName();
        reader.skipValue();
        continue;
        case 0:
        Double xValue = this.doubleAdapter.fromJson(reader);
        if (xValue == null) {
          throw JsonUtils.unexpectedNull("x", "x", reader);
        } else {
          x = Double.valueOf(xValue).doubleValue();
        }
        continue;
        case 1:
        Double yValue = this.doubleAdapter.fromJson(reader);
        if (yValue == null) {
          throw JsonUtils.unexpectedNull("y", "y", reader);
        } else {
          y = Double.valueOf(yValue).doubleValue();
        }
        continue;
      }
    }
    reader.endObject();
    if (x == null) {
      throw JsonUtils.missingProperty("x", "x", reader);
    } else if (y == null) {
      throw JsonUtils.missingProperty("y", "y", reader);
    } else {
      return new FocusRequest(Double.valueOf(x).doubleValue(), Double.valueOf(y).doubleValue());
    }
  }

  @Override
  public void toJson(JsonWriter writer, FocusRequest value) throws IOException {
    if (value != null) {
      writer.beginObject();
      writer.name("x");
      // The helper must write x's value and then the "y" name, since the next line writes y's
      // value with no name call of its own.
      CameraUtils.writeDoubleField(Double.valueOf(value.x), this.doubleAdapter, writer, "y");
      this.doubleAdapter.toJson(writer, Double.valueOf(value.y));
      writer.endObject();
    } else {
      MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }
}
