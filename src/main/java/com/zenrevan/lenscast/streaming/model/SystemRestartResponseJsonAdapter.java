package com.zenrevan.lenscast.streaming.model;

import static com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;
import static com.squareup.moshi.internal.Util.unexpectedNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;

/** Generated JSON adapter for SystemRestartResponse. */
public final class SystemRestartResponseJsonAdapter extends JsonAdapter<SystemRestartResponse> {
  /** Property names recognized while reading JSON. */
  public final JsonReader.Options options =
      JsonReader.Options.of("success", "mode", "reason", "step", "hint");

  /** JsonAdapter that handles non-null Boolean on success. */
  public final JsonAdapter<Boolean> successAdapter;

  /** JsonAdapter that handles nullable String on mode, reason, step and hint. */
  public final JsonAdapter<String> stringAdapter;

  /** Cached defaults constructor, used when some properties are absent. */
  public volatile Constructor<SystemRestartResponse> cachedConstructor;

  public SystemRestartResponseJsonAdapter(Moshi moshi) {
    this.successAdapter =
        moshi.adapter(Boolean.TYPE, Collections.emptySet(), "success");
    this.stringAdapter =
        moshi.adapter(String.class, Collections.emptySet(), "mode");
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(SystemRestartResponse)";
  }

  /**
   * success must be non-null if present. The four Strings may be absent or null, and anything
   * absent leaves its bit set for the defaults constructor.
   */
  @Override
  public SystemRestartResponse fromJson(JsonReader reader) throws IOException {
    try {
      reader.beginObject();
      // One bit per property; a cleared bit marks a property as read.
      int nullableMask = -1;
      // Temporary values for constructor properties.
      Boolean success = false;
      String mode = null, reason = null, step = null, hint = null;

      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            success = successAdapter.fromJson(reader);
            if (success == null) {
              throw unexpectedNull("success", "success", reader);
            }
            // Unlike the String properties' bits, this bit belongs to a non-nullable property. An
            // absent success is left to the defaults constructor rather than reported as missing.
            nullableMask &= ~(1 << 0);
            break;
          case 1:
            // Nullable String at index 1; clearing its bit keeps the defaults
            // constructor from replacing the parsed value.
            mode = stringAdapter.fromJson(reader);
            // An explicit JSON null clears the bit as well, so null is kept instead of the
            // default.
            nullableMask &= ~(1 << 1);
            break;
          case 2:
            // Nullable String at index 2; clearing its bit keeps the defaults
            // constructor from replacing the parsed value.
            reason = stringAdapter.fromJson(reader);
            nullableMask &= ~(1 << 2);
            break;
          case 3:
            // Nullable String at index 3; clearing its bit keeps the defaults
            // constructor from replacing the parsed value.
            step = stringAdapter.fromJson(reader);
            nullableMask &= ~(1 << 3);
            break;
          case 4:
            // Nullable String at index 4; clearing its bit keeps the defaults
            // constructor from replacing the parsed value.
            hint = stringAdapter.fromJson(reader);
            nullableMask &= ~(1 << 4);
            break;
          default:
            break;
        }
      }
      // After all five reads, the mask is -1 with bits 0 to 4 cleared: ~(1 + 2 + 4 + 8 + 16) = ~31
      // = -32.
      reader.endObject();

      // All five properties were read, so the primary constructor is used.
      if (nullableMask == -32) {
        SystemRestartResponse localResult =
            new SystemRestartResponse(
                success, mode, reason, step, hint);
        return localResult;
      }

      // Reflectively reference the constructor for default properties.
      Constructor<SystemRestartResponse> localConstructor = cachedConstructor;
      if (localConstructor == null) {
        Class<SystemRestartResponse> localClass = SystemRestartResponse.class;
        Class<?> nullableStringClass = String.class;
        // success is passed as Boolean.TYPE, so it starts as false rather than null to survive
        // unboxing. The defaults constructor replaces that false whenever bit 0 is set.
        cachedConstructor = localConstructor =
            localClass.getDeclaredConstructor(
                Boolean.TYPE,
                nullableStringClass,
                nullableStringClass,
                nullableStringClass,
                nullableStringClass,
                Integer.TYPE,
                DEFAULT_CONSTRUCTOR_MARKER);
      }

      // Call the constructor using defaults for any non-required constructor parameters.
      SystemRestartResponse localResult =
          localConstructor.newInstance(
              success,
              mode,
              reason,
              step,
              hint,
              nullableMask,
              null // Marker Parameter.
              );
      return localResult;
    } catch (Throwable thrown) {
      // Reflection exceptions and JsonDataException from unexpectedNull propagate unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, SystemRestartResponse value) throws IOException {
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("success");
    successAdapter.toJson(writer, value.getSuccess());
    writer.name("mode");
    stringAdapter.toJson(writer, value.getMode());
    writer.name("reason");
    stringAdapter.toJson(writer, value.getReason());
    writer.name("step");
    stringAdapter.toJson(writer, value.getStep());
    writer.name("hint");
    stringAdapter.toJson(writer, value.getHint());
    writer.endObject();
  }

  /** Rethrows any throwable, including checked reflection exceptions, unchanged. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
