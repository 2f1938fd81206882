/*
 * Converts LensSelectRequest to and from a JSON object whose only key is index. toJson writes that
 * key through the int adapter. fromJson scans keys against a one-entry options table and skips all
 * others, then requires index to be present and non-null before calling the public constructor.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class LensSelectRequestJsonAdapter extends JsonAdapter<LensSelectRequest> {
   public final JsonAdapter indexAdapter;

   public final JsonReader.Options options;

   @Override
   public void toJson(JsonWriter writer, LensSelectRequest value) throws IOException {
      LensSelectRequest request = value;
      // A null writer throws NullPointerException here, before any output.
      writer.getClass();
      if (request != null) {
         writer.beginObject();
         writer.name("index");
         BackCallbackSupport.writeIntValue(request.index, this.indexAdapter, writer);
      } else {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public LensSelectRequest fromJson(JsonReader reader) throws IOException {
      reader.getClass();
      reader.beginObject();
      Integer index = null;

      while (reader.hasNext()) {
         // Case 0 is index, the table's only entry; every other key gives -1 and is skipped
         // together with its value.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // A repeated index key keeps the last value read.
               index = (Integer)this.indexAdapter.fromJson(reader);
               if (index == null) {
                  throw JsonUtils.unexpectedNull("index", "index", reader);
               }
         }
      }

      reader.endObject();
      // An object without an index key, such as {}, ends here with a missing-property error.
      if (index == null) {
         throw JsonUtils.missingProperty("index", "index", reader);
      } else {
         return new LensSelectRequest(index);
      }
   }

   public LensSelectRequestJsonAdapter(Moshi moshi) {
      super();
      moshi.getClass();
      Failure3 noAnnotations = Failure3.NO_ANNOTATIONS;
      this.indexAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "index");
      this.options = StateHolder.ofStrings("index");
   }

   @Override
   public String toString() {
      // 39 matches the text length: 21 prefix characters, 17 for LensSelectRequest and 1 for the
      // closing parenthesis.
      return BackCallbackSupport.describe(39, "GeneratedJsonAdapter(LensSelectRequest)");
   }
}
