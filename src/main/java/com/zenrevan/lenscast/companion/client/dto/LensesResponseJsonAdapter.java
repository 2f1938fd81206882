/*
 * Converts LensesResponse to and from JSON with the keys lenses and selectedIndex. The lenses
 * value goes through an adapter for List<LensInfo>, so each element is handled by whatever
 * LensInfo adapter the Moshi instance supplies. selectedIndex uses the int adapter. fromJson skips
 * unknown keys and rejects explicit nulls as they appear; once the object closes, it requires both
 * keys before calling the public constructor.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class LensesResponseJsonAdapter extends JsonAdapter<LensesResponse> {
   /**
    * Adapter for the parameterized List<LensInfo> type built in the constructor.
    */
   public final JsonAdapter lensesAdapter;
   public final JsonAdapter selectedIndexAdapter;

   public final JsonReader.Options options;

   @Override
   public void toJson(JsonWriter writer, LensesResponse value) throws IOException {
      LensesResponse response = value;
      writer.getClass();
      if (response != null) {
         writer.beginObject();
         writer.name("lenses");
         // The whole list is written in one call, with its elements in list order.
         this.lensesAdapter.toJson(writer, response.lenses);
         writer.name("selectedIndex");
         BackCallbackSupport.writeIntValue(response.selectedIndex, this.selectedIndexAdapter, writer);
      } else {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public LensesResponse fromJson(JsonReader reader) throws IOException {
      reader.getClass();
      reader.beginObject();
      List lenses = null;
      Integer selectedIndex = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // An empty JSON array gives an empty list, which passes this check; only a JSON
               // null fails it.
               lenses = (List)this.lensesAdapter.fromJson(reader);
               if (lenses == null) {
                  throw JsonUtils.unexpectedNull("lenses", "lenses", reader);
               }
               break;
            case 1:
               selectedIndex = (Integer)this.selectedIndexAdapter.fromJson(reader);
               if (selectedIndex == null) {
                  throw JsonUtils.unexpectedNull("selectedIndex", "selectedIndex", reader);
               }
         }
      }

      reader.endObject();
      // lenses is checked first, so when both keys are missing only lenses is reported.
      if (lenses == null) {
         throw JsonUtils.missingProperty("lenses", "lenses", reader);
      } else if (selectedIndex == null) {
         throw JsonUtils.missingProperty("selectedIndex", "selectedIndex", reader);
      } else {
         return new LensesResponse(lenses, selectedIndex);
      }
   }

   public LensesResponseJsonAdapter(Moshi moshi) {
      super();
      moshi.getClass();
      // Builds the List<LensInfo> type so Moshi supplies a list adapter that knows its element
      // type.
      ParameterizedTypeImpl lensListType = CodecUtils.newParameterized(List.class, LensInfo.class);
      Failure3 noAnnotations = Failure3.NO_ANNOTATIONS;
      this.lensesAdapter = moshi.adapter(lensListType, noAnnotations, "lenses");
      this.selectedIndexAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "selectedIndex");
      this.options = StateHolder.ofStrings("lenses", "selectedIndex");
   }

   @Override
   public String toString() {
      // 36 is the text length: 21 prefix characters, 14 for LensesResponse and 1 for the closing
      // parenthesis.
      return BackCallbackSupport.describe(36, "GeneratedJsonAdapter(LensesResponse)");
   }
}
