/*
 * Converts WebUiLayoutDto values to and from JSON with Moshi, nesting the adapters Moshi supplies
 * for the column, section and preset types. fromJson reads the six keys into locals and records
 * each key seen by clearing one bit in a mask. If all six arrived it calls the plain constructor.
 * Otherwise it looks up, caches and invokes a constructor that takes the values plus the mask.
 * toJson always writes all six keys in the order the name table lists them.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class WebUiLayoutDtoJsonAdapter extends JsonAdapter<WebUiLayoutDto> {
  /**
   * Name table. A name's position n sets both its case number and the mask bit 1 << n that case
   * clears.
   */
  public final JsonReader.Options options;

  public final JsonAdapter schemaVersionAdapter;

  public final JsonAdapter updatedAtMsAdapter;

  public final JsonAdapter activePresetIdAdapter;

  /**
   * Delegates to whatever adapter Moshi has for WebUiColumnDto, so column JSON follows that type's
   * own adapter.
   */
  public final JsonAdapter columnAdapter;

  public final JsonAdapter sectionsAdapter;

  public final JsonAdapter presetsAdapter;

  public volatile Constructor constructorCache;

  public WebUiLayoutDtoJsonAdapter(Moshi moshi) {
    JsonReader.Options options = StateHolder.ofStrings("schemaVersion", "updatedAtMs",
        "activePresetId", "column",
        "sections", "presets");
    this.options = options;
    Failure3 failure4 = Failure3.NO_ANNOTATIONS;
    JsonAdapter<Integer> intAdapter = moshi.adapter(int.class, failure4, "schemaVersion");
    this.schemaVersionAdapter = intAdapter;
    JsonAdapter<Long> longAdapter = moshi.adapter(long.class, failure4, "updatedAtMs");
    this.updatedAtMsAdapter = longAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, failure4, "activePresetId");
    this.activePresetIdAdapter = stringAdapter;
    JsonAdapter<WebUiColumnDto> columnDtoAdapter = moshi.adapter(WebUiColumnDto.class,
        failure4, "column");
    this.columnAdapter = columnDtoAdapter;
    // The list type is built as a parameterized type so Moshi can choose a list adapter for this
    // element class.
    Type p6 = CodecUtils.newParameterized(List.class, WebUiSectionPlacementDto.class);
    JsonAdapter<List<WebUiSectionPlacementDto>> sectionsListAdapter = moshi.adapter(p6,
        failure4, "sections");
    this.sectionsAdapter = sectionsListAdapter;
    Type p8 = CodecUtils.newParameterized(List.class, WebUiLayoutPresetDto.class);
    JsonAdapter<List<WebUiLayoutPresetDto>> presetsListAdapter = moshi.adapter(p8,
        failure4, "presets");
    this.presetsAdapter = presetsListAdapter;
  }

  @Override
  public final WebUiLayoutDto fromJson(JsonReader reader) throws IOException {
    try {
      reader.getClass();
      reader.beginObject();
      // schemaVersion and updatedAtMs start at zero rather than null because reflection feeds them
      // to int and long parameters, which cannot take null.
      Integer schemaVersion = 0;
      Long updatedAtMs = 0L;
      String activePresetId = null;
      WebUiColumnDto column = null;
      List sections = null;
      List presets = null;
      // All bits set. The six keys use bits 1 through 32.
      int mask = -1;
      while (reader.hasNext()) {
        switch(reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            schemaVersion = (Integer) schemaVersionAdapter.fromJson(reader);
            if (schemaVersion == null) {
              throw JsonUtils.missingProperty("schemaVersion",
                  "schemaVersion", reader);
            }
            mask &= ~1;
            break;
          case 1:
            updatedAtMs = (Long) updatedAtMsAdapter.fromJson(reader);
            if (updatedAtMs == null) {
              throw JsonUtils.missingProperty("updatedAtMs", "updatedAtMs",
                  reader);
            }
            mask &= ~2;
            break;
          case 2:
            activePresetId = (String) activePresetIdAdapter.fromJson(reader);
            if (activePresetId == null) {
              throw JsonUtils.missingProperty("activePresetId",
                  "activePresetId", reader);
            }
            mask &= ~4;
            break;
          case 3:
            // The nested adapter reads the whole column object. A JSON null there throws instead
            // of leaving the field unset.
            column = (WebUiColumnDto) columnAdapter.fromJson(reader);
            if (column == null) {
              throw JsonUtils.missingProperty("column", "column", reader);
            }
            mask &= ~8;
            break;
          case 4:
            sections = (List) sectionsAdapter.fromJson(reader);
            if (sections == null) {
              throw JsonUtils.missingProperty("sections", "sections", reader);
            }
            mask &= ~16;
            break;
          case 5:
            presets = (List) presetsAdapter.fromJson(reader);
            if (presets == null) {
              throw JsonUtils.missingProperty("presets", "presets", reader);
            }
            mask &= ~32;
            break;
        }
      }
      reader.endObject();
      // -64 is -1 with the low six bits cleared, meaning every key was read.
      if (mask == -64) {
        Integer p7 = Integer.valueOf(schemaVersion.intValue());
        Long p8 = Long.valueOf(updatedAtMs.longValue());
        // With mask -64, every reference field was read and checked non-null in the loop, so these
        // requireNonNull calls cannot fail.
        WebUiLayoutDto result = new WebUiLayoutDto(p7.intValue(), p8.longValue(),
            Objects.requireNonNull(activePresetId),
            Objects.requireNonNull(column),
            Objects.requireNonNull(sections),
            Objects.requireNonNull(presets));
        return result;
      } else {
        // Some fields were absent: use the defaults constructor with the mask
        Constructor constructor = this.constructorCache;
        if (constructor == null) {
          constructor = WebUiLayoutDto.class.getDeclaredConstructor(int.class,
              long.class, String.class,
              WebUiColumnDto.class, List.class,
              List.class, int.class, JsonUtils.defaultConstructorMarker);
          this.constructorCache = constructor;
          constructor.getClass();
        }
        // Set bits mark the absent fields. If only schemaVersion and column were read, mask is -1
        // - 2 - 4 - 16 - 32 = -55, which leaves bits 1 and 8 set.
        Integer p9 = Integer.valueOf(mask);
        // Absent reference fields are passed as null alongside the mask. The trailing null fills
        // the marker parameter.
        Object result = constructor.newInstance(schemaVersion, updatedAtMs, activePresetId,
            column, sections,
            presets, p9, null);
        result.getClass();
        return (WebUiLayoutDto) result;
      }
    } catch (Throwable thrown) {
      // Passes any failure up unchanged, including the checked exceptions of reflection.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, WebUiLayoutDto instance) throws IOException {
    writer.getClass();
    if (instance != null) {
      writer.beginObject();
      writer.name("schemaVersion");
      BackCallbackSupport.writeIntThenName(instance.getSchemaVersion(), this.schemaVersionAdapter,
          writer, "updatedAtMs");
      CameraUtils.writeLongThenName(instance.getUpdatedAtMs(), this.updatedAtMsAdapter,
          writer, "activePresetId");
      String instanceactivePresetId = instance.getActivePresetId();
      this.activePresetIdAdapter.toJson(writer, instanceactivePresetId);
      writer.name("column");
      WebUiColumnDto instancecolumn = instance.getColumn();
      // Nested values are written through their own adapters, so their JSON shape follows those
      // adapters.
      this.columnAdapter.toJson(writer, instancecolumn);
      writer.name("sections");
      List instancesections = instance.getSections();
      this.sectionsAdapter.toJson(writer, instancesections);
      writer.name("presets");
      List instancepresets = instance.getPresets();
      this.presetsAdapter.toJson(writer, instancepresets);
      writer.endObject();
    } else {
      // A null instance is rejected; wrap this adapter with nullSafe() to allow JSON null.
      MultiAdapter.throwNullMessage(
      	"value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public final String toString() {
    // The number equals the character count of the label.
    String result = BackCallbackSupport.buildToString(
    	36, "GeneratedJsonAdapter(WebUiLayoutDto)");
    return result;
  }

  /**
   * An unchecked generic cast lets a checked Throwable escape without being declared. The method
   * never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
