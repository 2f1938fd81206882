package com.zenrevan.lenscast.streaming.model;

import static com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;

/** Generated JSON adapter for TorchRequest. */
public final class TorchRequestJsonAdapter extends JsonAdapter<TorchRequest> {
  /** Property names recognized while reading JSON. */
  public final JsonReader.Options options = JsonReader.Options.of("enabled");

  /** JsonAdapter that handles nullable Boolean on enabled. */
  public final JsonAdapter<Boolean> enabledAdapter;

  /** Cached defaults constructor, used when "enabled" is absent. */
  public volatile Constructor<TorchRequest> cachedConstructor;

  public TorchRequestJsonAdapter(Moshi moshi) {
    Type nullableBooleanType = Boolean.class;
    this.enabledAdapter =
        moshi.adapter(nullableBooleanType, Collections.emptySet(), "enabled");
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(TorchRequest)";
  }

  /**
   * "enabled" may be absent or null. If it is absent, bit 0 stays set and the defaults constructor
   * supplies the value. An explicit JSON null clears the bit, so null reaches the primary
   * constructor as is.
   */
  @Override
  public TorchRequest fromJson(JsonReader reader) throws IOException {
    try {
      reader.beginObject();
      // One bit per property; a cleared bit marks a property as read.
      int nullableMask = -1;
      // Temporary values for constructor properties.
      Boolean enabled = null;

      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // Nullable Boolean at index 0; clearing its bit keeps the defaults
            // constructor from replacing the parsed value.
            enabled = enabledAdapter.fromJson(reader);
            nullableMask &= ~(1 << 0);
            break;
          default:
            break;
        }
      }
      // Reading "enabled" turns -1 into -2 (~1). A mask still at -1 means the name never appeared.
      reader.endObject();

      // The only property was read, so the primary constructor is used.
      if (nullableMask == -2) {
        TorchRequest localResult =
            new TorchRequest(
                enabled);
        return localResult;
      }

      // Reflectively reference the constructor for default properties.
      Constructor<TorchRequest> localConstructor = cachedConstructor;
      // The lookup runs once and is cached. Concurrent first calls may each look it up and store
      // the same constructor.
      if (localConstructor == null) {
        Class<TorchRequest> localClass = TorchRequest.class;
        Class<?> nullableBooleanClass = Boolean.class;
        cachedConstructor = localConstructor =
            localClass.getDeclaredConstructor(
                nullableBooleanClass,
                Integer.TYPE,
                DEFAULT_CONSTRUCTOR_MARKER);
      }

      // Call the constructor using defaults for any non-required constructor parameters.
      TorchRequest localResult =
          localConstructor.newInstance(
              enabled,
              nullableMask,
              null // Marker Parameter.
              );
      return localResult;
    } catch (Throwable thrown) {
      // Reflection exceptions are rethrown unchanged. An exception thrown by the constructor
      // arrives wrapped in InvocationTargetException.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, TorchRequest value) throws IOException {
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("enabled");
    // A null enabled goes to the nullable adapter, and whether it appears depends on the writer's
    // null serialization setting.
    enabledAdapter.toJson(writer, value.enabled);
    writer.endObject();
  }

  /** Rethrows any throwable, including checked reflection exceptions, unchanged. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
