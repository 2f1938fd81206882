/*
 * Converts MaskingZoneDto to and from a JSON object with ten properties: id, label, enabled, type,
 * the rectangle x, y, width and height, pixelateSize and blurRadius. fromJson gives each property
 * a bit in an int mask and clears that bit when the property is read with a non-null value. After
 * the object ends, it uses the public constructor only when all ten bits are clear. Otherwise it
 * passes the partly filled values and the mask to a defaults constructor found by reflection and
 * cached in a volatile field. toJson writes all ten properties in the same order and closes the
 * object.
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

public final class MaskingZoneDtoJsonAdapter extends JsonAdapter<MaskingZoneDto> {
  /**
   * Name table whose positions 0 to 9 are both the case numbers in fromJson and the bit positions
   * in the mask.
   */
  public final JsonReader.Options options;

  public final JsonAdapter booleanAdapter;

  public final JsonAdapter doubleAdapter;

  public final JsonAdapter intAdapter;

  public final JsonAdapter stringAdapter;

  /**
   * Defaults constructor, looked up on the first input that lacks a property and reused
   * afterwards; volatile so a concurrent lookup at worst repeats the reflection call.
   */
  public volatile Constructor cachedConstructor;

  public MaskingZoneDtoJsonAdapter(Moshi moshi) {
    Failure3 annotations = Failure3.annotations;
    JsonReader.Options stateHolder = StateHolder.ofStrings("id", "label", "enabled", "type", "x", "y", "width", "height", "pixelateSize", "blurRadius");
    this.options = stateHolder;
    moshi.getClass();
    // Four delegates cover all ten properties: the string delegate for id, label and type, the
    // boolean delegate for enabled, the double delegate for x, y, width, height and blurRadius,
    // and the int delegate for pixelateSize.
    this.stringAdapter = moshi.adapter(String.class, annotations, "id");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "enabled");
    this.doubleAdapter = moshi.adapter(Double.TYPE, annotations, "x");
    this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "pixelateSize");
  }

  @Override
  public final MaskingZoneDto fromJson(JsonReader reader) throws IOException {
    try {
      reader.getClass();
      // Placeholder values (false, 0.0 and 0) for properties that may be absent; they reach only
      // the defaults constructor, where the mask marks them as unread. The Double locals share one
      // boxed 0.0, which is immutable, so the sharing has no effect.
      Boolean enabled = Boolean.FALSE;
      Double x = 0.0D;
      Integer pixelateSize = 0;
      reader.beginObject();
      Double height = x;
      Double blurRadius = height;
      // Starts with all bits set; bit i belongs to the property at position i in options.
      int mask = -1;
      String id = null;
      String label = null;
      String type = null;
      Double y = blurRadius;
      Double width = y;

      // Each property read clears its bit in the mask.
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // Unknown names are skipped along with their values and leave the mask unchanged.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            id = (String) this.stringAdapter.fromJson(reader);
            if (id == null) {
              throw JsonUtils.unexpectedNull("id", "id", reader);
            }
            // The bit is cleared only after the null check passes, so a cleared bit always means a
            // non-null value was read.
            mask &= ~1;
            continue;
          case 1:
            label = (String) this.stringAdapter.fromJson(reader);
            if (label == null) {
              throw JsonUtils.unexpectedNull("label", "label", reader);
            }
            mask &= ~2;
            continue;
          case 2:
            enabled = (Boolean) this.booleanAdapter.fromJson(reader);
            if (enabled == null) {
              throw JsonUtils.unexpectedNull("enabled", "enabled", reader);
            }
            mask &= ~4;
            continue;
          case 3:
            type = (String) this.stringAdapter.fromJson(reader);
            if (type == null) {
              throw JsonUtils.unexpectedNull("type", "type", reader);
            }
            mask &= ~8;
            continue;
          case 4:
            x = (Double) this.doubleAdapter.fromJson(reader);
            if (x == null) {
              throw JsonUtils.unexpectedNull("x", "x", reader);
            }
            mask &= ~0x10;
            continue;
          case 5:
            y = (Double) this.doubleAdapter.fromJson(reader);
            if (y == null) {
              throw JsonUtils.unexpectedNull("y", "y", reader);
            }
            mask &= ~0x20;
            continue;
          case 6:
            width = (Double) this.doubleAdapter.fromJson(reader);
            if (width == null) {
              throw JsonUtils.unexpectedNull("width", "width", reader);
            }
            mask &= ~0x40;
            continue;
          case 7:
            height = (Double) this.doubleAdapter.fromJson(reader);
            if (height == null) {
              throw JsonUtils.unexpectedNull("height", "height", reader);
            }
            mask &= ~0x80;
            continue;
          case 8:
            pixelateSize = (Integer) this.intAdapter.fromJson(reader);
            if (pixelateSize == null) {
              throw JsonUtils.unexpectedNull("pixelateSize", "pixelateSize", reader);
            }
            mask &= ~0x100;
            continue;
          case 9:
            blurRadius = (Double) this.doubleAdapter.fromJson(reader);
            if (blurRadius == null) {
              throw JsonUtils.unexpectedNull("blurRadius", "blurRadius", reader);
            }
            mask &= ~0x200;
            continue;
          default:
            continue;
        }
      }
      reader.endObject();

      // All properties were present, so the primary constructor can be used.
      if (mask == -1024) {
        // requireNonNull cannot fail here: all bits clear means id, label and type were each read
        // and passed their null checks.
        return new MaskingZoneDto(Objects.requireNonNull(id), Objects.requireNonNull(label), enabled.booleanValue(),
            Objects.requireNonNull(type), x.doubleValue(), y.doubleValue(), width.doubleValue(),
            height.doubleValue(), pixelateSize.intValue(), blurRadius.doubleValue());
      }

      // Missing properties go through the defaults constructor.
      Constructor constructor = this.cachedConstructor;
      if (constructor == null) {
        // The parameters are the ten property types, then an int for the mask, then the marker
        // class; they must match a constructor declared by MaskingZoneDto, or the lookup throws
        // NoSuchMethodException.
        constructor = MaskingZoneDto.class.getDeclaredConstructor(String.class, String.class, Boolean.TYPE, String.class, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Integer.TYPE, Double.TYPE, Integer.TYPE, JsonUtils.markerClass);
        this.cachedConstructor = constructor;
      }

      // Missing strings arrive as null and missing numbers or booleans as the placeholders; the
      // set bits in mask identify which of them were never read.
      Object instance = constructor.newInstance(id, label, enabled, type, x, y, width, height, pixelateSize, blurRadius, mask, null);
      return (MaskingZoneDto) instance;
    } catch (Throwable thrown) {
      // Reflection exceptions and the null or missing property errors all leave through here
      // unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, MaskingZoneDto value) throws IOException {
    writer.getClass();
    if (value != null) {
      writer.beginObject();
      writer.name("id");
      String id = value.id;
      // The string delegate is reused for id, label and type; properties are written in the same
      // order as the options table.
      JsonAdapter stringAdapter = this.stringAdapter;
      stringAdapter.toJson(writer, id);
      writer.name("label");
      stringAdapter.toJson(writer, value.label);
      writer.name("enabled");
      // The next name, "type", is passed to the helper instead of a separate writer.name call, so
      // the line after writes only type's value; the double and int helpers below chain the names
      // through blurRadius the same way.
      BackCallbackSupport.writeBooleanAndName(value.enabled, this.booleanAdapter, writer, "type");
      stringAdapter.toJson(writer, value.type);
      writer.name("x");
      double x = value.x;
      JsonAdapter doubleAdapter = this.doubleAdapter;
      CameraUtils.writeDoubleField(x, doubleAdapter, writer, "y");
      CameraUtils.writeDoubleField(value.y, doubleAdapter, writer, "width");
      CameraUtils.writeDoubleField(value.width, doubleAdapter, writer, "height");
      CameraUtils.writeDoubleField(value.height, doubleAdapter, writer, "pixelateSize");
      BackCallbackSupport.writeIntAndName(value.pixelateSize, this.intAdapter, writer, "blurRadius");
      doubleAdapter.toJson(writer, value.blurRadius);
      writer.endObject();
    } else {
      // A null value is not written; the helper is given the message telling callers to wrap the
      // adapter in nullSafe().
      MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    return BackCallbackSupport.describeAdapter(36, "GeneratedJsonAdapter(MaskingZoneDto)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime and T is inferred as RuntimeException at the call site,
    // so checked exceptions pass through undeclared.
    throw (T) thrown;
  }
}
