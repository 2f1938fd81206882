/*
 * Converts WebUiSectionPlacementDto values to and from JSON with Moshi. fromJson reads eight keys,
 * and several share delegate adapters: one String adapter for id, kind and sectionId, one boolean
 * adapter for visible and collapsed, and one string-list adapter for hiddenItems and items. Each
 * key read clears one bit of a mask. With every key present the plain constructor runs; otherwise
 * a cached constructor found by reflection also receives the mask. customTitle is the only field
 * read without a null check. toJson writes all eight keys in table order.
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

public final class WebUiSectionPlacementDtoJsonAdapter extends JsonAdapter<WebUiSectionPlacementDto> {
  public final JsonReader.Options options;

  public final JsonAdapter stringAdapter;

  public final JsonAdapter booleanAdapter;

  public final JsonAdapter stringListAdapter;

  /**
   * Kept separate from stringAdapter because customTitle is read without a null check.
   */
  public final JsonAdapter customTitleAdapter;

  public volatile Constructor constructorCache;

  public WebUiSectionPlacementDtoJsonAdapter(Moshi moshi) {
    // A name's position sets both its case number and its mask bit, from id (1) through items
    // (128).
    JsonReader.Options options = StateHolder.ofStrings("id", "kind", "sectionId",
        "visible", "collapsed", "hiddenItems",
        "customTitle", "items");
    this.options = options;
    Failure3 failure4 = Failure3.NO_ANNOTATIONS;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, failure4, "id");
    this.stringAdapter = stringAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(boolean.class, failure4, "visible");
    this.booleanAdapter = booleanAdapter;
    Type p4 = CodecUtils.newParameterized(List.class, String.class);
    JsonAdapter<List<String>> stringListAdapter = moshi.adapter(p4, failure4,
        "hiddenItems");
    this.stringListAdapter = stringListAdapter;
    JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, failure4, "customTitle");
    this.customTitleAdapter = nullableStringAdapter;
  }

  @Override
  public final WebUiSectionPlacementDto fromJson(JsonReader reader) throws IOException {
    try {
      reader.getClass();
      reader.beginObject();
      String id = null;
      String kind = null;
      String sectionId = null;
      // The false placeholders let newInstance unbox visible and collapsed when those keys are
      // absent. A null value would fail for the boolean parameters.
      Boolean visible = Boolean.valueOf(false);
      Boolean collapsed = Boolean.valueOf(false);
      List hiddenItems = null;
      String customTitle = null;
      List items = null;
      // All bits set. The eight keys use bits 1 through 128.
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
            kind = (String) stringAdapter.fromJson(reader);
            if (kind == null) {
              throw JsonUtils.missingProperty("kind", "kind", reader);
            }
            mask &= ~2;
            break;
          case 2:
            sectionId = (String) stringAdapter.fromJson(reader);
            if (sectionId == null) {
              throw JsonUtils.missingProperty("sectionId", "sectionId", reader);
            }
            mask &= ~4;
            break;
          case 3:
            visible = (Boolean) booleanAdapter.fromJson(reader);
            if (visible == null) {
              throw JsonUtils.missingProperty("visible", "visible", reader);
            }
            mask &= ~8;
            break;
          case 4:
            collapsed = (Boolean) booleanAdapter.fromJson(reader);
            if (collapsed == null)  {
              throw JsonUtils.missingProperty("collapsed", "collapsed", reader);
            }
            mask &= ~16;
            break;
          case 5:
            hiddenItems = (List) stringListAdapter.fromJson(reader);
            if (hiddenItems == null) {
              throw JsonUtils.missingProperty("hiddenItems", "hiddenItems", reader);
            }
            mask &= ~32;
            break;
          case 6:
            // customTitle is nullable, so no null check
            customTitle = (String) customTitleAdapter.fromJson(reader);
            // Even a JSON null here counts as present, so the bit is cleared and the null is kept.
            mask &= ~64;
            break;
          case 7:
            // items reuses the list adapter created for hiddenItems.
            items = (List) stringListAdapter.fromJson(reader);
            if (items == null)  {
              throw JsonUtils.missingProperty("items", "items", reader);
            }
            mask &= ~128;
            break;
        }
      }
      reader.endObject();
      // -256 is -1 with the low eight bits cleared.
      if (mask == -256) {
        Boolean p10 = Boolean.valueOf(visible.booleanValue());
        Boolean p11 = Boolean.valueOf(collapsed.booleanValue());
        // customTitle is passed without requireNonNull because it may be null. Every other
        // reference was checked in the loop.
        WebUiSectionPlacementDto result = new WebUiSectionPlacementDto(Objects.requireNonNull(
            id),
            Objects.requireNonNull(kind),
            Objects.requireNonNull(sectionId),
            p10.booleanValue(), p11.booleanValue(),
            Objects.requireNonNull(hiddenItems),
            customTitle,
            Objects.requireNonNull(items));
        return result;
      } else {
        // Some fields were absent: use the defaults constructor with the mask
        Constructor constructor = this.constructorCache;
        if (constructor == null) {
          constructor = WebUiSectionPlacementDto.class.getDeclaredConstructor(String.class,
              String.class, String.class,
              boolean.class, boolean.class,
              List.class, String.class,
              List.class, int.class, JsonUtils.defaultConstructorMarker);
          this.constructorCache = constructor;
          constructor.getClass();
        }
        // With hiddenItems and customTitle absent, mask is -1 - 1 - 2 - 4 - 8 - 16 - 128 = -160,
        // which leaves bits 32 and 64 set. The int mask is autoboxed for newInstance, and the
        // trailing null fills the marker parameter.
        Object result = constructor.newInstance(id, kind, sectionId, visible, collapsed,
            hiddenItems, customTitle,
            items, mask, null);
        result.getClass();
        return (WebUiSectionPlacementDto) result;
      }
    } catch (Throwable thrown) {
      // Rethrows any failure unchanged, including checked reflection exceptions.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, WebUiSectionPlacementDto instance) throws IOException {
    writer.getClass();
    if (instance != null) {
      writer.beginObject();
      writer.name("id");
      String instanceid = instance.getId();
      this.stringAdapter.toJson(writer, instanceid);
      writer.name("kind");
      String instancekind = instance.getKind();
      this.stringAdapter.toJson(writer, instancekind);
      writer.name("sectionId");
      String instancesectionId = instance.getSectionId();
      this.stringAdapter.toJson(writer, instancesectionId);
      writer.name("visible");
      // Each boolean helper writes its value and then the key given as its last argument. That is
      // why no name call precedes the hiddenItems value.
      BackCallbackSupport.writeBooleanThenName(instance.getVisible(), this.booleanAdapter, writer, "collapsed");
      BackCallbackSupport.writeBooleanThenName(instance.getCollapsed(), this.booleanAdapter, writer, "hiddenItems");
      List instancehiddenItems = instance.getHiddenItems();
      this.stringListAdapter.toJson(writer, instancehiddenItems);
      writer.name("customTitle");
      String customTitle = instance.getCustomTitle();
      // The customTitle key is always emitted. The adapter receives whatever the getter returns,
      // null included.
      this.customTitleAdapter.toJson(writer, customTitle);
      writer.name("items");
      List instanceitems = instance.getItems();
      this.stringListAdapter.toJson(writer, instanceitems);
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
    	46, "GeneratedJsonAdapter(WebUiSectionPlacementDto)");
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
