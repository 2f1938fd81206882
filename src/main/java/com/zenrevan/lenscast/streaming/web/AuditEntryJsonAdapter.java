/*
 * Reads and writes AuditEntry as a JSON object with timestampMs, action, detail and outcome.
 * timestampMs and action are required, while detail and outcome may be absent; none of the four
 * may be JSON null. fromJson tracks in a bit mask which optional keys appeared. It calls the
 * direct four-argument constructor when both appeared, and a cached reflective constructor that
 * takes the mask when either is missing. toJson always writes all four keys in order.
 */
package com.zenrevan.lenscast.streaming.web;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.AdapterHelpers;
import unnamed.json.CameraUtils;
import unnamed.EmptyAnnotations;
import unnamed.Failures;
import unnamed.JsonOptions;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

public final class AuditEntryJsonAdapter extends JsonAdapter<AuditEntry> {
  public final JsonReader.Options options = JsonOptions.of("timestampMs", "action", "detail", "outcome");

  public final JsonAdapter<Long> timestampMsAdapter;

  public final JsonAdapter<String> stringAdapter;

  public AuditEntryJsonAdapter(Moshi moshi) {
    EmptyAnnotations annotations = EmptyAnnotations.INSTANCE;

    // timestampMs goes through Moshi's adapter for primitive long, and the three strings share the
    // single String adapter.
    this.timestampMsAdapter = moshi.adapter(long.class, annotations, "timestampMs");
    this.stringAdapter = moshi.adapter(String.class, annotations, "action");
  }

  @Override
  public final String toString() {
    return AdapterHelpers.buildString(32, "GeneratedJsonAdapter(AuditEntry)");
  }

  @Override
  public final AuditEntry fromJson(JsonReader reader) throws IOException {
    try {
      // One bit per defaulted property; a cleared bit means the property was read.
      int mask = -1;

      Long timestampMs = null;
      String action = null;
      String detail = null;
      String outcome = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            timestampMs = this.timestampMsAdapter.fromJson(reader);
            if (timestampMs == null) {
              throw JsonUtils.unexpectedNull("timestampMs", "timestampMs", reader);
            }
            break;

          case 1:
            action = this.stringAdapter.fromJson(reader);
            if (action == null) {
              throw JsonUtils.unexpectedNull("action", "action", reader);
            }
            break;

          case 2:
            detail = this.stringAdapter.fromJson(reader);
            if (detail == null) {
              throw JsonUtils.unexpectedNull("detail", "detail", reader);
            }
            // Bits 2 and 3 track detail and outcome. The required values use no bit and are
            // checked separately after the object closes.
            mask &= 0xFFFFFFFB;
            break;

          case 3:
            outcome = this.stringAdapter.fromJson(reader);
            if (outcome == null) {
              throw JsonUtils.unexpectedNull("outcome", "outcome", reader);
            }
            mask &= 0xFFFFFFF7;
            break;
        }
      }
      reader.endObject();
      // 0xFFFFFFF3 is -1 with bits 2 and 3 cleared. For example,
      // {"timestampMs":5,"action":"a","detail":"d","outcome":"o"} clears both bits and takes this
      // branch, while dropping outcome leaves 0xFFFFFFFB and goes to the reflective branch.
      if (mask == 0xFFFFFFF3) {
        if (timestampMs == null) {
          throw JsonUtils.missingProperty("timestampMs", "timestampMs", reader);
        }
        if (action == null) {
          throw JsonUtils.missingProperty("action", "action", reader);
        }
        AuditEntry result = new AuditEntry(timestampMs, action, detail, outcome);
        return result;
      } else {
        Constructor<AuditEntry> localConstructor = this.constructor;
        if (localConstructor == null) {
          localConstructor = AuditEntry.class.getDeclaredConstructor(long.class, String.class, String.class, String.class, int.class,
                  JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructor = localConstructor;
        }
        // Required values are checked in this branch too, because the mask records only the
        // optional ones.
        if (timestampMs == null) {
          throw JsonUtils.missingProperty("timestampMs", "timestampMs", reader);
        }
        if (action == null) {
          throw JsonUtils.missingProperty("action", "action", reader);
        }
        // Reflection unboxes the Long into the long parameter. Unread strings go in as null with
        // their mask bits set, and the trailing null fills the marker parameter.
        return Objects.requireNonNull(localConstructor.newInstance(timestampMs, action, detail, outcome, mask, null));
      }
    } catch (Throwable thrown) {
      // Reflective failures and read errors, including unexpectedNull and missingProperty, all
      // leave through here as thrown, without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, AuditEntry value) throws IOException {
    AuditEntry value_ = value;
    if (value_ == null) {
      Failures.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("timestampMs");
    // The helper is given the next key, action, which is why no writer.name("action") precedes the
    // action value.
    CameraUtils.writeLongThenName(value_.timestampMs, this.timestampMsAdapter, writer, "action");
    this.stringAdapter.toJson(writer, value_.action);
    writer.name("detail");
    this.stringAdapter.toJson(writer, value_.detail);
    writer.name("outcome");
    this.stringAdapter.toJson(writer, value_.outcome);
    writer.endObject();
  }

  public volatile Constructor<AuditEntry> constructor;

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
