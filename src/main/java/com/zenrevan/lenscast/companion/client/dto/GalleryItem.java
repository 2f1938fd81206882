/*
 * An immutable metadata record for one gallery entry, mapped to JSON through a generated Moshi
 * adapter. equals, hashCode and toString all cover the same ten fields, so two items are equal
 * only when every field matches.
 */
package com.zenrevan.lenscast.companion.client.dto;

import unnamed.json.CameraUtils;
import unnamed.HashHelper;
import com.squareup.moshi.JsonClass;
import unnamed.NumberAppender;
import unnamed.PairAppender;

/**
 * Metadata for one media item in the gallery.
 */
@JsonClass(
  generateAdapter = true
)
public final class GalleryItem {
  public final String id;

  public final String type;

  public final String fileName;

  public final long timestamp;

  public final long fileSizeBytes;

  public final long durationMs;

  public final boolean favorite;

  public final String thumbnailUrl;

  public final String url;

  public final String downloadUrl;

  public GalleryItem(String id, String type, String fileName, long timestamp, long fileSizeBytes,
      long durationMs, boolean favorite, String thumbnailUrl, String url, String downloadUrl) {
    this.id = id;
    this.type = type;
    this.fileName = fileName;
    this.timestamp = timestamp;
    this.fileSizeBytes = fileSizeBytes;
    this.durationMs = durationMs;
    this.favorite = favorite;
    this.thumbnailUrl = thumbnailUrl;
    this.url = url;
    this.downloadUrl = downloadUrl;
  }

  @Override
  public final boolean equals(Object o) {
    // Strings are compared with equals, numbers and the flag with ==; any differing field makes
    // the result false.
    if (this != o) {
      if (o instanceof GalleryItem) {
        GalleryItem item = (GalleryItem) o;
        if (id.equals(item.id) && type.equals(item.type) && fileName.equals(item.fileName)
            && timestamp == item.timestamp && fileSizeBytes == item.fileSizeBytes
            && durationMs == item.durationMs && favorite == item.favorite
            && thumbnailUrl.equals(item.thumbnailUrl) && url.equals(item.url)
            && downloadUrl.equals(item.downloadUrl)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Builds a chain that multiplies by 31 over the fields in declaration order, which keeps it
    // consistent with equals; HashHelper.combine carries the running value across the string
    // fields.
    int idHash = id.hashCode() * 31;
    int typeHash = HashHelper.combine(type, idHash, 31);
    int fileNameHash = HashHelper.combine(fileName, typeHash, 31);
    long timestamp = this.timestamp;
    long fileSizeBytes = this.fileSizeBytes;
    long durationMs = this.durationMs;
    // Longs fold as (int)(v ^ v >>> 32), the same as Long.hashCode, so a timestamp of 1
    // contributes 1. The flag adds 1231 for true and 1237 for false, as Boolean.hashCode does.
    int numericHash = ((((fileNameHash + (int) (timestamp ^ timestamp >>> 32)) * 31
        + (int) (fileSizeBytes ^ fileSizeBytes >>> 32)) * 31
        + (int) (durationMs ^ durationMs >>> 32)) * 31
        + (favorite ? 1231 : 1237)) * 31;
    int thumbnailHash = HashHelper.combine(thumbnailUrl, numericHash, 31);
    int urlHash = HashHelper.combine(this.url, thumbnailHash, 31);
    // downloadUrl's hash is added last, with no further multiply.
    return downloadUrl.hashCode() + urlHash;
  }

  @Override
  public final String toString() {
    // The output reads GalleryItem(id=..., type=..., ..., downloadUrl=...) with the fields in
    // declaration order; the helper calls each append several labels and values at once.
    StringBuilder builder = CameraUtils.newStringBuilder("GalleryItem(id=", id, ", type=", type, ", fileName=");
    builder.append(fileName);
    builder.append(", timestamp=");
    builder.append(timestamp);
    NumberAppender.appendLong(builder, ", fileSizeBytes=", fileSizeBytes, ", durationMs=");
    builder.append(durationMs);
    builder.append(", favorite=");
    builder.append(favorite);
    PairAppender.appendPairs(builder, ", thumbnailUrl=", thumbnailUrl, ", url=", url);
    return builder.append(", downloadUrl=").append(downloadUrl).append(")").toString();
  }
}
