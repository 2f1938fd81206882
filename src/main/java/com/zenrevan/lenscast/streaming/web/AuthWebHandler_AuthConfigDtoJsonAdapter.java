/*
 * Reads and writes AuthWebHandler$AuthConfigDto as a JSON object with seven keys. Every key is
 * optional in fromJson. A bit mask records which keys were read; the direct constructor is used
 * only when all seven were, and otherwise a reflectively found constructor that takes the mask is
 * called and cached. enabled, username, password, viewerPassword and viewerConfigured may be
 * absent but not JSON null, while viewerEnabled and viewerUsername accept null. toJson writes all
 * seven keys in options order.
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

public final class AuthWebHandler_AuthConfigDtoJsonAdapter extends JsonAdapter<AuthWebHandler$AuthConfigDto> {
  public final JsonReader.Options options = JsonOptions
      .of("enabled", "username", "password", "viewerEnabled", "viewerUsername",
      "viewerPassword", "viewerConfigured");

  /**
   * This is Moshi's adapter for primitive boolean, shared by enabled and viewerConfigured.
   */
  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Boolean> nullableBooleanAdapter;

  public final JsonAdapter<String> nullableStringAdapter;

  public AuthWebHandler_AuthConfigDtoJsonAdapter(Moshi moshi) {
    EmptyAnnotations annotations = EmptyAnnotations.INSTANCE;

    this.booleanAdapter = moshi.adapter(boolean.class, annotations, "enabled");
    this.stringAdapter = moshi.adapter(String.class, annotations, "username");
    this.nullableBooleanAdapter = moshi.adapter(Boolean.class, annotations, "viewerEnabled");
    this.nullableStringAdapter = moshi.adapter(String.class, annotations, "viewerUsername");
  }

  @Override
  public final String toString() {
    return AdapterHelpers.buildString(50, "GeneratedJsonAdapter(AuthWebHandler.AuthConfigDto)");
  }

  @Override
  public final AuthWebHandler$AuthConfigDto fromJson(JsonReader reader) throws IOException {
    try {
      // enabled and viewerConfigured start as FALSE rather than null because the reflective call
      // passes them to boolean parameters, which cannot take null. When a key is unread, its
      // placeholder is passed with the matching mask bit still set.
      Boolean enabled = Boolean.FALSE;
      // One bit per defaulted property; a cleared bit means the property was read.
      int mask = -1;

      String username = null;
      String password = null;
      Boolean viewerEnabled = null;
      String viewerUsername = null;
      String viewerPassword = null;
      Boolean viewerConfigured = enabled;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            enabled = this.booleanAdapter.fromJson(reader);
            if (enabled == null) {
              throw JsonUtils.unexpectedNull("enabled", "enabled", reader);
            }
            // Bits 0 to 6 follow option indices 0 to 6, one bit per key.
            mask &= 0xFFFFFFFE;
            break;

          case 1:
            username = this.stringAdapter.fromJson(reader);
            if (username == null) {
              throw JsonUtils.unexpectedNull("username", "username", reader);
            }
            mask &= 0xFFFFFFFD;
            break;

          case 2:
            password = this.stringAdapter.fromJson(reader);
            if (password == null) {
              throw JsonUtils.unexpectedNull("password", "password", reader);
            }
            mask &= 0xFFFFFFFB;
            break;

          case 3:
            // There is no null check here. A JSON null is stored as null and the bit is still
            // cleared, so it counts as read.
            viewerEnabled = this.nullableBooleanAdapter.fromJson(reader);
            mask &= 0xFFFFFFF7;
            break;

          case 4:
            viewerUsername = this.nullableStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFEF;
            break;

          case 5:
            // viewerPassword goes through the String adapter with a null check, unlike
            // viewerUsername, so a JSON null fails here.
            viewerPassword = this.stringAdapter.fromJson(reader);
            if (viewerPassword == null) {
              throw JsonUtils.unexpectedNull("viewerPassword", "viewerPassword", reader);
            }
            mask &= 0xFFFFFFDF;
            break;

          case 6:
            viewerConfigured = this.booleanAdapter.fromJson(reader);
            if (viewerConfigured == null) {
              throw JsonUtils.unexpectedNull("viewerConfigured", "viewerConfigured", reader);
            }
            mask &= 0xFFFFFFBF;
            break;
        }
      }
      reader.endObject();
      // 0xFFFFFF80 has bits 0 through 6 cleared, meaning all seven keys were read. An object that
      // lacks only viewerEnabled leaves bit 3 set, giving 0xFFFFFF88, and takes the reflective
      // branch.
      if (mask == 0xFFFFFF80) {
        // Each requireNonNull here gets a value that was read and null-checked above, because this
        // branch requires every bit to be cleared.
        AuthWebHandler$AuthConfigDto result = new AuthWebHandler$AuthConfigDto(
            enabled.booleanValue(),
            Objects.requireNonNull(username),
            Objects.requireNonNull(password),
            viewerEnabled,
            viewerUsername,
            Objects.requireNonNull(viewerPassword),
            viewerConfigured.booleanValue());
        return result;
      } else {
        Constructor<AuthWebHandler$AuthConfigDto> localConstructor = this.constructor;
        if (localConstructor == null) {
          localConstructor = AuthWebHandler$AuthConfigDto.class.getDeclaredConstructor(boolean.class, String.class, String.class,
                  Boolean.class, String.class, String.class, boolean.class, int.class, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructor = localConstructor;
        }
        // Unread strings and viewerEnabled go in as null, and unread booleans go in as the FALSE
        // placeholders, with the mask passed alongside.
        return Objects.requireNonNull(localConstructor.newInstance(
            enabled,
            username,
            password,
            viewerEnabled,
            viewerUsername,
            viewerPassword,
            viewerConfigured,
            mask,
            null));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, AuthWebHandler$AuthConfigDto value) throws IOException {
    AuthWebHandler$AuthConfigDto value_ = value;
    if (value_ == null) {
      Failures.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("enabled");
    // The helper is given the next key, username, so no writer.name("username") precedes the
    // username value.
    AdapterHelpers.writeBooleanThenName(value_.enabled, this.booleanAdapter, writer, "username");
    this.stringAdapter.toJson(writer, value_.username);
    writer.name("password");
    this.stringAdapter.toJson(writer, value_.password);
    writer.name("viewerEnabled");
    this.nullableBooleanAdapter.toJson(writer, value_.viewerEnabled);
    writer.name("viewerUsername");
    this.nullableStringAdapter.toJson(writer, value_.viewerUsername);
    writer.name("viewerPassword");
    this.stringAdapter.toJson(writer, value_.viewerPassword);
    writer.name("viewerConfigured");
    // No endObject call follows, so closing the object rests on this helper.
    CameraUtils.writeBooleanAndEnd(value_.viewerConfigured, this.booleanAdapter, writer);
  }

  public volatile Constructor<AuthWebHandler$AuthConfigDto> constructor;

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
