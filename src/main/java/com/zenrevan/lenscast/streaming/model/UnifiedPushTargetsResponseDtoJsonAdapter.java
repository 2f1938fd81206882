/*
 * Converts UnifiedPushTargetsResponseDto to and from a JSON object with keys targets, count,
 * maxTargets and vapidPublicKey. All four are required, so there is no mask or reflective
 * constructor. fromJson collects values in any order, skips unknown keys and rejects an explicit
 * JSON null for any key. It then checks that every key was present before calling the public
 * constructor. toJson writes the keys in a fixed order, with count and maxTargets sharing one int
 * adapter.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class UnifiedPushTargetsResponseDtoJsonAdapter
    extends JsonAdapter<UnifiedPushTargetsResponseDto> {
  public final JsonReader.Options options;

  /**
   * Adapter for List<UnifiedPushTargetDto>, obtained from Moshi so each element is decoded by
   * whatever adapter Moshi resolves for UnifiedPushTargetDto.
   */
  public final JsonAdapter targetsAdapter;

  /**
   * Created with the name count but also used for maxTargets.
   */
  public final JsonAdapter intAdapter;

  public final JsonAdapter stringAdapter;

  public UnifiedPushTargetsResponseDtoJsonAdapter(Moshi moshi) {
    this.options = StateHolder.ofStrings("targets", "count", "maxTargets", "vapidPublicKey");
    this.targetsAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, UnifiedPushTargetDto.class), Failure3.noAnnotations, "targets");
    this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.noAnnotations, "count");
    this.stringAdapter = moshi.adapter(String.class, Failure3.noAnnotations, "vapidPublicKey");
  }

  @Override
  public String toString() {
    return BackCallbackSupport.describeAdapter(51, "GeneratedJsonAdapter(UnifiedPushTargetsResponseDto)");
  }

  @Override
  public UnifiedPushTargetsResponseDto fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Integer maxTargets = null;
    List targets = null;
    Integer count = null;
    String vapidPublicKey = null;
    // A key repeated in the input overwrites its earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      int _selectedName = reader.selectName(this.options);
      switch (_selectedName) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          targets = (List)this.targetsAdapter.fromJson(reader);
          if (targets == null)
            throw JsonUtils.unexpectedNull("targets", "targets", reader);
          break;
        case 1:
          count = (Integer)this.intAdapter.fromJson(reader);
          if (count == null)
            throw JsonUtils.unexpectedNull("count", "count", reader);
          break;
        case 2:
          maxTargets = (Integer)this.intAdapter.fromJson(reader);
          if (maxTargets == null)
            throw JsonUtils.unexpectedNull("maxTargets", "maxTargets", reader);
          break;
        case 3:
          vapidPublicKey = (String)this.stringAdapter.fromJson(reader);
          if (vapidPublicKey == null)
            throw JsonUtils.unexpectedNull("vapidPublicKey", "vapidPublicKey", reader);
          break;
      }
    }
    reader.endObject();
    // Presence checks run in declaration order, so {} reports targets as missing first; each
    // Integer is unboxed only after its own check passes.
    if (targets == null)
      throw JsonUtils.missingProperty("targets", "targets", reader);
    if (count == null)
      throw JsonUtils.missingProperty("count", "count", reader);
    int countValue = count.intValue();
    if (maxTargets == null)
      throw JsonUtils.missingProperty("maxTargets", "maxTargets", reader);
    int maxTargetsValue = maxTargets.intValue();
    if (vapidPublicKey == null)
      throw JsonUtils.missingProperty("vapidPublicKey", "vapidPublicKey", reader);
    return new UnifiedPushTargetsResponseDto(targets, countValue, maxTargetsValue, vapidPublicKey);
  }

  @Override
  public void toJson(JsonWriter writer, UnifiedPushTargetsResponseDto value) throws IOException {
    if (value == null) {
      MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("targets");
    this.targetsAdapter.toJson(writer, value.targets);
    writer.name("count");
    JsonAdapter intAdapter = this.intAdapter;
    // Each call is given the key that comes next; vapidPublicKey gets no writer.name call below.
    BackCallbackSupport.writeIntField(value.count, intAdapter, writer, "maxTargets");
    BackCallbackSupport.writeIntField(value.maxTargets, intAdapter, writer, "vapidPublicKey");
    this.stringAdapter.toJson(writer, value.vapidPublicKey);
    writer.endObject();
  }
}
