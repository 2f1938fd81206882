/*
 * Holds one page of gallery items together with its paging figures. equals and hashCode compare
 * all five fields, giving it value semantics, and toString prints them.
 */
package com.zenrevan.lenscast.companion.client.dto;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class GalleryResponse {
   /**
    * A raw List that the constructor fills from a List<GalleryItem>; equals and hashCode
    * dereference it, so it must not be null.
    */
   public final List items;
   public final int total;
   public final int page;
   public final int pageSize;
   public final boolean hasMore;

   public GalleryResponse(List<GalleryItem> items, int total, int page, int pageSize, boolean hasMore) {
      super();
      this.items = items;
      this.total = total;
      this.page = page;
      this.pageSize = pageSize;
      this.hasMore = hasMore;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GalleryResponse(items=");
      builder.append(this.items);
      builder.append(", total=");
      builder.append(this.total);
      builder.append(", page=");
      builder.append(this.page);
      builder.append(", pageSize=");
      builder.append(this.pageSize);
      builder.append(", hasMore=");
      builder.append(this.hasMore);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Same values as Boolean.hashCode
      int hasMoreHash = 1237;
      int itemsHash = this.items.hashCode();
      int totalValue = this.total;
      int pageValue = this.page;
      int pageSizeValue = this.pageSize;
      if (this.hasMore) {
         hasMoreHash = 1231;
      }

      // Fields are combined in order with multiplier 31, and int overflow wraps. Example: empty
      // items (hash 1), total 10, page 1, pageSize 20 and hasMore true give ((1*31+10)*31+1)*31+20
      // = 39452, then 39452*31+1231 = 1224243.
      return (((itemsHash * 31 + totalValue) * 31 + pageValue) * 31 + pageSizeValue) * 31 + hasMoreHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GalleryResponse)) {
         return false;
      } else {
         GalleryResponse response = (GalleryResponse)other;
         // Lists are compared with List.equals, so the same items in a different order make two
         // responses unequal.
         if (!this.items.equals(response.items)) {
            return false;
         } else if (this.total != response.total) {
            return false;
         } else if (this.page != response.page) {
            return false;
         } else if (this.pageSize != response.pageSize) {
            return false;
         } else {
            return this.hasMore == response.hasMore;
         }
      }
   }
}
