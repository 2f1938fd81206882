/*
 * Converts GalleryResponse objects to and from JSON with Moshi. The items array is read and
 * written through a List<GalleryItem> adapter obtained from Moshi. total, page and pageSize share
 * one int adapter, and hasMore uses a boolean adapter. fromJson fills nullable locals from the
 * properties it recognises, skips the rest, and builds the response only when all five were
 * present and non-null; toJson writes the same five names in that order.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.f14;
import unnamed.im1;
import com.squareup.moshi.JsonReader;
import unnamed.x22;
import java.lang.reflect.ParameterizedType;
import com.squareup.moshi.JsonWriter;
import unnamed.z97;
import java.io.IOException;

public final class GalleryResponseJsonAdapter extends JsonAdapter<GalleryResponse> {
   /**
    * Positions 0 to 4 in this table are the case labels used in fromJson.
    */
   public final JsonReader.Options options = im1.B("items", "total", "page", "pageSize", "hasMore");
   public final JsonAdapter itemsAdapter;
   public final JsonAdapter intAdapter;
   public final JsonAdapter booleanAdapter;

   public GalleryResponseJsonAdapter(Moshi moshi) {
      // List<GalleryItem>
      ParameterizedType itemsType = f14.u(List.class, GalleryItem.class);
      this.itemsAdapter = moshi.adapter(itemsType, x22.i, "items");
      // A single int adapter serves total, page and pageSize, although only total is passed here
      // as the field name.
      this.intAdapter = moshi.adapter(Integer.TYPE, x22.i, "total");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, x22.i, "hasMore");
   }

   /**
    * A duplicate name keeps its last value. An explicit null fails at once through z97.j, and a
    * property that never appears fails after the object ends through z97.e.
    */
   @Override
   public final GalleryResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      List items = null;
      Integer intValue = null;
      Integer page = null;
      Integer pageSize = null;
      Boolean hasMore = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch (index) {
            case -1:
               // Unknown property: skip its name and value
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               items = (List)this.itemsAdapter.fromJson(reader);
               if (items == null) {
                  throw z97.j("items", "items", reader);
               }
               break;
            case 1:
               // intValue holds the total property.
               intValue = (Integer)this.intAdapter.fromJson(reader);
               if (intValue == null) {
                  throw z97.j("total", "total", reader);
               }
               break;
            case 2:
               page = (Integer)this.intAdapter.fromJson(reader);
               if (page == null) {
                  throw z97.j("page", "page", reader);
               }
               break;
            case 3:
               pageSize = (Integer)this.intAdapter.fromJson(reader);
               if (pageSize == null) {
                  throw z97.j("pageSize", "pageSize", reader);
               }
               break;
            case 4:
               hasMore = (Boolean)this.booleanAdapter.fromJson(reader);
               if (hasMore == null) {
                  throw z97.j("hasMore", "hasMore", reader);
               }
         }
      }

      // Missing properties are reported in declaration order: items first, hasMore last.
      reader.endObject();
      if (items == null) {
         throw z97.e("items", "items", reader);
      } else if (intValue == null) {
         throw z97.e("total", "total", reader);
      } else {
         int totalValue = intValue;
         if (page == null) {
            throw z97.e("page", "page", reader);
         } else {
            int pageValue = page;
            if (pageSize == null) {
               throw z97.e("pageSize", "pageSize", reader);
            } else {
               int pageSizeValue = pageSize;
               if (hasMore == null) {
                  throw z97.e("hasMore", "hasMore", reader);
               } else {
                  // hasMore has passed its null check, so unboxing it into the constructor's
                  // boolean parameter cannot throw.
                  return new GalleryResponse(items, totalValue, pageValue, pageSizeValue, hasMore);
               }
            }
         }
      }
   }

   /**
    * Writes the five properties in options order, boxing the int and boolean fields as they go to
    * the shared adapters; a null response is refused.
    */
   @Override
   public final void toJson(JsonWriter writer, GalleryResponse value) throws IOException {
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("items");
         this.itemsAdapter.toJson(writer, value.items);
         writer.name("total");
         this.intAdapter.toJson(writer, value.total);
         writer.name("page");
         this.intAdapter.toJson(writer, value.page);
         writer.name("pageSize");
         this.intAdapter.toJson(writer, value.pageSize);
         writer.name("hasMore");
         this.booleanAdapter.toJson(writer, value.hasMore);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // Capacity 37 is the exact length: 20 for GeneratedJsonAdapter, two parentheses and 15 for
      // GalleryResponse.
      StringBuilder builder = new StringBuilder(37);
      builder.append("GeneratedJsonAdapter");
      builder.append('(');
      builder.append("GalleryResponse");
      builder.append(')');
      return builder.toString();
   }
}
