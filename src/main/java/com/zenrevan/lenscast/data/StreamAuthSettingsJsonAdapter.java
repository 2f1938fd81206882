/*
 * Converts StreamAuthSettings to and from a JSON object. The flag and the three required strings
 * are read with non-null checks, and an explicit null for any of them raises an error naming the
 * property; the two viewer strings accept null. Each recognised name clears its bit in a mask.
 * When all six appeared, the plain constructor runs; otherwise the bit-mask constructor, found
 * once by reflection and cached, substitutes defaults for what was missing. Writing emits all six
 * names in a fixed order.
 */
package com.zenrevan.lenscast.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.AdapterUtil;
import unnamed.EmptyValueSet;
import com.squareup.moshi.JsonReader;
import unnamed.JsonNameOptions;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonOutputSupport;
import unnamed.NullChecks;
import unnamed.StringSupport;
import java.io.IOException;

public final class StreamAuthSettingsJsonAdapter extends JsonAdapter<StreamAuthSettings> {
  private final JsonReader.Options options;

  /**
   * Boolean.TYPE is the primitive boolean type, so this adapter is requested for the primitive
   * field rather than for a nullable Boolean.
   */
  private final JsonAdapter<Boolean> booleanAdapter;

  private final JsonAdapter<String> stringAdapter;

  /**
   * Same String type as stringAdapter, but used only for the two viewer fields, whose null values
   * are accepted without a check.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Cached after the first read with a missing property. It is volatile for visibility across
   * threads, and a concurrent first lookup only stores the same constructor again.
   */
  private volatile Constructor<StreamAuthSettings> constructorRef;

  public StreamAuthSettingsJsonAdapter(Moshi moshi) {
    super();
    this.options = JsonNameOptions.of("enabled", "username", "passwordHash", "rtspDigestHa1",
        "viewerUsername", "viewerPasswordHash");

    EmptyValueSet noAnnotations = EmptyValueSet.INSTANCE;
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "enabled");

    this.stringAdapter = moshi.adapter(String.class, noAnnotations, "username");

    this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "viewerUsername");
  }

  @Override
  public final StreamAuthSettings fromJson(JsonReader reader) throws IOException {
    try {
      // Starts as FALSE rather than null because the reflective path passes it to a primitive
      // boolean parameter, where a null argument would make newInstance throw
      // IllegalArgumentException.
      Boolean enabled = Boolean.FALSE;
      reader.beginObject();
      int _mask = -1;
      String username = null;
      String passwordHash = null;
      String rtspDigestHa1 = null;
      String viewerUsername = null;
      String viewerPasswordHash = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            enabled = booleanAdapter.fromJson(reader);
            // A present "enabled": null is rejected here, whereas an absent key falls back to the
            // default false.
            if (enabled == null) {
              throw AdapterUtil.unexpectedNull("enabled", "enabled", reader);
            }
            _mask &= 0xfffffffe;
            break;
          case 1:
            username = stringAdapter.fromJson(reader);
            // The same rule applies to username, passwordHash and rtspDigestHa1: a missing key
            // gives "", but an explicit null fails.
            if (username == null) {
              throw AdapterUtil.unexpectedNull("username", "username", reader);
            }
            _mask &= 0xfffffffd;
            break;
          case 2:
            passwordHash = stringAdapter.fromJson(reader);
            if (passwordHash == null) {
              throw AdapterUtil.unexpectedNull("passwordHash", "passwordHash", reader);
            }
            _mask &= 0xfffffffb;
            break;
          case 3:
            rtspDigestHa1 = stringAdapter.fromJson(reader);
            if (rtspDigestHa1 == null) {
              throw AdapterUtil.unexpectedNull("rtspDigestHa1", "rtspDigestHa1", reader);
            }
            _mask &= 0xfffffff7;
            break;
          case 4:
            // An explicit null is kept, which yields the same null as an absent key.
            viewerUsername = nullableStringAdapter.fromJson(reader);
            _mask &= 0xffffffef;
            break;
          case 5:
            viewerPasswordHash = nullableStringAdapter.fromJson(reader);
            _mask &= 0xffffffdf;
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // 0xffffffc0 is -1 with bits 0 to 5 cleared. For {"enabled":true,"username":"a"}, the mask
      // is 0xfffffffc, so passwordHash and rtspDigestHa1 become "" and both viewer fields become
      // null.
      if (_mask == 0xffffffc0) {
        // In this branch each required string was read and already checked against null, so the
        // requireNonNull calls only restate that.
        return new StreamAuthSettings(
            enabled.booleanValue(),
            Objects.requireNonNull(username),
            Objects.requireNonNull(passwordHash),
            Objects.requireNonNull(rtspDigestHa1),
            viewerUsername,
            viewerPasswordHash
        );
      } else {
        // Some properties were absent: let the defaults constructor fill them in.
        Constructor<StreamAuthSettings> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Boolean.TYPE must match the constructor's primitive boolean parameter; Boolean.class
          // would find no constructor.
          Class<?>[] boxedParams = new Class<?>[] {
              Boolean.TYPE, String.class, String.class, String.class, String.class, String.class,
              int.class, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
          };
          localConstructor =
              StreamAuthSettings.class.getDeclaredConstructor(boxedParams);
          this.constructorRef = localConstructor;
        }
        // enabled is passed boxed and unboxed by reflection. The whole mask is passed, and only
        // bits 0 to 5 are read.
        StreamAuthSettings result = localConstructor
            .newInstance(enabled, username, passwordHash, rtspDigestHa1, viewerUsername, viewerPasswordHash, _mask, null);
        return result;
      }
    } catch (Throwable thrown) {
      // Every throwable from the try, including the unexpected-null errors, leaves through
      // sneakyThrow unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer0, StreamAuthSettings value_) throws IOException {
    if (value_ == null) {
      // Nothing is written for a null value; callers needing null output wrap the adapter with
      // nullSafe().
      NullChecks.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer0.beginObject();
    writer0.name("enabled");
    // Writes the enabled value and is given the "username" name, because the next line writes the
    // username value without calling name itself.
    JsonOutputSupport.writeBooleanAndName(value_.enabled, booleanAdapter, writer0, "username");
    stringAdapter.toJson(writer0, value_.username);
    writer0.name("passwordHash");
    stringAdapter.toJson(writer0, value_.passwordHash);
    writer0.name("rtspDigestHa1");
    stringAdapter.toJson(writer0, value_.rtspDigestHa1);
    writer0.name("viewerUsername");
    // The viewer fields go through the nullable adapter, and whether a null one appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer0, value_.viewerUsername);
    writer0.name("viewerPasswordHash");
    nullableStringAdapter.toJson(writer0, value_.viewerPasswordHash);
    writer0.endObject();
  }

  @Override
  public final String toString() {
    return StringSupport.buildString(40, "GeneratedJsonAdapter(StreamAuthSettings)");
  }

  // Rethrows checked reflection exceptions unchanged.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the inferred type parameter lets checked exceptions escape fromJson without
    // wrapping; the return type only allows the throw at the call site.
    throw (T) thrown;
  }
}
