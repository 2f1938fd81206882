/*
 * Converts GalleryItem objects to and from JSON with Moshi. fromJson walks the object's properties
 * once, matching each name against the options table and reading its value through one of three
 * shared value adapters. It builds the item only after checking that all ten properties arrived.
 * toJson writes the same ten names in a fixed order. Unknown properties are skipped, while a
 * property that is missing or set to JSON null makes reading fail.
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

public final class GalleryItemJsonAdapter extends JsonAdapter<GalleryItem> {
   /**
    * Property names in the order that selectName indexes them: position 0 is id and position 9 is
    * downloadUrl, so the case labels in fromJson must follow this order if names are added or
    * moved.
    */
   public final JsonReader.Options options = im1.B("id", "type", "fileName", "timestamp", "fileSizeBytes", "durationMs", "favorite", "thumbnailUrl", "url", "downloadUrl");
   /**
    * One String adapter serves all six text properties; the long adapter serves timestamp,
    * fileSizeBytes and durationMs; the boolean adapter serves favorite.
    */
   public final JsonAdapter stringAdapter;
   public final JsonAdapter longAdapter;
   public final JsonAdapter booleanAdapter;

   /**
    * The three value adapters are looked up from Moshi once, here, and reused for every read and
    * write through this adapter.
    */
   public GalleryItemJsonAdapter(Moshi moshi) {
      this.stringAdapter = moshi.adapter(String.class, x22.i, "id");
      this.longAdapter = moshi.adapter(Long.TYPE, x22.i, "timestamp");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, x22.i, "favorite");
   }

   /**
    * Each property is held in a nullable local so that absence can be told apart from a value; the
    * Long and Boolean locals are unboxed only after the null checks at the end. If a name appears
    * twice, the later value replaces the earlier one.
    */
   @Override
   public final GalleryItem fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String type = null;
      String fileName = null;
      Long timestamp = null;
      Long fileSize = null;
      Long durationMs = null;
      Boolean favorite = null;
      String thumbnailUrl = null;
      String url = null;
      String downloadUrl = null;

      while(reader.hasNext()) {
         // selectName returns the property's position in options, or -1 for a name not in the
         // table.
         int index = reader.selectName(this.options);
         switch (index) {
            case -1:
               // Unknown property: skip its name and value
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // An explicit JSON null fails at once through z97.j, which is given the property
               // name, instead of waiting for the checks after the loop.
               id = (String)this.stringAdapter.fromJson(reader);
               if (id == null) {
                  throw z97.j("id", "id", reader);
               }
               break;
            case 1:
               type = (String)this.stringAdapter.fromJson(reader);
               if (type == null) {
                  throw z97.j("type", "type", reader);
               }
               break;
            case 2:
               fileName = (String)this.stringAdapter.fromJson(reader);
               if (fileName == null) {
                  throw z97.j("fileName", "fileName", reader);
               }
               break;
            case 3:
               timestamp = (Long)this.longAdapter.fromJson(reader);
               if (timestamp == null) {
                  throw z97.j("timestamp", "timestamp", reader);
               }
               break;
            case 4:
               fileSize = (Long)this.longAdapter.fromJson(reader);
               if (fileSize == null) {
                  throw z97.j("fileSizeBytes", "fileSizeBytes", reader);
               }
               break;
            case 5:
               durationMs = (Long)this.longAdapter.fromJson(reader);
               if (durationMs == null) {
                  throw z97.j("durationMs", "durationMs", reader);
               }
               break;
            case 6:
               favorite = (Boolean)this.booleanAdapter.fromJson(reader);
               if (favorite == null) {
                  throw z97.j("favorite", "favorite", reader);
               }
               break;
            case 7:
               thumbnailUrl = (String)this.stringAdapter.fromJson(reader);
               if (thumbnailUrl == null) {
                  throw z97.j("thumbnailUrl", "thumbnailUrl", reader);
               }
               break;
            case 8:
               url = (String)this.stringAdapter.fromJson(reader);
               if (url == null) {
                  throw z97.j("url", "url", reader);
               }
               break;
            case 9:
               downloadUrl = (String)this.stringAdapter.fromJson(reader);
               if (downloadUrl == null) {
                  throw z97.j("downloadUrl", "downloadUrl", reader);
               }
         }
      }

      // After the object closes, any property never seen is reported through z97.e. The checks run
      // in declaration order, so with both type and url absent the error names type.
      reader.endObject();
      if (id == null) {
         throw z97.e("id", "id", reader);
      } else if (type == null) {
         throw z97.e("type", "type", reader);
      } else if (fileName == null) {
         throw z97.e("fileName", "fileName", reader);
      } else if (timestamp == null) {
         throw z97.e("timestamp", "timestamp", reader);
      } else {
         // Unboxing cannot throw here because the null check above has already passed.
         long timestampValue = timestamp;
         if (fileSize == null) {
            throw z97.e("fileSizeBytes", "fileSizeBytes", reader);
         } else {
            long fileSizeValue = fileSize;
            if (durationMs == null) {
               throw z97.e("durationMs", "durationMs", reader);
            } else {
               long durationValue = durationMs;
               if (favorite == null) {
                  throw z97.e("favorite", "favorite", reader);
               } else {
                  boolean favoriteValue = favorite;
                  if (thumbnailUrl == null) {
                     throw z97.e("thumbnailUrl", "thumbnailUrl", reader);
                  } else if (url == null) {
                     throw z97.e("url", "url", reader);
                  } else if (downloadUrl == null) {
                     throw z97.e("downloadUrl", "downloadUrl", reader);
                  } else {
                     // Argument order matches the options order, with the three longs and the
                     // boolean passed as primitives.
                     return new GalleryItem(id, type, fileName, timestampValue, fileSizeValue, durationValue, favoriteValue, thumbnailUrl, url, downloadUrl);
                  }
               }
            }
         }
      }
   }

   /**
    * Writes all ten names in the same order as options. A null item is refused with an exception
    * whose message points to nullSafe for callers that need JSON null.
    */
   @Override
   public final void toJson(JsonWriter writer, GalleryItem value) throws IOException {
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value.id);
         writer.name("type");
         this.stringAdapter.toJson(writer, value.type);
         writer.name("fileName");
         this.stringAdapter.toJson(writer, value.fileName);
         writer.name("timestamp");
         // The primitive long fields are boxed to Long when handed to the shared long adapter.
         this.longAdapter.toJson(writer, value.timestamp);
         writer.name("fileSizeBytes");
         this.longAdapter.toJson(writer, value.fileSizeBytes);
         writer.name("durationMs");
         this.longAdapter.toJson(writer, value.durationMs);
         writer.name("favorite");
         this.booleanAdapter.toJson(writer, value.favorite);
         writer.name("thumbnailUrl");
         this.stringAdapter.toJson(writer, value.thumbnailUrl);
         writer.name("url");
         this.stringAdapter.toJson(writer, value.url);
         writer.name("downloadUrl");
         this.stringAdapter.toJson(writer, value.downloadUrl);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // Capacity 33 is the exact length of the result: 20 characters for GeneratedJsonAdapter, two
      // parentheses and 11 for GalleryItem.
      StringBuilder builder = new StringBuilder(33);
      builder.append("GeneratedJsonAdapter");
      builder.append('(');
      builder.append("GalleryItem");
      builder.append(')');
      return builder.toString();
   }
}
