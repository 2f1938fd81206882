/*
 * Maps DailyCount to and from a JSON object with "day" and "count" keys. The constructor fetches a
 * String adapter and an int adapter from Moshi. fromJson takes the keys in any order, skips
 * unknown keys, and fails unless both keys are present with non-null values. toJson writes day
 * then count and refuses a null value.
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

/**
 * JSON serialization/deserialization for DailyCount.
 *
 * @see DailyCount
 */
public final class DailyCountJsonAdapter extends JsonAdapter<DailyCount> {
  /**
   * Position in this list sets the index that selectName returns: 0 for "day", 1 for "count".
   */
  public final JsonReader.Options options = StateHolder.of("day", "count");

  public final JsonAdapter dayAdapter;

  public final JsonAdapter countAdapter;

  public DailyCountJsonAdapter(Moshi moshi) {
    // getClass makes a null Moshi fail with NullPointerException before any adapter lookup.
    moshi.getClass();
    Class<String> stringClass = String.class;
    Failure3 annotations = Failure3.noAnnotations;
    dayAdapter = moshi.adapter(stringClass, annotations, "day");
    countAdapter = moshi.adapter(Integer.TYPE, annotations, "count");
  }

  @Override
  public final DailyCount fromJson(JsonReader reader) throws IOException {
    // Null-checks the reader through getClass before beginObject touches it.
    reader.getClass();
    reader.beginObject();
    String day = null;
    Integer count = null;
    while (reader.hasNext()) {
      int valueOfIndex = reader.selectName(options);
      // Unknown keys (-1) go to the else branch, which skips both the name and its value.
      if (valueOfIndex != -1) {
        if (valueOfIndex != 0) {
          if (valueOfIndex == 1) {
            count = (Integer) countAdapter.fromJson(reader);
            // A JSON null count is rejected here. A count that is simply absent is caught after
            // endObject instead.
            if (count == null) {
              throw JsonUtils.missingProperty("count", "count", reader);
            }
          }
        } else {
          day = (String) dayAdapter.fromJson(reader);
          if (day == null) {
            throw JsonUtils.missingProperty("day", "day", reader);
          }
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // Absence is checked only after the whole object is consumed, day first. So {"count": 3}
    // reports day, while {"day": "x"} reports count.
    if (day == null) {
      throw JsonUtils.unexpectedNull("day", "day", reader);
    }
    if (count != null) {
      // count is auto-unboxed into the int constructor parameter. The enclosing check keeps this
      // from throwing.
      return new DailyCount(day, count);
    }
    throw JsonUtils.unexpectedNull("count", "count", reader);
  }

  @Override
  public final void toJson(JsonWriter writer, DailyCount dailyCount) throws IOException {
    // A null DailyCount is passed to MultiAdapter.throwNullMessage rather than being written as
    // JSON null.
    if (dailyCount != null) {
      writer.beginObject();
      writer.name("day");

      dayAdapter.toJson(writer, dailyCount.day);
      writer.name("count");

      countAdapter.toJson(writer, dailyCount.count);
      writer.endObject();
      return;
    }
    MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    return BackCallbackSupport.describeAdapter(32, "GeneratedJsonAdapter(DailyCount)");
  }
}
