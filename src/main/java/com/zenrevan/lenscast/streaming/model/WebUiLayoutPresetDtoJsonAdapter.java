/*
 * Converts WebUiLayoutPresetDto values to and from JSON with Moshi. fromJson collects id, name,
 * column and sections, clearing one mask bit for each key it reads. With all four present it uses
 * the plain constructor. Otherwise it uses a cached constructor found by reflection that also
 * takes the mask. toJson writes the four keys in table order and reuses one String adapter for
 * both id and name.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class WebUiLayoutPresetDtoJsonAdapter extends JsonAdapter<WebUiLayoutPresetDto> {
  public final JsonReader.Options options;

  /**
   * Serves both id and name, since both are read as non-null strings.
   */
  public final JsonAdapter stringAdapter;

  public final JsonAdapter columnAdapter;

  public final JsonAdapter sectionsAdapter;

  /**
   * Filled lazily on the first input that lacks a key, then reused.
   */
  public volatile Constructor constructorCache;

  public WebUiLayoutPresetDtoJsonAdapter(Moshi moshi) {
    JsonReader.Options options = StateHolder.ofStrings("id", "name", "column",
        "sections");
    this.options = options;
    Failure3 failure4 = Failure3.NO_ANNOTATIONS;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, failure4, "id");
    this.stringAdapter = stringAdapter;
    JsonAdapter<WebUiColumnDto> columnDtoAdapter = moshi.adapter(WebUiColumnDto.class,
        failure4, "column");
    this.columnAdapter = columnDtoAdapter;
    Type p3 = CodecUtils.newParameterized(List.class, WebUiSectionPlacementDto.class);
    JsonAdapter<List<WebUiSectionPlacementDto>> sectionsListAdapter = moshi.adapter(p3,
        failure4, "sections");
    this.sectionsAdapter = sectionsListAdapter;
  }

  @Override
  public final WebUiLayoutPresetDto fromJson(JsonReader reader) throws IOException {
    try {
      reader.getClass();
      reader.beginObject();
      String id = null;
      String name = null;
      WebUiColumnDto column = null;
      List sections = null;
      // Bits 1, 2, 4 and 8 stand for id, name, column and sections. Each bit is cleared when its
      // key is read.
      int mask = -1;
      while (reader.hasNext()) {
        switch(reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            id = (String) stringAdapter.fromJson(reader);
            if (id == null) {
              throw JsonUtils.missingProperty("id", "id", reader);
            }
            mask &= ~1;
            break;
          case 1:
            // Uses the same adapter as id. A JSON null name throws immediately.
            name = (String) stringAdapter.fromJson(reader);
            if (name == null) {
              throw JsonUtils.missingProperty("name", "name", reader);
            }
            mask &= ~2;
            break;
          case 2:
            column = (WebUiColumnDto) columnAdapter.fromJson(reader);
            if (column == null)  {
              throw JsonUtils.missingProperty("column", "column", reader);
            }
            mask &= ~4;
            break;
          case 3:
            sections = (List) sectionsAdapter.fromJson(reader);
            if (sections == null) {
              throw JsonUtils.missingProperty("sections", "sections", reader);
            }
            mask &= ~8;
            break;
        }
      }
      reader.endObject();
      // -16 means all four low bits were cleared.
      if (mask == -16) {
        WebUiLayoutPresetDto result = new WebUiLayoutPresetDto(
            Objects.requireNonNull(id),
            Objects.requireNonNull(name),
            Objects.requireNonNull(column),
            Objects.requireNonNull(sections));
        return result;
      } else {
        // Some fields were absent: use the defaults constructor with the mask
        Constructor constructor = this.constructorCache;
        if (constructor == null) {
          constructor = WebUiLayoutPresetDto.class.getDeclaredConstructor(String.class,
              String.class, WebUiColumnDto.class,
              List.class, int.class, JsonUtils.defaultConstructorMarker);
          this.constructorCache = constructor;
          constructor.getClass();
        }
        // An object with id, name and column but no sections leaves mask = -1 & ~7 = -8. Of the
        // low four bits, only bit 8 is then set.
        Integer p5 = Integer.valueOf(mask);
        // Every parameter here is a reference type, so absent values are passed as null without
        // any placeholders.
        Object result = constructor.newInstance(id, name, column, sections, p5, null);
        result.getClass();
        return (WebUiLayoutPresetDto) result;
      }
    } catch (Throwable thrown) {
      // Rethrows any failure unchanged, including checked reflection exceptions.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, WebUiLayoutPresetDto instance) throws IOException {
    writer.getClass();
    if (instance != null) {
      writer.beginObject();
      // The key order matches the name table, so fromJson maps each written key back to the same
      // case.
      writer.name("id");
      String instanceid = instance.getId();
      this.stringAdapter.toJson(writer, instanceid);
      writer.name("name");
      String instancename = instance.getName();
      this.stringAdapter.toJson(writer, instancename);
      writer.name("column");
      WebUiColumnDto instancecolumn = instance.getColumn();
      this.columnAdapter.toJson(writer, instancecolumn);
      writer.name("sections");
      List instancesections = instance.getSections();
      this.sectionsAdapter.toJson(writer, instancesections);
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
    	42, "GeneratedJsonAdapter(WebUiLayoutPresetDto)");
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
