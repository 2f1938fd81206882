/*
 * Converts DetectionTestResponse to and from a JSON object with a "success" boolean and a
 * "dispatchedActions" string list. fromJson skips unknown names, rejects explicit nulls and
 * records in a bit mask which properties it saw. With both present it calls the two-argument
 * constructor; otherwise it uses a wider constructor that it finds and caches by reflection.
 * toJson writes both properties in a fixed order.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import java.io.IOException;

public final class DetectionTestResponseJsonAdapter extends JsonAdapter<DetectionTestResponse> {
  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<List<String>> listAdapter;

  /**
   * Name order sets the indices selectName returns, 0 for "success" and 1 for "dispatchedActions",
   * and the switch in fromJson relies on them.
   */
  public final JsonReader.Options options;

  /**
   * Looked up on the first read that lacks a property and reused after that; volatile makes the
   * cached reference visible to other threads.
   */
  public volatile Constructor<DetectionTestResponse> constructor;

  public DetectionTestResponseJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("success", "dispatchedActions");
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(boolean.class, Failure3.noAnnotations, "success");
    this.booleanAdapter = booleanAdapter;
    JsonAdapter<List<String>> listAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), Failure3.noAnnotations, "dispatchedActions");
    this.listAdapter = listAdapter;
  }

  @Override
  public String toString() {
    return BackCallbackSupport.describeAdapter(43, "GeneratedJsonAdapter(DetectionTestResponse)");
  }

  @Override
  public DetectionTestResponse fromJson(JsonReader reader) throws IOException {
    try {
      boolean success = false;
      List<String> dispatchedActions = null;
      // All bits start set and each read clears its own bit (bit 0 for success, bit 1 for
      // dispatchedActions), so any bit still set marks an absent property.
      int mask0 = -1;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
          reader.skipName();
          reader.skipValue();
          continue;
          case 0:
          Boolean successValue = this.booleanAdapter.fromJson(reader);
          if (successValue == null) {
            throw JsonUtils.unexpectedNull("success", "success", reader);
          } else {
            success = Boolean.valueOf(successValue).booleanValue();
          }
          mask0 = mask0 & (~1);
          continue;
          case 1:
          List<String> dispatchedActionsValue = this.listAdapter.fromJson(reader);
          if (dispatchedActionsValue == null) {
            throw JsonUtils.unexpectedNull("dispatchedActions", "dispatchedActions", reader);
          } else {
            dispatchedActions = dispatchedActionsValue;
          }
          mask0 = mask0 & (~2);
          continue;
        }
      }
      reader.endObject();
      // Both bits cleared gives -1 & ~1 & ~2 = -4. JSON with only "success" leaves -2 and takes
      // the reflective path, where the missing list is passed as null.
      if (mask0 == -4) {
        return new DetectionTestResponse(success, Objects.requireNonNull(dispatchedActions));
      } else {
        Constructor<DetectionTestResponse> constructor = this.constructor;
        if (constructor == null) {
          constructor = DetectionTestResponse.class.getDeclaredConstructor(new Class[]{boolean.class, List.class, int.class, JsonUtils.markerClass});
          this.constructor = constructor;
        }
        Object value = constructor.newInstance(success, dispatchedActions, mask0, null);
        return (DetectionTestResponse)value;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, DetectionTestResponse value) throws IOException {
    if (value != null) {
      writer.beginObject();
      writer.name("success");
      // The list value below has no name call of its own, so this helper must write the success
      // value and then the "dispatchedActions" name.
      BackCallbackSupport.writeField(Boolean.valueOf(value.getSuccess()), this.booleanAdapter, writer, "dispatchedActions");
      this.listAdapter.toJson(writer, value.getDispatchedActions());
      writer.endObject();
    } else {
      MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException return
    // type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
