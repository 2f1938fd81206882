/*
 * Reads and writes MotionZoneJson as a JSON object. Reading matches each name against seven known
 * names and decodes matched values with shared nullable String, Boolean and Double adapters;
 * anything else is skipped. It records which properties appeared by clearing bits in a mask. With
 * all seven present it calls the plain constructor; otherwise it passes the mask to the bit-mask
 * constructor, which is looked up once by reflection and cached. Writing emits all seven names in
 * the same order.
 */
package com.zenrevan.lenscast.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.AdapterUtil;
import unnamed.EmptyValueSet;
import com.squareup.moshi.JsonReader;
import unnamed.JsonNameOptions;
import com.squareup.moshi.JsonWriter;
import unnamed.NullChecks;
import unnamed.StringSupport;
import java.io.IOException;

public final class MotionZoneJsonJsonAdapter extends JsonAdapter<MotionZoneJson> {
  /**
   * The index order here must match the switch cases in fromJson: "id" is 0 and "height" is 6.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  private final JsonAdapter<Double> nullableDoubleAdapter;

  /**
   * Filled by the first read that misses a property and reused afterwards. It is volatile so that
   * other threads see the stored reference; a race only stores the same constructor twice.
   */
  private volatile Constructor<MotionZoneJson> constructorRef;

  public MotionZoneJsonJsonAdapter(Moshi moshi) {
    super();
    this.options = JsonNameOptions.of("id", "label", "enabled", "x", "y", "width", "height");

    EmptyValueSet noAnnotations = EmptyValueSet.INSTANCE;
    this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "id");

    this.nullableBooleanAdapter = moshi.adapter(Boolean.class, noAnnotations, "enabled");

    this.nullableDoubleAdapter = moshi.adapter(Double.class, noAnnotations, "x");
  }

  @Override
  public final MotionZoneJson fromJson(JsonReader reader) throws IOException {
    try {
      reader.beginObject();
      // Starts with every bit set; bits 0 to 6 are cleared as the matching names are read.
      int _mask = -1;
      String id = null;
      String label = null;
      Boolean enabled = null;
      Double x = null;
      Double y = null;
      Double width = null;
      Double height = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            // Skipping both the name and its value keeps the reader positioned on the next name
            // after an unrecognised key.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            id = nullableStringAdapter.fromJson(reader);
            _mask &= 0xfffffffe;
            break;
          case 1:
            label = nullableStringAdapter.fromJson(reader);
            _mask &= 0xfffffffd;
            break;
          case 2:
            enabled = nullableBooleanAdapter.fromJson(reader);
            _mask &= 0xfffffffb;
            break;
          case 3:
            // A present-but-null value and an absent key both leave x null here; only presence
            // clears bit 3. A duplicate "x" keeps the last value.
            x = nullableDoubleAdapter.fromJson(reader);
            _mask &= 0xfffffff7;
            break;
          case 4:
            y = nullableDoubleAdapter.fromJson(reader);
            _mask &= 0xffffffef;
            break;
          case 5:
            width = nullableDoubleAdapter.fromJson(reader);
            _mask &= 0xffffffdf;
            break;
          case 6:
            height = nullableDoubleAdapter.fromJson(reader);
            _mask &= 0xffffffbf;
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // 0xffffff80 is -1 with bits 0 to 6 cleared. For {"label":"door","enabled":true}, only bits
      // 1 and 2 are cleared, giving 0xfffffff9. The reflective path then fills id, x, y, width and
      // height with null.
      if (_mask == 0xffffff80) {
        return new MotionZoneJson(id, label, enabled, x, y, width, height);
      } else {
        // Some properties were absent: let the defaults constructor fill them in.
        Constructor<MotionZoneJson> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // Must list the exact parameter types of the bit-mask constructor in order, ending with
          // int and the marker class; any mismatch makes getDeclaredConstructor throw.
          Class<?>[] boxedParams = new Class<?>[] {
              String.class, String.class, Boolean.class, Double.class, Double.class, Double.class,
              Double.class, int.class, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
          };
          localConstructor =
              MotionZoneJson.class.getDeclaredConstructor(boxedParams);
          this.constructorRef = localConstructor;
        }
        // The mask is passed as it stands, upper bits included; the constructor tests only bits 0
        // to 6.
        MotionZoneJson result = localConstructor
            .newInstance(id, label, enabled, x, y, width, height, _mask, null);
        return result;
      }
    } catch (Throwable thrown) {
      // Everything thrown inside the try, reader errors included, passes through sneakyThrow
      // unchanged, so callers receive reflective errors exactly as newInstance raised them.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer0, MotionZoneJson value_) throws IOException {
    if (value_ == null) {
      // Nothing is written for a null value; this adapter has to be wrapped with nullSafe() to
      // write null.
      NullChecks.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer0.beginObject();
    writer0.name("id");
    // All seven names are always written. Null values go through the nullable adapters, and the
    // writer's serializeNulls setting decides whether they appear.
    nullableStringAdapter.toJson(writer0, value_.id);
    writer0.name("label");
    nullableStringAdapter.toJson(writer0, value_.label);
    writer0.name("enabled");
    nullableBooleanAdapter.toJson(writer0, value_.enabled);
    writer0.name("x");
    nullableDoubleAdapter.toJson(writer0, value_.x);
    writer0.name("y");
    nullableDoubleAdapter.toJson(writer0, value_.y);
    writer0.name("width");
    nullableDoubleAdapter.toJson(writer0, value_.width);
    writer0.name("height");
    nullableDoubleAdapter.toJson(writer0, value_.height);
    writer0.endObject();
  }

  @Override
  public final String toString() {
    return StringSupport.buildString(36, "GeneratedJsonAdapter(MotionZoneJson)");
  }

  // Rethrows checked reflection exceptions unchanged.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Casting to the inferred type parameter hides checked exceptions from the compiler; the
    // return type exists only so that the call can follow throw.
    throw (T) thrown;
  }
}
