/*
 * Converts MotionZoneDto to and from a JSON object with seven properties: id, label, enabled and
 * the rectangle x, y, width and height. fromJson clears one mask bit for each property read with a
 * non-null value, and uses the public constructor only when all seven bits are clear. Otherwise it
 * passes the values and the mask to a defaults constructor found once by reflection and cached.
 * toJson reads the properties through the DTO's getters, writes them in the same order, and closes
 * the object.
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

public final class MotionZoneDtoJsonAdapter extends JsonAdapter<MotionZoneDto> {
  /**
   * Name positions 0 to 6 are both the switch case numbers and the mask bit positions.
   */
  public final JsonReader.Options options;

  public final JsonAdapter booleanAdapter;

  public final JsonAdapter doubleAdapter;

  public final JsonAdapter stringAdapter;

  /**
   * Cached defaults constructor; volatile so a concurrent first lookup at worst repeats the
   * reflection call.
   */
  public volatile Constructor cachedConstructor;

  public MotionZoneDtoJsonAdapter(Moshi moshi) {
    Failure3 annotations = Failure3.annotations;
    JsonReader.Options stateHolder = StateHolder.ofStrings("id", "label", "enabled", "x", "y", "width", "height");
    this.options = stateHolder;
    moshi.getClass();
    this.stringAdapter = moshi.adapter(String.class, annotations, "id");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "enabled");
    // Three delegates cover all seven properties: the string delegate for id and label, the
    // boolean delegate for enabled, and the double delegate for the four rectangle values.
    this.doubleAdapter = moshi.adapter(Double.TYPE, annotations, "x");
  }

  @Override
  public final MotionZoneDto fromJson(JsonReader reader) throws IOException {
    try {
      reader.getClass();
      // Placeholders false and 0.0 are passed for absent properties on the reflective path; the
      // four Double locals share one immutable boxed zero.
      Boolean enabled = Boolean.FALSE;
      Double x = 0.0D;
      reader.beginObject();
      Double width = x;
      Double height = width;
      // Starts with all bits set; bit i belongs to the property at position i in options.
      int mask = -1;
      String id = null;
      String label = null;
      Double y = height;

      // Each property read clears its bit in the mask.
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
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
            x = (Double) this.doubleAdapter.fromJson(reader);
            if (x == null) {
              throw JsonUtils.unexpectedNull("x", "x", reader);
            }
            mask &= ~8;
            continue;
          case 4:
            y = (Double) this.doubleAdapter.fromJson(reader);
            if (y == null) {
              throw JsonUtils.unexpectedNull("y", "y", reader);
            }
            mask &= ~0x10;
            continue;
          case 5:
            width = (Double) this.doubleAdapter.fromJson(reader);
            if (width == null) {
              throw JsonUtils.unexpectedNull("width", "width", reader);
            }
            mask &= ~0x20;
            continue;
          case 6:
            height = (Double) this.doubleAdapter.fromJson(reader);
            if (height == null) {
              throw JsonUtils.unexpectedNull("height", "height", reader);
            }
            mask &= ~0x40;
            continue;
          default:
            continue;
        }
      }
      reader.endObject();

      // All properties were present, so the primary constructor can be used.
      if (mask == -128) {
        // requireNonNull never fails here, because bits 0 and 1 are cleared only after id and
        // label pass their null checks.
        return new MotionZoneDto(Objects.requireNonNull(id), Objects.requireNonNull(label), enabled.booleanValue(),
            x.doubleValue(), y.doubleValue(), width.doubleValue(), height.doubleValue());
      }

      // Missing properties go through the defaults constructor.
      Constructor constructor = this.cachedConstructor;
      if (constructor == null) {
        // The parameters are the seven property types, then an int mask, then the marker class;
        // they must match a constructor declared by MotionZoneDto, or the lookup throws
        // NoSuchMethodException.
        constructor = MotionZoneDto.class.getDeclaredConstructor(String.class, String.class, Boolean.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Integer.TYPE, JsonUtils.markerClass);
        this.cachedConstructor = constructor;
      }

      // An absent id or label is passed as null and absent numbers or flags as 0.0 or false; the
      // set bits in mask identify which were never read.
      Object instance = constructor.newInstance(id, label, enabled, x, y, width, height, mask, null);
      return (MotionZoneDto) instance;
    } catch (Throwable thrown) {
      // Reflection exceptions and the null or missing property errors leave through here
      // unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, MotionZoneDto value) throws IOException {
    writer.getClass();
    if (value != null) {
      writer.beginObject();
      writer.name("id");
      String id = value.getId();
      JsonAdapter stringAdapter = this.stringAdapter;
      stringAdapter.toJson(writer, id);
      writer.name("label");
      stringAdapter.toJson(writer, value.getLabel());
      writer.name("enabled");
      // The next name, "x", is passed to the helper instead of a separate writer.name call; the
      // double helpers below chain y, width and height the same way, and the last value is written
      // directly.
      BackCallbackSupport.writeBooleanAndName(value.getEnabled(), this.booleanAdapter, writer, "x");
      double x = value.getX();
      JsonAdapter doubleAdapter = this.doubleAdapter;
      CameraUtils.writeDoubleField(x, doubleAdapter, writer, "y");
      CameraUtils.writeDoubleField(value.getY(), doubleAdapter, writer, "width");
      CameraUtils.writeDoubleField(value.getWidth(), doubleAdapter, writer, "height");
      doubleAdapter.toJson(writer, value.getHeight());
      writer.endObject();
    } else {
      // A null value is not written; the helper is given the message telling callers to wrap the
      // adapter in nullSafe().
      MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    return BackCallbackSupport.describeAdapter(35, "GeneratedJsonAdapter(MotionZoneDto)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime and T is inferred as RuntimeException at the call site,
    // so checked exceptions pass through undeclared.
    throw (T) thrown;
  }
}
