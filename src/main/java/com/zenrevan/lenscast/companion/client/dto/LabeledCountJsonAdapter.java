/*
 * Converts LabeledCount objects to and from JSON with Moshi, reading label through a String
 * adapter and count through an int adapter. Unknown properties are skipped, and reading fails if
 * either property is absent or null.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.im1;
import com.squareup.moshi.JsonReader;
import unnamed.x22;
import com.squareup.moshi.JsonWriter;
import unnamed.z97;
import java.io.IOException;

public final class LabeledCountJsonAdapter extends JsonAdapter<LabeledCount> {
   public final JsonReader.Options options = im1.B("label", "count");
   public final JsonAdapter labelAdapter;
   public final JsonAdapter countAdapter;

   public LabeledCountJsonAdapter(Moshi moshi) {
      this.labelAdapter = moshi.adapter(String.class, x22.i, "label");
      this.countAdapter = moshi.adapter(Integer.TYPE, x22.i, "count");
   }

   /**
    * The if chain does the work of a switch: -1 skips, 0 reads label, 1 reads count, and any other
    * index is ignored. A repeated name keeps its last value.
    */
   @Override
   public final LabeledCount fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String label = null;
      Integer count = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index == -1) {
            // Unknown property: skip its name and value
            reader.skipName();
            reader.skipValue();
         } else if (index != 0) {
            if (index == 1) {
               count = (Integer)this.countAdapter.fromJson(reader);
               if (count == null) {
                  throw z97.j("count", "count", reader);
               }
            }
         } else {
            label = (String)this.labelAdapter.fromJson(reader);
            if (label == null) {
               throw z97.j("label", "label", reader);
            }
         }
      }

      // Missing properties are checked label first, so JSON with neither property reports label.
      reader.endObject();
      if (label == null) {
         throw z97.e("label", "label", reader);
      } else if (count == null) {
         throw z97.e("count", "count", reader);
      } else {
         // count has passed its null check, so it is unboxed into the int parameter.
         return new LabeledCount(label, count);
      }
   }

   /**
    * A null value is refused; otherwise label is written, then count.
    */
   @Override
   public final void toJson(JsonWriter writer, LabeledCount value) throws IOException {
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("label");
         this.labelAdapter.toJson(writer, value.label);
         writer.name("count");
         this.countAdapter.toJson(writer, value.count);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // Capacity 34 is the exact length: 20 for GeneratedJsonAdapter, two parentheses and 12 for
      // LabeledCount.
      StringBuilder builder = new StringBuilder(34);
      builder.append("GeneratedJsonAdapter");
      builder.append('(');
      builder.append("LabeledCount");
      builder.append(')');
      return builder.toString();
   }
}
