/*
 * Converts VapidPublicKeyDto to and from a JSON object whose only recognised key is publicKey.
 * fromJson skips every other key and rejects an explicit null. It raises a missing-property error
 * when the key never appeared, so the constructor only receives a non-null string. toJson passes a
 * null DTO to the null-pointer helper instead of writing anything, and otherwise writes a one-key
 * object.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class VapidPublicKeyDtoJsonAdapter extends JsonAdapter<VapidPublicKeyDto> {
  public final JsonReader.Options options;

  public final JsonAdapter publicKeyAdapter;

  public VapidPublicKeyDtoJsonAdapter(Moshi moshi) {
    this.options = StateHolder.ofStrings("publicKey");
    this.publicKeyAdapter = moshi.adapter(String.class, Failure3.noAnnotations, "publicKey");
  }

  @Override
  public String toString() {
    return BackCallbackSupport.describeAdapter(39, "GeneratedJsonAdapter(VapidPublicKeyDto)");
  }

  @Override
  public VapidPublicKeyDto fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String publicKey = null;
    // A repeated publicKey keeps the last value; e.g. {"publicKey":"a","x":1,"publicKey":"b"}
    // yields b, with x skipped.
    while (reader.hasNext()) {
      int _selectedName = reader.selectName(this.options);
      switch (_selectedName) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          publicKey = (String)this.publicKeyAdapter.fromJson(reader);
          if (publicKey == null)
            throw JsonUtils.unexpectedNull("publicKey", "publicKey", reader);
          break;
      }
    }
    reader.endObject();
    if (publicKey != null) return new VapidPublicKeyDto(publicKey);
    throw JsonUtils.missingProperty("publicKey", "publicKey", reader);
  }

  @Override
  public void toJson(JsonWriter writer, VapidPublicKeyDto value) throws IOException {
    if (value == null) {
      MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("publicKey");
    this.publicKeyAdapter.toJson(writer, value.publicKey);
    writer.endObject();
  }
}
