/*
 * Converts UnifiedPushRegisterResponseDto to and from a JSON object with the keys success, count
 * and error, using one Moshi adapter per value type built in the constructor. fromJson reads keys
 * in any order and skips unknown ones. It rejects a JSON null for success or count, and tracks in
 * a bit mask which of count and error arrived. When both arrived it calls the plain constructor.
 * Otherwise it looks up the DTO's longer constructor once, caches it, and passes it the mask and a
 * marker so the DTO's own defaults fill the absent values.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class UnifiedPushRegisterResponseDtoJsonAdapter
    extends JsonAdapter<UnifiedPushRegisterResponseDto> {
  /**
   * Key names in the order whose index selectName returns: 0 success, 1 count, 2 error; -1 means
   * any other key.
   */
  public final JsonReader.Options options;

  public final JsonAdapter successAdapter;

  public final JsonAdapter countAdapter;

  public final JsonAdapter errorAdapter;

  /**
   * Reflective constructor cached by the first decode that lacks an optional property; volatile so
   * a value set by one thread is seen by others, and a race only repeats the lookup.
   */
  public volatile Constructor constructor;

  public UnifiedPushRegisterResponseDtoJsonAdapter(Moshi moshi) {
    this.options = StateHolder.ofStrings("success", "count", "error");
    this.successAdapter = moshi.adapter(Boolean.TYPE, Failure3.noAnnotations, "success");
    this.countAdapter = moshi.adapter(Integer.TYPE, Failure3.noAnnotations, "count");
    this.errorAdapter = moshi.adapter(String.class, Failure3.noAnnotations, "error");
  }

  @Override
  public String toString() {
    return BackCallbackSupport.describeAdapter(52, "GeneratedJsonAdapter(UnifiedPushRegisterResponseDto)");
  }

  @Override
  public UnifiedPushRegisterResponseDto fromJson(JsonReader reader) throws IOException {
    Boolean success;
    reader.beginObject();
    // Placeholder so count is never null when passed on; whether it was really read is recorded in
    // the mask, not here.
    Integer count = 0;
    String error = null;
    success = null;
    // All bits start set; bit 1 is cleared when count is read and bit 2 when error is read.
    // success has no bit because it has no default and must always be present.
    int _mask = -1;
    while (reader.hasNext()) {
      int _selectedName = reader.selectName(this.options);
      switch (_selectedName) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          success = (Boolean)this.successAdapter.fromJson(reader);
          if (success == null)
            throw JsonUtils.unexpectedNull("success", "success", reader);
          break;
        case 1:
          count = (Integer)this.countAdapter.fromJson(reader);
          if (count == null)
            throw JsonUtils.unexpectedNull("count", "count", reader);
          _mask &= 0xFFFFFFFD;
          break;
        case 2:
          error = (String)this.errorAdapter.fromJson(reader);
          _mask &= 0xFFFFFFFB;
          break;
      }
    }
    reader.endObject();
    // -7 is every bit but 1 and 2, so this runs only when both count and error were seen, e.g.
    // {"success":true,"count":2,"error":"x"} leaves the mask at 0xFFFFFFF9 = -7.
    if (_mask == -7) {
      if (success != null)
        return new UnifiedPushRegisterResponseDto(success.booleanValue(), count.intValue(), error);
      throw JsonUtils.missingProperty("success", "success", reader);
    }
    // Some optional properties were absent: let the defaults constructor fill them in.
    try {
      Constructor<UnifiedPushRegisterResponseDto> localConstructor = this.constructor;
      if (localConstructor == null) {
        localConstructor = this.constructor = UnifiedPushRegisterResponseDto.class.getDeclaredConstructor(new Class[] { Boolean.TYPE, Integer.TYPE, String.class, Integer.TYPE, JsonUtils.defaultConstructorMarker });
      }
      if (success != null)
        return localConstructor.newInstance(new Object[] { success, count, error, Integer.valueOf(_mask), null });
      throw JsonUtils.missingProperty("success", "success", reader);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, UnifiedPushRegisterResponseDto value) throws IOException {
    if (value == null) {
      MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("success");
    // The last argument is the key of the value that follows; error gets no separate writer.name
    // call below.
    BackCallbackSupport.writeBooleanField(value.success, this.successAdapter, writer, "count");
    BackCallbackSupport.writeIntField(value.count, this.countAdapter, writer, "error");
    this.errorAdapter.toJson(writer, value.error);
    writer.endObject();
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
