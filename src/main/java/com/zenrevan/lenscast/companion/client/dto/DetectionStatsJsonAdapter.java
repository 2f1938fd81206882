/*
 * Reads and writes DetectionStats as a JSON object with seven keys. The constructor fetches four
 * adapters from Moshi: one String-to-Integer map adapter shared by last24h, last7d and allTime; a
 * DailyCount list adapter; an int adapter; and a LabeledCount list adapter shared by topZones and
 * topLabels. fromJson collects the fields in any order, skips unknown keys, and builds the object
 * only after confirming every key was present with a non-null value. toJson writes the seven
 * fields in a fixed order through the same adapters and rejects a null object.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Map;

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
 * JSON serialization/deserialization for DetectionStats.
 *
 * @see DetectionStats
 */
public final class DetectionStatsJsonAdapter extends JsonAdapter<DetectionStats> {
  /**
   * The order of these names fixes the indexes that selectName returns, 0 for last24h through 6
   * for topLabels. The switch cases in fromJson must follow that order.
   */
  public final JsonReader.Options options =
      StateHolder.of(
          "last24h", "last7d", "allTime", "perDay", "totalEvents", "topZones", "topLabels");

  /**
   * Shared by last24h, last7d and allTime, which all hold String keys with Integer values.
   * "last24h" is only the name given at lookup.
   */
  public final JsonAdapter mapAdapter;

  public final JsonAdapter perDayAdapter;

  public final JsonAdapter totalEventsAdapter;

  /**
   * One LabeledCount list adapter serves both topZones and topLabels.
   */
  public final JsonAdapter topListAdapter;

  public DetectionStatsJsonAdapter(Moshi moshi) {
    // getClass on a null Moshi throws NullPointerException before any lookup.
    moshi.getClass();

    mapAdapter = moshi.adapter(CodecUtils.newParameterized(Map.class,
            String.class, Integer.class), Failure3.noAnnotations, "last24h");

    perDayAdapter = moshi.adapter(CodecUtils.newParameterized(List.class,
            DailyCount.class), Failure3.noAnnotations, "perDay");

    totalEventsAdapter = moshi.adapter(Integer.TYPE, Failure3.noAnnotations, "totalEvents");

    topListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class,
            LabeledCount.class), Failure3.noAnnotations, "topZones");
  }

  @Override
  public final DetectionStats fromJson(JsonReader reader) throws IOException {
    // Null-checks the reader through getClass before beginObject.
    reader.getClass();
    reader.beginObject();
    // Locals start as null to mean "not seen". totalEvents is boxed for the same reason, so a
    // missing key is not mistaken for zero.
    Integer totalEvents = null;
    Map last24h = null;
    Map last7d = null;
    Map allTime = null;
    List perDay = null;
    List topZones = null;
    List topLabels = null;
    while (reader.hasNext()) {
      int valueOfIndex = reader.selectName(options);

      switch (valueOfIndex) {
        // Keys outside options are skipped with their values, so the parser tolerates extra
        // fields.
        case -1:
          reader.skipName();
          reader.skipValue();
        break;
        case 0:
          last24h = (Map) mapAdapter.fromJson(reader);
          // A present key with a JSON null value fails immediately through
          // JsonUtils.missingProperty. The same pattern repeats for every field below.
          if (last24h == null) {
            throw JsonUtils.missingProperty("last24h", "last24h", reader);
          }
        break;
        case 1:
          last7d = (Map) mapAdapter.fromJson(reader);
          if (last7d == null) {
            throw JsonUtils.missingProperty("last7d", "last7d", reader);
          }
        break;
        case 2:
          allTime = (Map) mapAdapter.fromJson(reader);
          if (allTime == null) {
            throw JsonUtils.missingProperty("allTime", "allTime", reader);
          }
        break;
        case 3:
          // Each element is decoded by the adapter Moshi supplies for DailyCount.
          perDay = (List) perDayAdapter.fromJson(reader);
          if (perDay == null) {
            throw JsonUtils.missingProperty("perDay", "perDay", reader);
          }
        break;
        case 4:
          totalEvents = (Integer) totalEventsAdapter.fromJson(reader);
          if (totalEvents == null) {
            throw JsonUtils.missingProperty("totalEvents", "totalEvents", reader);
          }
        break;
        case 5:
          topZones = (List) topListAdapter.fromJson(reader);
          if (topZones == null) {
            throw JsonUtils.missingProperty("topZones", "topZones", reader);
          }
        break;
        case 6:
          // A later duplicate key overwrites the earlier value, since each case just reassigns its
          // local.
          topLabels = (List) topListAdapter.fromJson(reader);
          if (topLabels == null) {
            throw JsonUtils.missingProperty("topLabels", "topLabels", reader);
          }
        break;
      }
    }
    reader.endObject();
    // Missing keys are detected only after the whole object has been consumed, in field order. For
    // example, an object holding only last24h and topLabels reports last7d first.
    if (last24h == null) {
      throw JsonUtils.unexpectedNull("last24h", "last24h", reader);
    }
    if (last7d == null) {
      throw JsonUtils.unexpectedNull("last7d", "last7d", reader);
    }
    if (allTime == null) {
      throw JsonUtils.unexpectedNull("allTime", "allTime", reader);
    }
    if (perDay == null) {
      throw JsonUtils.unexpectedNull("perDay", "perDay", reader);
    }
    if (totalEvents == null) {
      throw JsonUtils.unexpectedNull("totalEvents", "totalEvents", reader);
    }
    // Unboxed only after the null check above, so this assignment cannot throw.
    int totalEventsValue = totalEvents;
    if (topZones == null) {
      throw JsonUtils.unexpectedNull("topZones", "topZones", reader);
    }
    // The last field is checked inline: the object is built when topLabels is present, otherwise
    // control falls through to the throw below.
    if (topLabels != null) {
      return new DetectionStats(
          last24h,
          last7d,
          allTime,
          perDay,
          totalEventsValue,
          topZones,
          topLabels);
    }
    throw JsonUtils.unexpectedNull("topLabels", "topLabels", reader);
  }

  @Override
  public final void toJson(JsonWriter writer, DetectionStats detectionStats) throws IOException {
    // A null DetectionStats goes to MultiAdapter.throwNullMessage rather than being written as
    // JSON null.
    if (detectionStats != null) {
      writer.beginObject();
      writer.name("last24h");
      // All three maps go through the shared map adapter, matching how they are read.
      mapAdapter.toJson(writer, detectionStats.last24h);
      writer.name("last7d");
      mapAdapter.toJson(writer, detectionStats.last7d);
      writer.name("allTime");
      mapAdapter.toJson(writer, detectionStats.allTime);
      writer.name("perDay");
      perDayAdapter.toJson(writer, detectionStats.perDay);
      writer.name("totalEvents");
      // The primitive totalEvents is boxed to Integer when handed to the untyped adapter.
      totalEventsAdapter.toJson(writer, detectionStats.totalEvents);
      writer.name("topZones");
      topListAdapter.toJson(writer, detectionStats.topZones);
      writer.name("topLabels");
      // topLabels reuses the list adapter used for topZones, so both lists are written the same
      // way.
      topListAdapter.toJson(writer, detectionStats.topLabels);
      writer.endObject();
      return;
    }
    MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    return BackCallbackSupport.describeAdapter(36, "GeneratedJsonAdapter(DetectionStats)");
  }
}
