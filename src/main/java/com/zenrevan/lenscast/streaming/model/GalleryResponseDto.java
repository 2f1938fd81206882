/*
 * Holds one page of gallery results together with its paging counters, and asks Moshi through the
 * annotation to generate its JSON adapter. All fields are final and are set once by the
 * five-argument constructor, which the mask constructor also delegates to. equals and hashCode
 * compare all five fields, so two pages with the same items and counters are interchangeable as
 * map keys.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import unnamed.ColorPrinter;
import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.json.HelperUtils;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class GalleryResponseDto {
    public final boolean hasMore;
    public final List<GalleryItemDto> items;
    public final int page;
    public final int pageSize;
    public final int total;

    public GalleryResponseDto(List<GalleryItemDto> items, int total, int page, int pageSize, boolean hasMore) {
        this.items = items;
        this.total = total;
        this.page = page;
        this.pageSize = pageSize;
        this.hasMore = hasMore;
    }

    // Uses the defaults for page, pageSize and hasMore where their bits are set in mask.
    public GalleryResponseDto(List list, int total, int page, int pageSize, boolean hasMore, int mask, DefaultConstructorMarker marker) {
        // Bits 4, 8 and 16 select page, pageSize and hasMore, and the mask never touches items or
        // total. Mask 12, for example, gives page 0 and pageSize 0 but keeps the hasMore that was
        // passed in.
        this(list, total, (mask & 4) != 0 ? 0 : page, (mask & 8) != 0 ? 0 : pageSize, (mask & 16) != 0 ? false : hasMore);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GalleryResponseDto(items=");
        builder.append(this.items);
        builder.append(", total=");
        builder.append(this.total);
        builder.append(", page=");
        HelperUtils.appendIntPair(builder, this.page, ", pageSize=", this.pageSize, ", hasMore=");
        return ColorPrinter.appendAndBuild(builder, this.hasMore, ")");
    }

    @Override
    public final int hashCode() {
        // The booleans contribute 1231 or 1237, the same values Boolean.hashCode uses. items must
        // be non-null here, or this call throws NullPointerException.
        return (((((((this.items.hashCode() * 31) + this.total) * 31) + this.page) * 31) + this.pageSize) * 31) + (this.hasMore ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryResponseDto)) {
            return false;
        }
        GalleryResponseDto galleryResponseDto = (GalleryResponseDto) obj;
        return ComposeUtils.areEqual(this.items, galleryResponseDto.items) && this.total == galleryResponseDto.total && this.page == galleryResponseDto.page && this.pageSize == galleryResponseDto.pageSize && this.hasMore == galleryResponseDto.hasMore;
    }
}
