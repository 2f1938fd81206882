/*
 * Converts UnifiedPushRemoveResponseDto to and from JSON with the boolean keys success and
 * removed, both decoded and encoded through the single Boolean adapter. fromJson skips unknown
 * keys, rejects a JSON null for either key, and clears one mask bit per key it reads. With both
 * keys present it calls the two-argument constructor. Otherwise it reflects once for the DTO's
 * constructor that takes a mask and a marker, caches it, and lets the DTO supply defaults for
 * whatever is missing.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class UnifiedPushRemoveResponseDtoJsonAdapter
    extends JsonAdapter<UnifiedPushRemoveResponseDto> {
  /**
   * Index 0 is success and 1 is removed; selectName gives -1 for any other key.
   */
  public final JsonReader.Options options;

  public final JsonAdapter successAdapter;

  public volatile Constructor constructor;

  public UnifiedPushRemoveResponseDtoJsonAdapter(Moshi moshi) {
    this.options =
        StateHolder.ofStrings("success",
        "removed");
    this.successAdapter = moshi.adapter(Boolean.TYPE,
        Failure3.noAnnotations,
        "success");
  }

  @Override
  public String toString() {
    return BackCallbackSupport.describeAdapter(50, "GeneratedJsonAdapter(UnifiedPushRemoveResponseDto)");
  }

  @Override
  public UnifiedPushRemoveResponseDto fromJson(JsonReader reader) throws IOException {
    Boolean success = Boolean.FALSE;
    Boolean removed;
    reader.beginObject();
    // Both locals start as FALSE so they are non-null when passed on; whether a value came from
    // the JSON is known from the mask, not from these values.
    success = Boolean.FALSE;
    removed = success;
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
          // Bit 0 marks success as read; bit 1 below marks removed.
          _mask &= 0xFFFFFFFE;
          break;
        case 1:
          removed = (Boolean)this.successAdapter.fromJson(reader);
          if (removed == null)
            throw JsonUtils.unexpectedNull("removed", "removed", reader);
          _mask &= 0xFFFFFFFD;
          break;
      }
    }
    reader.endObject();
    // -4 is every bit but 0 and 1, reached only when both keys appeared, e.g.
    // {"success":true,"removed":false}. An empty object {} keeps the mask at -1 and takes the
    // reflective path.
    if (_mask == -4) return new UnifiedPushRemoveResponseDto(success.booleanValue(), removed.booleanValue());
    // Some optional properties were absent: let the defaults constructor fill them in.
    try {
      Constructor<UnifiedPushRemoveResponseDto> localConstructor = this.constructor;
      if (localConstructor == null) {
        localConstructor = this.constructor = UnifiedPushRemoveResponseDto.class.getDeclaredConstructor(new Class[] { Boolean.TYPE, Boolean.TYPE, Integer.TYPE, JsonUtils.defaultConstructorMarker });
      }
      // Absent keys are passed as the FALSE placeholders; the bits still set in the mask mark
      // which arguments those are.
      return localConstructor.newInstance(new Object[] { success, removed, Integer.valueOf(_mask), null });
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, UnifiedPushRemoveResponseDto value) throws IOException {
    if (value == null) {
      MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("success");
    // The last argument is the next key; removed gets no writer.name call of its own.
    BackCallbackSupport.writeBooleanField(value.success, this.successAdapter, writer, "removed");
    CameraUtils.writeBooleanField(value.removed, this.successAdapter, writer);
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
