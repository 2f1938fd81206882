/*
 * Reads and writes AuthWebHandler$SessionDto as a JSON object with tokenPrefix, expiresAtMs and
 * role. tokenPrefix and expiresAtMs are required, role is optional, and none of them may be JSON
 * null. fromJson uses bit 2 of a mask to record whether role was read. It calls the direct
 * constructor when role was read, and a cached reflective constructor that takes the mask when it
 * was not. toJson writes the three keys in order.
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

public final class AuthWebHandler_SessionDtoJsonAdapter extends JsonAdapter<AuthWebHandler$SessionDto> {
  public final JsonReader.Options options = JsonOptions.of("tokenPrefix", "expiresAtMs", "role");

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Long> longAdapter;

  public AuthWebHandler_SessionDtoJsonAdapter(Moshi moshi) {
    EmptyAnnotations annotations = EmptyAnnotations.INSTANCE;

    this.stringAdapter = moshi.adapter(String.class, annotations, "tokenPrefix");
    // expiresAtMs uses Moshi's adapter for primitive long, while tokenPrefix and role share the
    // String adapter.
    this.longAdapter = moshi.adapter(long.class, annotations, "expiresAtMs");
  }

  @Override
  public final String toString() {
    return AdapterHelpers.buildString(47, "GeneratedJsonAdapter(AuthWebHandler.SessionDto)");
  }

  @Override
  public final AuthWebHandler$SessionDto fromJson(JsonReader reader) throws IOException {
    try {
      // One bit per defaulted property; a cleared bit means the property was read.
      int mask = -1;

      String tokenPrefix = null;
      Long expiresAtMs = null;
      String role = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            tokenPrefix = this.stringAdapter.fromJson(reader);
            if (tokenPrefix == null) {
              throw JsonUtils.unexpectedNull("tokenPrefix", "tokenPrefix", reader);
            }
            break;

          case 1:
            expiresAtMs = this.longAdapter.fromJson(reader);
            if (expiresAtMs == null) {
              throw JsonUtils.unexpectedNull("expiresAtMs", "expiresAtMs", reader);
            }
            break;

          case 2:
            role = this.stringAdapter.fromJson(reader);
            if (role == null) {
              throw JsonUtils.unexpectedNull("role", "role", reader);
            }
            // Only bit 2 is ever cleared. Bits 0 and 1 stay set because the two required values
            // are tracked by null checks instead.
            mask &= 0xFFFFFFFB;
            break;
        }
      }
      reader.endObject();
      // 0xFFFFFFFB is -1 with bit 2 cleared, so this branch runs exactly when role was read.
      // {"tokenPrefix":"ab","expiresAtMs":10} keeps the mask at -1 and goes to the reflective
      // branch.
      if (mask == (int) 0xFFFFFFFB) {
        if (tokenPrefix == null) {
          throw JsonUtils.missingProperty("tokenPrefix", "tokenPrefix", reader);
        }
        if (expiresAtMs == null) {
          throw JsonUtils.missingProperty("expiresAtMs", "expiresAtMs", reader);
        }
        // expiresAtMs is unboxed for the long parameter. role was read and null-checked to reach
        // this branch.
        AuthWebHandler$SessionDto result = new AuthWebHandler$SessionDto(tokenPrefix, expiresAtMs.longValue(),
            Objects.requireNonNull(role));
        return result;
      } else {
        Constructor<AuthWebHandler$SessionDto> localConstructor = this.constructor;
        if (localConstructor == null) {
          localConstructor = AuthWebHandler$SessionDto.class.getDeclaredConstructor(String.class, long.class, String.class, int.class,
                  JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructor = localConstructor;
        }
        // The required checks repeat here because the mask says nothing about these two keys.
        if (tokenPrefix == null) {
          throw JsonUtils.missingProperty("tokenPrefix", "tokenPrefix", reader);
        }
        if (expiresAtMs == null) {
          throw JsonUtils.missingProperty("expiresAtMs", "expiresAtMs", reader);
        }
        // An unread role goes in as null with bit 2 of the mask still set, and reflection unboxes
        // expiresAtMs for the long parameter.
        return Objects.requireNonNull(localConstructor.newInstance(tokenPrefix, expiresAtMs, role, mask, null));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, AuthWebHandler$SessionDto value) throws IOException {
    AuthWebHandler$SessionDto value_ = (AuthWebHandler$SessionDto) value;
    if (value_ == null) {
      Failures.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("tokenPrefix");
    this.stringAdapter.toJson(writer, value_.tokenPrefix);
    writer.name("expiresAtMs");
    // The helper is given the next key, role, so no writer.name("role") precedes the role value.
    CameraUtils.writeLongThenName(value_.expiresAtMs, this.longAdapter, writer, "role");
    this.stringAdapter.toJson(writer, value_.role);
    writer.endObject();
  }

  public volatile Constructor<AuthWebHandler$SessionDto> constructor;

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
