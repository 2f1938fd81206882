/*
 * Reads and writes ZoomRequest as a JSON object with two optional, nullable Double values,
 * zoomRatio and ratio, both handled by one Double adapter. fromJson records in a bit mask which
 * keys it saw. When both were read, it calls the two-argument constructor. Otherwise it calls, by
 * reflection, a constructor that also takes the mask and a marker argument, and caches that
 * constructor in a volatile field. Any throwable from the read is rethrown unchanged through
 * sneakyThrow.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.AdapterHelpers;
import unnamed.EmptyAnnotations;
import unnamed.Failures;
import unnamed.JsonOptions;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

public final class ZoomRequestJsonAdapter extends JsonAdapter<ZoomRequest> {
  public final JsonReader.Options options = JsonOptions.of("zoomRatio", "ratio");

  public final JsonAdapter<Double> zoomRatioAdapter;

  public ZoomRequestJsonAdapter(Moshi moshi) {
    this.zoomRatioAdapter = moshi.adapter(Double.class, EmptyAnnotations.INSTANCE, "zoomRatio");
  }

  @Override
  public final String toString() {
    return AdapterHelpers.buildString(33, "GeneratedJsonAdapter(ZoomRequest)");
  }

  @Override
  public final ZoomRequest fromJson(JsonReader reader) throws IOException {
    try {
      // One bit per defaulted property; a cleared bit means the property was read.
      int mask = -1;

      Double zoomRatio = null;
      Double ratio = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            zoomRatio = this.zoomRatioAdapter.fromJson(reader);
            // Clearing bit 0 marks zoomRatio as read; clearing bit 1 below does the same for
            // ratio. A JSON null still counts as read.
            mask &= 0xFFFFFFFE;
            break;

          case 1:
            ratio = this.zoomRatioAdapter.fromJson(reader);
            mask &= 0xFFFFFFFD;
            break;
        }
      }
      reader.endObject();
      // 0xFFFFFFFC is the mask with bits 0 and 1 both cleared. With only zoomRatio in the input
      // the mask is 0xFFFFFFFE, so the reflective path runs with bit 1 still set.
      if (mask == 0xFFFFFFFC) {
        ZoomRequest result = new ZoomRequest(zoomRatio, ratio);
        return result;
      } else {
        Constructor<ZoomRequest> localConstructor = this.constructor;
        // The lookup usually happens once per adapter. Threads that race here may each look it up
        // and store an equivalent constructor.
        if (localConstructor == null) {
          localConstructor = ZoomRequest.class.getDeclaredConstructor(Double.class, Double.class, int.class, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructor = localConstructor;
        }
        // Unread values go in as null alongside the mask, and the trailing null fills the
        // marker-typed parameter.
        return Objects.requireNonNull(localConstructor.newInstance(zoomRatio, ratio, mask, null));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, ZoomRequest value) throws IOException {
    ZoomRequest value_ = value;
    if (value_ == null) {
      Failures.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("zoomRatio");
    this.zoomRatioAdapter.toJson(writer, value_.zoomRatio);
    writer.name("ratio");
    this.zoomRatioAdapter.toJson(writer, value_.ratio);
    writer.endObject();
  }

  public volatile Constructor<ZoomRequest> constructor;

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
