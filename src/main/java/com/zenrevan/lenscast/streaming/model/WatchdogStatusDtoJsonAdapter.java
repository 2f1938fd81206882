/*
 * Converts WatchdogStatusDto values to and from JSON objects with Moshi. The constructor resolves
 * one delegate adapter per value type and builds a name table. fromJson walks the object's keys
 * through that table and collects each value in a local. Only after the object closes does it
 * check that every required field arrived, and then it calls the six-argument constructor. toJson
 * writes the same six keys in a fixed order. Every field except lastFailureReason must be present,
 * so there is no default mask and no reflective constructor path.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class WatchdogStatusDtoJsonAdapter extends JsonAdapter<WatchdogStatusDto> {
  /**
   * Key lookup table for fromJson. selectName returns a name's position in it, so the order
   * enabled, status, consecutiveFailures, totalRecoveries, lastRecoveryTimestamp,
   * lastFailureReason fixes the case numbers 0 to 5.
   */
  public final JsonReader.Options options;

  public final JsonAdapter enabledAdapter;

  public final JsonAdapter statusAdapter;

  /**
   * Plain int adapter. It also reads and writes totalRecoveries, which has no adapter of its own.
   */
  public final JsonAdapter consecutiveFailuresAdapter;

  public final JsonAdapter lastRecoveryTimestampAdapter;

  public final JsonAdapter lastFailureReasonAdapter;

  public WatchdogStatusDtoJsonAdapter(Moshi moshi) {
    JsonReader.Options options = StateHolder.ofStrings("enabled", "status",
        "consecutiveFailures", "totalRecoveries", "lastRecoveryTimestamp",
        "lastFailureReason");
    this.options = options;
    Failure3 failure4 = Failure3.NO_ANNOTATIONS;
    JsonAdapter<Boolean> enabledAdapter = moshi.adapter(boolean.class, failure4, "enabled");
    this.enabledAdapter = enabledAdapter;
    JsonAdapter<String> statusAdapter = moshi.adapter(String.class, failure4, "status");
    this.statusAdapter = statusAdapter;
    JsonAdapter<Integer> intAdapter = moshi.adapter(int.class, failure4, "consecutiveFailures");
    this.consecutiveFailuresAdapter = intAdapter;
    JsonAdapter<Long> longAdapter = moshi.adapter(long.class, failure4, "lastRecoveryTimestamp");
    this.lastRecoveryTimestampAdapter = longAdapter;
    // Same lookup as the status adapter. It is kept in its own field because this property is the
    // one read without a null check.
    JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, failure4, "lastFailureReason");
    this.lastFailureReasonAdapter = nullableStringAdapter;
  }

  @Override
  public final WatchdogStatusDto fromJson(JsonReader reader) throws IOException {
    // Fails fast with a NullPointerException if reader is null.
    reader.getClass();
    reader.beginObject();
    // Boxed locals start null so that, after the loop, null means the key never appeared. A
    // repeated key simply overwrites the earlier value.
    Boolean enabled = null;
    String status = null;
    Integer consecutiveFailures = null;
    Integer totalRecoveries = null;
    Long lastRecoveryTimestamp = null;
    String lastFailureReason = null;
    while (reader.hasNext()) {
      switch(reader.selectName(this.options)) {
        // Unknown keys are consumed together with their values so the loop stays aligned on the
        // next name.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          enabled = (Boolean) enabledAdapter.fromJson(reader);
          // An explicit JSON null for a required field aborts here, before the rest of the object
          // is read.
          if (enabled == null) {
            throw JsonUtils.missingProperty("enabled", "enabled", reader);
          }
          break;
        case 1:
          status = (String) statusAdapter.fromJson(reader);
          if (status == null) {
            throw JsonUtils.missingProperty("status", "status", reader);
          }
          break;
        case 2:
          consecutiveFailures = (Integer) consecutiveFailuresAdapter.fromJson(reader);
          if (consecutiveFailures == null) {
            throw JsonUtils.missingProperty("consecutiveFailures",
                "consecutiveFailures", reader);
          }
          break;
        case 3:
          // Reads through the int adapter held in consecutiveFailuresAdapter.
          totalRecoveries = (Integer) consecutiveFailuresAdapter.fromJson(reader);
          if (totalRecoveries == null) {
            throw JsonUtils.missingProperty("totalRecoveries",
                "totalRecoveries", reader);
          }
          break;
        case 4:
          lastRecoveryTimestamp = (Long) lastRecoveryTimestampAdapter.fromJson(reader);
          if (lastRecoveryTimestamp == null) {
            throw JsonUtils.missingProperty("lastRecoveryTimestamp",
                "lastRecoveryTimestamp", reader);
          }
          break;
        case 5:
          // lastFailureReason is nullable, so no null check
          lastFailureReason = (String) lastFailureReasonAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();
    // A required key that never appeared is still null here. The checks run in field order, so the
    // first absent field in that order is the one reported; an object lacking both status and
    // totalRecoveries reports status.
    if (enabled == null) {
      throw JsonUtils.unexpectedNull("enabled", "enabled", reader);
    } else {
      boolean enabledValue = enabled.booleanValue();
      if (status == null) {
        throw JsonUtils.unexpectedNull("status", "status", reader);
      } else if (consecutiveFailures == null) {
        throw JsonUtils.unexpectedNull("consecutiveFailures",
            "consecutiveFailures", reader);
      } else {
        int consecutiveFailuresValue = consecutiveFailures.intValue();
        if (totalRecoveries == null) {
          throw JsonUtils.unexpectedNull("totalRecoveries", "totalRecoveries",
              reader);
        } else {
          int totalRecoveriesValue = totalRecoveries.intValue();
          if (lastRecoveryTimestamp == null) {
            throw JsonUtils.unexpectedNull("lastRecoveryTimestamp",
                "lastRecoveryTimestamp", reader);
          } else {
            // lastFailureReason may be null here, either because its key was absent or because it
            // held JSON null.
            WatchdogStatusDto result = new WatchdogStatusDto(enabledValue,
                status,
                consecutiveFailuresValue,
                totalRecoveriesValue,
                lastRecoveryTimestamp.longValue(),
                lastFailureReason);
            return result;
          }
        }
      }
    }
  }

  @Override
  public final void toJson(JsonWriter writer, WatchdogStatusDto instance) throws IOException {
    // Same null guard on the writer as in fromJson.
    writer.getClass();
    if (instance != null) {
      writer.beginObject();
      writer.name("enabled");
      // No name call precedes the status value below, so the helper's last argument supplies the
      // next key after the boolean is written. The int and long calls that follow chain keys the
      // same way.
      BackCallbackSupport.writeBooleanThenName(instance.enabled, this.enabledAdapter, writer, "status");
      String instancestatus = instance.status;
      this.statusAdapter.toJson(writer, instancestatus);
      writer.name("consecutiveFailures");
      BackCallbackSupport.writeIntThenName(instance.consecutiveFailures, this.consecutiveFailuresAdapter,
          writer, "totalRecoveries");
      BackCallbackSupport.writeIntThenName(instance.totalRecoveries, this.consecutiveFailuresAdapter,
          writer, "lastRecoveryTimestamp");
      CameraUtils.writeLongThenName(instance.lastRecoveryTimestamp, this.lastRecoveryTimestampAdapter,
          writer, "lastFailureReason");
      String instancelastFailureReason = instance.lastFailureReason;
      this.lastFailureReasonAdapter.toJson(writer, instancelastFailureReason);
      writer.endObject();
    } else {
      // A null instance is rejected rather than written as JSON null. Callers that need null
      // output must wrap this adapter with nullSafe().
      MultiAdapter.throwNullMessage(
      	"value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public final String toString() {
    // The number equals the character count of the label.
    String result = BackCallbackSupport.buildToString(
    	39, "GeneratedJsonAdapter(WatchdogStatusDto)");
    return result;
  }
}
