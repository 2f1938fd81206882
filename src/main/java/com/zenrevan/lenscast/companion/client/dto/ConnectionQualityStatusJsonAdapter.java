/*
 * Converts ConnectionQualityStatus to and from a JSON object using Moshi. The constructor asks the
 * Moshi instance for one adapter per value type, and both fromJson and toJson send every field
 * through those shared adapters, so the five int fields share intAdapter and the two long fields
 * share longAdapter. fromJson reads keys in any order into nullable locals and skips keys it does
 * not know. It builds the status only after all ten fields have been seen with non-null values.
 * toJson writes the ten fields in a fixed order and rejects a null status.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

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
 * JSON serialization/deserialization for ConnectionQualityStatus.
 *
 * @see ConnectionQualityStatus
 */
public final class ConnectionQualityStatusJsonAdapter extends JsonAdapter<ConnectionQualityStatus> {
  /**
   * The order of this list matters: reader.selectName returns the position of the matched name,
   * and the switch in fromJson depends on it, with 0 for qualityLevel through 9 for clientDetails.
   * Adding or reordering a name here means renumbering those cases.
   */
  public final JsonReader.Options options = StateHolder.of("qualityLevel", "estimatedBandwidthKbps",
      "avgThroughputKbps", "minThroughputKbps", "worstLatencyMs", "avgFrameSizeBytes",
      "totalBytesSent", "activeClients", "framesPerSecond", "clientDetails");

  /**
   * String adapter, used only for qualityLevel.
   */
  public final JsonAdapter qualityLevelAdapter;

  /**
   * One int adapter serves estimatedBandwidthKbps, avgThroughputKbps, minThroughputKbps,
   * avgFrameSizeBytes and activeClients. The field name given at lookup is just the first of them.
   */
  public final JsonAdapter intAdapter;

  /**
   * Shared by worstLatencyMs and totalBytesSent.
   */
  public final JsonAdapter longAdapter;

  public final JsonAdapter doubleAdapter;

  /**
   * Reads and writes the map from String keys to ClientConnectionDetail values.
   */
  public final JsonAdapter clientDetailsAdapter;

  public ConnectionQualityStatusJsonAdapter(Moshi moshi) {
    Class<String> stringClass = String.class;
    Failure3 annotations = Failure3.noAnnotations;

    qualityLevelAdapter = moshi.adapter(stringClass, annotations, "qualityLevel");

    intAdapter = moshi.adapter(Integer.TYPE, annotations, "estimatedBandwidthKbps");

    longAdapter = moshi.adapter(Long.TYPE, annotations, "worstLatencyMs");

    doubleAdapter = moshi.adapter(Double.TYPE, annotations, "framesPerSecond");

    clientDetailsAdapter = moshi.adapter(CodecUtils.newParameterized(Map.class,
            stringClass, ClientConnectionDetail.class), annotations,
            "clientDetails");
  }

  @Override
  public final ConnectionQualityStatus fromJson(JsonReader reader) throws IOException {
    // Calling getClass on a null reader throws NullPointerException here, before any token is
    // consumed.
    reader.getClass();
    reader.beginObject();
    // Locals are boxed so that null can mean "not seen yet". With primitives there would be no way
    // to tell a missing key from a real zero.
    Integer estimatedBandwidthKbps = null;
    Integer avgThroughputKbps = null;
    String qualityLevel = null;
    Integer minThroughputKbps = null;
    Long worstLatencyMs = null;
    Integer avgFrameSizeBytes = null;
    Long totalBytesSent = null;
    Integer activeClients = null;
    Double framesPerSecond = null;
    Map clientDetails = null;
    while (reader.hasNext()) {
      int valueOfIndex = reader.selectName(options);

      switch (valueOfIndex) {
        // An unrecognised key is skipped together with its value, so extra fields in the input do
        // not stop parsing.
        case -1:
          reader.skipName();
          reader.skipValue();
        break;
        case 0:
          qualityLevel = (String) qualityLevelAdapter.fromJson(reader);
          // A key that is present but holds JSON null is rejected at once with the exception from
          // JsonUtils.missingProperty, instead of being treated as absent.
          if (qualityLevel == null) {
            throw JsonUtils.missingProperty("qualityLevel", "qualityLevel", reader);
          }
        break;
        case 1:
          estimatedBandwidthKbps = (Integer) intAdapter.fromJson(reader);
          if (estimatedBandwidthKbps == null) {
            throw JsonUtils.missingProperty("estimatedBandwidthKbps",
                "estimatedBandwidthKbps", reader);
          }
        break;
        case 2:
          avgThroughputKbps = (Integer) intAdapter.fromJson(reader);
          if (avgThroughputKbps == null) {
            throw JsonUtils.missingProperty("avgThroughputKbps", "avgThroughputKbps", reader);
          }
        break;
        case 3:
          minThroughputKbps = (Integer) intAdapter.fromJson(reader);
          if (minThroughputKbps == null) {
            throw JsonUtils.missingProperty("minThroughputKbps", "minThroughputKbps", reader);
          }
        break;
        case 4:
          worstLatencyMs = (Long) longAdapter.fromJson(reader);
          if (worstLatencyMs == null) {
            throw JsonUtils.missingProperty("worstLatencyMs", "worstLatencyMs", reader);
          }
        break;
        case 5:
          avgFrameSizeBytes = (Integer) intAdapter.fromJson(reader);
          if (avgFrameSizeBytes == null) {
            throw JsonUtils.missingProperty("avgFrameSizeBytes", "avgFrameSizeBytes", reader);
          }
        break;
        case 6:
          totalBytesSent = (Long) longAdapter.fromJson(reader);
          if (totalBytesSent == null) {
            throw JsonUtils.missingProperty("totalBytesSent", "totalBytesSent", reader);
          }
        break;
        case 7:
          activeClients = (Integer) intAdapter.fromJson(reader);
          if (activeClients == null) {
            throw JsonUtils.missingProperty("activeClients", "activeClients", reader);
          }
        break;
        case 8:
          framesPerSecond = (Double) doubleAdapter.fromJson(reader);
          if (framesPerSecond == null) {
            throw JsonUtils.missingProperty("framesPerSecond", "framesPerSecond", reader);
          }
        break;
        case 9:
          clientDetails = (Map) clientDetailsAdapter.fromJson(reader);
          if (clientDetails == null) {
            throw JsonUtils.missingProperty("clientDetails", "clientDetails", reader);
          }
        break;
      }
    }
    reader.endObject();
    // Keys that never appeared are caught only here, after the whole object has been read, each
    // with the exception from JsonUtils.unexpectedNull. The checks run in field order, so the
    // first absent field in that order is the one reported. For example, an object holding only
    // qualityLevel fails on estimatedBandwidthKbps.
    if (qualityLevel == null) {
      throw JsonUtils.unexpectedNull("qualityLevel", "qualityLevel", reader);
    }
    if (estimatedBandwidthKbps == null) {
      throw JsonUtils.unexpectedNull("estimatedBandwidthKbps", "estimatedBandwidthKbps", reader);
    }
    // Each unboxing comes after its own null check, so it cannot throw.
    int estimatedBandwidthValue = estimatedBandwidthKbps;
    if (avgThroughputKbps == null) {
      throw JsonUtils.unexpectedNull("avgThroughputKbps", "avgThroughputKbps", reader);
    }
    int avgThroughputValue = avgThroughputKbps;
    if (minThroughputKbps == null) {
      throw JsonUtils.unexpectedNull("minThroughputKbps", "minThroughputKbps", reader);
    }
    int minThroughputValue = minThroughputKbps;
    if (worstLatencyMs == null) {
      throw JsonUtils.unexpectedNull("worstLatencyMs", "worstLatencyMs", reader);
    }
    long worstLatencyValue = worstLatencyMs;
    if (avgFrameSizeBytes == null) {
      throw JsonUtils.unexpectedNull("avgFrameSizeBytes", "avgFrameSizeBytes", reader);
    }
    int avgFrameSizeValue = avgFrameSizeBytes;
    if (totalBytesSent == null) {
      throw JsonUtils.unexpectedNull("totalBytesSent", "totalBytesSent", reader);
    }
    long totalBytesSentValue = totalBytesSent;
    if (activeClients == null) {
      throw JsonUtils.unexpectedNull("activeClients", "activeClients", reader);
    }
    int activeClientsValue = activeClients;
    if (framesPerSecond == null) {
      throw JsonUtils.unexpectedNull("framesPerSecond", "framesPerSecond", reader);
    }
    double framesPerSecondValue = framesPerSecond;
    // The last field is checked inline: the status is built only when clientDetails is present,
    // otherwise the throw below runs.
    if (clientDetails != null) {
      return new ConnectionQualityStatus(qualityLevel, estimatedBandwidthValue, avgThroughputValue,
          minThroughputValue, worstLatencyValue, avgFrameSizeValue, totalBytesSentValue,
          activeClientsValue, framesPerSecondValue, clientDetails);
    }
    throw JsonUtils.unexpectedNull("clientDetails", "clientDetails", reader);
  }

  @Override
  public final void toJson(JsonWriter writer, ConnectionQualityStatus status) throws IOException {
    // A null status is never written as JSON null. It goes to MultiAdapter.throwNullMessage with a
    // message telling callers to wrap this adapter with nullSafe().
    if (status != null) {
      writer.beginObject();
      writer.name("qualityLevel");

      // Writing uses the same adapters as reading, so every field round-trips through one codec.
      qualityLevelAdapter.toJson(writer, status.qualityLevel);
      writer.name("estimatedBandwidthKbps");

      // The primitive int field is boxed to Integer when handed to the untyped adapter.
      intAdapter.toJson(writer, status.estimatedBandwidthKbps);
      writer.name("avgThroughputKbps");

      intAdapter.toJson(writer, status.avgThroughputKbps);
      writer.name("minThroughputKbps");

      intAdapter.toJson(writer, status.minThroughputKbps);
      writer.name("worstLatencyMs");

      longAdapter.toJson(writer, status.worstLatencyMs);
      writer.name("avgFrameSizeBytes");

      intAdapter.toJson(writer, status.avgFrameSizeBytes);
      writer.name("totalBytesSent");

      longAdapter.toJson(writer, status.totalBytesSent);
      writer.name("activeClients");

      intAdapter.toJson(writer, status.activeClients);
      writer.name("framesPerSecond");

      doubleAdapter.toJson(writer, status.framesPerSecond);
      writer.name("clientDetails");

      // The map is written as a whole by its adapter, which handles the ClientConnectionDetail
      // values.
      clientDetailsAdapter.toJson(writer, status.clientDetails);
      writer.endObject();
      return;
    }
    MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public final String toString() {
    return BackCallbackSupport.describeAdapter(45, "GeneratedJsonAdapter(ConnectionQualityStatus)");
  }
}
