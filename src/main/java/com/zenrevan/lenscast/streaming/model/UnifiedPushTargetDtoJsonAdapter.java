/*
 * Converts UnifiedPushTargetDto to and from a JSON object with keys endpoint, instance, label,
 * distributor and createdAtMs. endpoint and instance share one String adapter, label and
 * distributor another, and createdAtMs uses the long adapter. fromJson treats endpoint, instance
 * and createdAtMs as required: a JSON null or a missing key for any of them raises an error,
 * checked on both construction paths. label and distributor are optional and each clears a mask
 * bit when read. If both were read the plain constructor is used; otherwise a cached reflective
 * constructor receives the mask so the DTO can default the absent ones.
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

public final class UnifiedPushTargetDtoJsonAdapter
    extends JsonAdapter<UnifiedPushTargetDto> {
  public final JsonReader.Options options;

  /**
   * Shared by endpoint and instance, whose decoded values fromJson null-checks.
   */
  public final JsonAdapter endpointAdapter;

  /**
   * Shared by label and distributor, whose decoded values fromJson passes on without a null check.
   */
  public final JsonAdapter labelAdapter;

  public final JsonAdapter createdAtMsAdapter;

  public volatile Constructor constructor;

  public UnifiedPushTargetDtoJsonAdapter(Moshi moshi) {
    // Indices 0 to 4 follow this order and match the switch cases in fromJson; reordering here
    // shifts every case.
    this.options = StateHolder.ofStrings("endpoint", "instance", "label", "distributor", "createdAtMs");
    this.endpointAdapter = moshi.adapter(String.class, Failure3.noAnnotations, "endpoint");
    this.labelAdapter = moshi.adapter(String.class, Failure3.noAnnotations, "label");
    this.createdAtMsAdapter = moshi.adapter(Long.TYPE, Failure3.noAnnotations, "createdAtMs");
  }

  @Override
  public String toString() {
    return BackCallbackSupport.describeAdapter(42, "GeneratedJsonAdapter(UnifiedPushTargetDto)");
  }

  @Override
  public UnifiedPushTargetDto fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Long createdAtMs = null;
    String endpoint = null;
    String instance = null;
    String label = null;
    String distributor = null;
    // Bit 2 tracks label and bit 3 tracks distributor; required keys need no bits because their
    // absence is an error, not a default.
    int _mask = -1;
    while (reader.hasNext()) {
      int _selectedName = reader.selectName(this.options);
      switch (_selectedName) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          endpoint = (String)this.endpointAdapter.fromJson(reader);
          if (endpoint == null)
            throw JsonUtils.unexpectedNull("endpoint", "endpoint", reader);
          break;
        case 1:
          instance = (String)this.endpointAdapter.fromJson(reader);
          if (instance == null)
            throw JsonUtils.unexpectedNull("instance", "instance", reader);
          break;
        case 2:
          label = (String)this.labelAdapter.fromJson(reader);
          _mask &= 0xFFFFFFFB;
          break;
        case 3:
          distributor = (String)this.labelAdapter.fromJson(reader);
          _mask &= 0xFFFFFFF7;
          break;
        case 4:
          createdAtMs = (Long)this.createdAtMsAdapter.fromJson(reader);
          if (createdAtMs == null)
            throw JsonUtils.unexpectedNull("createdAtMs", "createdAtMs", reader);
          break;
      }
    }
    reader.endObject();
    // -13 is 0xFFFFFFF3, every bit but 2 and 3, so both optional keys arrived. Required checks run
    // in key order, so an object lacking both endpoint and createdAtMs reports endpoint.
    if (_mask == -13) {
      if (endpoint == null)
        throw JsonUtils.missingProperty("endpoint", "endpoint", reader);
      if (instance == null)
        throw JsonUtils.missingProperty("instance", "instance", reader);
      if (createdAtMs != null)
        return new UnifiedPushTargetDto(endpoint, instance, label, distributor, createdAtMs.longValue());
      throw JsonUtils.missingProperty("createdAtMs", "createdAtMs", reader);
    }
    // Some optional properties were absent: let the defaults constructor fill them in.
    try {
      Constructor<UnifiedPushTargetDto> localConstructor = this.constructor;
      if (localConstructor == null) {
        // The parameter list is the five properties plus the int mask and the marker type. It must
        // match a constructor the DTO declares or getDeclaredConstructor throws, which is rethrown
        // below.
        localConstructor = this.constructor = UnifiedPushTargetDto.class.getDeclaredConstructor(new Class[] { String.class, String.class, String.class, String.class, Long.TYPE, Integer.TYPE, JsonUtils.defaultConstructorMarker });
      }
      if (endpoint == null)
        throw JsonUtils.missingProperty("endpoint", "endpoint", reader);
      if (instance == null)
        throw JsonUtils.missingProperty("instance", "instance", reader);
      if (createdAtMs != null)
        return localConstructor.newInstance(new Object[] { endpoint, instance, label, distributor, createdAtMs, Integer.valueOf(_mask), null });
      throw JsonUtils.missingProperty("createdAtMs", "createdAtMs", reader);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, UnifiedPushTargetDto value) throws IOException {
    if (value == null) {
      MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("endpoint");
    JsonAdapter endpointAdapter = this.endpointAdapter;
    endpointAdapter.toJson(writer, value.endpoint);
    writer.name("instance");
    endpointAdapter.toJson(writer, value.instance);
    writer.name("label");
    JsonAdapter labelAdapter = this.labelAdapter;
    labelAdapter.toJson(writer, value.label);
    writer.name("distributor");
    labelAdapter.toJson(writer, value.distributor);
    writer.name("createdAtMs");
    // createdAtMs is a primitive long in the DTO, so it is boxed before going through the adapter.
    this.createdAtMsAdapter.toJson(writer, Long.valueOf(value.createdAtMs));
    writer.endObject();
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
