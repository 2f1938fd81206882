/*
 * Converts WebUiColumnDto values to and from JSON objects with Moshi and allows any of its three
 * keys to be missing. fromJson records which keys it saw in an int bit mask. When all three arrive
 * it calls the plain constructor. Otherwise it calls a constructor found by reflection that also
 * receives the mask, and caches that constructor for later calls. toJson always writes all three
 * keys.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class WebUiColumnDtoJsonAdapter extends JsonAdapter<WebUiColumnDto> {
  public final JsonReader.Options options;

  public final JsonAdapter widthPxAdapter;

  public final JsonAdapter widthPresetAdapter;

  public final JsonAdapter collapsedAdapter;

  /**
   * Set on the first fromJson call that meets an absent key. It is volatile so other threads see
   * the cached constructor; a race only repeats the lookup.
   */
  public volatile Constructor constructorCache;

  public WebUiColumnDtoJsonAdapter(Moshi moshi) {
    JsonReader.Options options = StateHolder.ofStrings("widthPx", "widthPreset",
        "collapsed");
    this.options = options;
    Failure3 failure4 = Failure3.NO_ANNOTATIONS;
    JsonAdapter<Integer> intAdapter = moshi.adapter(int.class, failure4, "widthPx");
    this.widthPxAdapter = intAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, failure4, "widthPreset");
    this.widthPresetAdapter = stringAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(boolean.class, failure4, "collapsed");
    this.collapsedAdapter = booleanAdapter;
  }

  @Override
  public final WebUiColumnDto fromJson(JsonReader reader) throws IOException {
    try {
      reader.getClass();
      reader.beginObject();
      // Placeholder values for the primitive parameters. Constructor.newInstance cannot unbox null
      // into int or boolean, so absent widthPx and collapsed must still be passed as non-null
      // values.
      Integer widthPx = 0;
      String widthPreset = null;
      Boolean collapsed = Boolean.valueOf(false);
      // Starts with every bit set. Each key read clears its own bit: 1 for widthPx, 2 for
      // widthPreset, 4 for collapsed.
      int mask = -1;
      while (reader.hasNext()) {
        switch(reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            widthPx = (Integer) widthPxAdapter.fromJson(reader);
            if (widthPx == null)  {
              throw JsonUtils.missingProperty("widthPx", "widthPx", reader);
            }
            mask &= ~1;
            break;
          case 1:
            widthPreset = (String) widthPresetAdapter.fromJson(reader);
            if (widthPreset == null) {
              throw JsonUtils.missingProperty("widthPreset", "widthPreset", reader);
            }
            mask &= ~2;
            break;
          case 2:
            collapsed = (Boolean) collapsedAdapter.fromJson(reader);
            if (collapsed == null) {
              throw JsonUtils.missingProperty("collapsed", "collapsed", reader);
            }
            mask &= ~4;
            break;
        }
      }
      reader.endObject();
      // All three keys read gives -1 & ~7 = -8.
      if (mask == -8) {
        Integer p3 = Integer.valueOf(widthPx.intValue());
        WebUiColumnDto result = new WebUiColumnDto(p3.intValue(),
            Objects.requireNonNull(widthPreset),
            collapsed.booleanValue());
        return result;
      } else {
        // Some fields were absent: use the defaults constructor with the mask
        Constructor constructor = this.constructorCache;
        if (constructor == null) {
          constructor = WebUiColumnDto.class.getDeclaredConstructor(int.class,
              String.class, boolean.class,
              int.class, JsonUtils.defaultConstructorMarker);
          this.constructorCache = constructor;
          // Null check on the constructor that was looked up.
          constructor.getClass();
        }
        // The set low bits name the absent keys. With only widthPx read, mask is -1 & ~1 = -2, so
        // bits 2 and 4 mark widthPreset and collapsed.
        Integer p5 = Integer.valueOf(mask);
        Object result = constructor.newInstance(widthPx, widthPreset, collapsed, p5, null);
        result.getClass();
        return (WebUiColumnDto) result;
      }
    } catch (Throwable thrown) {
      // Rethrows any Throwable unchanged, including checked reflection exceptions, without
      // wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, WebUiColumnDto instance) throws IOException {
    writer.getClass();
    if (instance != null) {
      writer.beginObject();
      writer.name("widthPx");
      BackCallbackSupport.writeIntThenName(instance.getWidthPx(), this.widthPxAdapter, writer, "widthPreset");
      String instancewidthPreset = instance.getWidthPreset();
      this.widthPresetAdapter.toJson(writer, instancewidthPreset);
      writer.name("collapsed");
      // This helper call ends the object, since no endObject follows it here.
      CameraUtils.writeBooleanThenEnd(instance.getCollapsed(), this.collapsedAdapter, writer);
    } else {
      MultiAdapter.throwNullMessage(
      	"value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public final String toString() {
    String result = BackCallbackSupport.buildToString(
    	36, "GeneratedJsonAdapter(WebUiColumnDto)");
    return result;
  }

  /**
   * An unchecked generic cast lets the compiler accept throwing a checked Throwable from a method
   * that does not declare it. The method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
