/*
 * Converts between JSON objects and MaskingZoneJson. Reading walks the object's names and matches
 * each against a fixed list of ten. It decodes matched values with per-type nullable adapters and
 * clears one bit of a mask for each property seen; unknown names are skipped together with their
 * values. If all ten were seen, the full constructor is called directly. Otherwise the bit-mask
 * constructor is looked up once by reflection, cached, and given the remaining mask so that absent
 * properties take their defaults. Writing emits all ten names in declaration order.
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

public final class MaskingZoneJsonJsonAdapter extends JsonAdapter<MaskingZoneJson> {
  /**
   * The name order here fixes the indices that selectName returns, which the switch in fromJson
   * matches as cases 0 to 9; reordering one without the other puts values into the wrong
   * properties.
   */
  private final JsonReader.Options options;

  /**
   * One adapter serves every property of its type: the String adapter handles id, label and type,
   * and the Double adapter handles x, y, width, height and blurRadius.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  private final JsonAdapter<Double> nullableDoubleAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  /**
   * Filled on the first read that is missing a property. It is volatile so that a constructor
   * stored by one thread is visible to others; if two threads race, each stores an equivalent
   * Constructor and results do not change.
   */
  private volatile Constructor<MaskingZoneJson> constructorRef;

  public MaskingZoneJsonJsonAdapter(Moshi moshi) {
    super();
    this.options = JsonNameOptions.of("id", "label", "enabled", "type", "x", "y", "width", "height",
        "pixelateSize", "blurRadius");

    EmptyValueSet noAnnotations = EmptyValueSet.INSTANCE;
    this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "id");

    this.nullableBooleanAdapter = moshi.adapter(Boolean.class, noAnnotations, "enabled");

    this.nullableDoubleAdapter = moshi.adapter(Double.class, noAnnotations, "x");

    this.nullableIntAdapter = moshi.adapter(Integer.class, noAnnotations, "pixelateSize");
  }

  @Override
  public final MaskingZoneJson fromJson(JsonReader reader) throws IOException {
    try {
      reader.beginObject();
      // All 32 bits start set. Each matched property clears its own bit, so a bit still set after
      // the loop means that property never appeared.
      int _mask = -1;
      String id = null;
      String label = null;
      Boolean enabled = null;
      String type = null;
      Double x = null;
      Double y = null;
      Double width = null;
      Double height = null;
      Integer pixelateSize = null;
      Double blurRadius = null;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            // An unmatched name is consumed along with its value so the loop stays aligned on the
            // next name.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // A JSON null and an absent key both leave id null, but only a present key, null or
            // not, clears the bit. A repeated key overwrites the earlier value.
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
            type = nullableStringAdapter.fromJson(reader);
            _mask &= 0xfffffff7;
            break;
          case 4:
            x = nullableDoubleAdapter.fromJson(reader);
            _mask &= 0xffffffef;
            break;
          case 5:
            y = nullableDoubleAdapter.fromJson(reader);
            _mask &= 0xffffffdf;
            break;
          case 6:
            width = nullableDoubleAdapter.fromJson(reader);
            _mask &= 0xffffffbf;
            break;
          case 7:
            height = nullableDoubleAdapter.fromJson(reader);
            _mask &= 0xffffff7f;
            break;
          case 8:
            pixelateSize = nullableIntAdapter.fromJson(reader);
            _mask &= 0xfffffeff;
            break;
          case 9:
            blurRadius = nullableDoubleAdapter.fromJson(reader);
            _mask &= 0xfffffdff;
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // 0xfffffc00 is -1 with bits 0 to 9 cleared, meaning all ten names were read. For input
      // {"id":"a","x":1.0}, only bits 0 and 4 are cleared, the mask is 0xffffffee, and the else
      // branch runs.
      if (_mask == 0xfffffc00) {
        return new MaskingZoneJson(id, label, enabled, type, x, y, width, height, pixelateSize,
            blurRadius);
      } else {
        // Some properties were absent: let the defaults constructor fill them in.
        Constructor<MaskingZoneJson> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // The types must match the bit-mask constructor exactly: the ten property types, then
          // the int mask, then the marker class. Otherwise getDeclaredConstructor throws
          // NoSuchMethodException.
          Class<?>[] boxedParams = new Class<?>[] {
              String.class, String.class, Boolean.class, String.class, Double.class, Double.class,
              Double.class, Double.class, Integer.class, Double.class, int.class,
              AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
          };
          localConstructor =
              MaskingZoneJson.class.getDeclaredConstructor(boxedParams);
          this.constructorRef = localConstructor;
        }
        // The marker argument is null. The mask keeps its upper 22 bits set, which the constructor
        // never tests.
        MaskingZoneJson result = localConstructor
            .newInstance(id, label, enabled, type, x, y, width, height, pixelateSize, blurRadius, _mask, null);
        return result;
      }
    } catch (Throwable thrown) {
      // The catch covers reader errors as well as reflection failures, so everything leaves
      // through sneakyThrow as it was thrown.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer0, MaskingZoneJson value_) throws IOException {
    if (value_ == null) {
      // Nothing is written for a null value; the nullSafe() wrapper named in the message is how
      // callers get null output.
      NullChecks.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer0.beginObject();
    writer0.name("id");
    // Every property is written even when null, each through its nullable adapter. Whether a null
    // shows up in the output or is dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer0, value_.id);
    writer0.name("label");
    nullableStringAdapter.toJson(writer0, value_.label);
    writer0.name("enabled");
    nullableBooleanAdapter.toJson(writer0, value_.enabled);
    writer0.name("type");
    nullableStringAdapter.toJson(writer0, value_.type);
    writer0.name("x");
    nullableDoubleAdapter.toJson(writer0, value_.x);
    writer0.name("y");
    nullableDoubleAdapter.toJson(writer0, value_.y);
    writer0.name("width");
    nullableDoubleAdapter.toJson(writer0, value_.width);
    writer0.name("height");
    nullableDoubleAdapter.toJson(writer0, value_.height);
    writer0.name("pixelateSize");
    nullableIntAdapter.toJson(writer0, value_.pixelateSize);
    writer0.name("blurRadius");
    nullableDoubleAdapter.toJson(writer0, value_.blurRadius);
    writer0.endObject();
  }

  @Override
  public final String toString() {
    return StringSupport.buildString(37, "GeneratedJsonAdapter(MaskingZoneJson)");
  }

  // Rethrows checked reflection exceptions unchanged.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets T be inferred as an unchecked type at the call site, so fromJson
    // needs no throws clause beyond IOException. The RuntimeException return type only lets
    // callers write throw before the call.
    throw (T) thrown;
  }
}
