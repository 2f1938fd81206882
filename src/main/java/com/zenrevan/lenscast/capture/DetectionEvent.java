/*
 * Immutable value type for a detection event, marked so that Moshi generates its JSON adapter. It
 * holds id, type and source strings, a millisecond timestamp, an optional Base64 JPEG snapshot,
 * three string lists, and an optional clip media id and file name. equals, hashCode and toString
 * all cover the ten fields in declaration order. A second constructor takes a bitmask and a
 * DefaultConstructorMarker and substitutes defaults for the optional fields.
 */
package com.zenrevan.lenscast.capture;

import java.util.List;

import unnamed.EmptyList;
import unnamed.Equality;
import unnamed.json.HelperUtils;
import com.squareup.moshi.JsonClass;
import unnamed.StringBuilders;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(generateAdapter = true)
public final class DetectionEvent {
   /**
    * Must be non-null, since hashCode calls id.hashCode() without a null check.
    */
   public final String id;
   public final String type;
   public final String source;
   public final long timestampMs;
   public final String snapshotJpegBase64;
   public final List dispatchedActions;
   public final List zones;
   public final List labels;
   public final Long clipMediaId;
   public final String clipFileName;

   public DetectionEvent(String id, String type, String source, long timestampMs, String snapshotJpegBase64, List<String> dispatchedActions, List<String> zones, List<String> labels, Long clipMediaId, String clipFileName) {
      this.id = id;
      this.type = type;
      this.source = source;
      this.timestampMs = timestampMs;
      this.snapshotJpegBase64 = snapshotJpegBase64;
      this.dispatchedActions = dispatchedActions;
      this.zones = zones;
      this.labels = labels;
      this.clipMediaId = clipMediaId;
      this.clipFileName = clipFileName;
   }

   @Override
   public final int hashCode() {
      // Folds the fields with a 31 multiplier in the same order equals compares them, so equal
      // events hash alike. Optional fields that are null add 0.
      int result = this.id.hashCode() * 31;
      result = HelperUtils.combineString(this.type, result, 31);
      result = HelperUtils.combineString(this.source, result, 31);
      long timestamp = this.timestampMs;
      String snapshot = this.snapshotJpegBase64;
      // The long timestamp is folded as timestamp ^ (timestamp >>> 32), and the trailing *31
      // leaves result pre-multiplied for the next combineList, just as id's hash was before the
      // first combineString.
      result = ((result + (int)(timestamp ^ timestamp >>> 32)) * 31 + (snapshot == null ? 0 : snapshot.hashCode())) * 31;
      result = HelperUtils.combineList(this.dispatchedActions, result, 31);
      result = HelperUtils.combineList(this.zones, result, 31);
      result = HelperUtils.combineList(this.labels, result, 31);
      Long mediaId = this.clipMediaId;
      result = (result + (mediaId == null ? 0 : mediaId.hashCode())) * 31;
      String fileName = this.clipFileName;
      return result + (fileName != null ? fileName.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilders.startBuilder("DetectionEvent(id=", this.id, ", type=", this.type, ", source=");
      builder.append(this.source).append(", timestampMs=").append(this.timestampMs);
      builder.append(", snapshotJpegBase64=").append(this.snapshotJpegBase64);
      builder.append(", dispatchedActions=").append(this.dispatchedActions);
      builder.append(", zones=").append(this.zones).append(", labels=").append(this.labels);
      builder.append(", clipMediaId=").append(this.clipMediaId).append(", clipFileName=").append(this.clipFileName).append(")");
      return builder.toString();
   }

   /**
    * Bit 0x10 sets the snapshot to null, 0x20, 0x40 and 0x80 replace the three lists with
    * EmptyList.INSTANCE, and 0x100 and 0x200 null the clip fields. Lower bits are never consulted,
    * so id, type, source and timestamp are always taken as passed. Example: mask 0x30 nulls the
    * snapshot and empties dispatchedActions.
    */
   public DetectionEvent(String id, String type, String source, long timestampMs, String snapshotJpegBase64, List dispatchedActions, List zones, List labels, Long clipMediaId,
         String clipFileName, int defaultsMask, DefaultConstructorMarker marker) {
      this(id, type, source, timestampMs, (defaultsMask & 0x10) != 0 ? null : snapshotJpegBase64,
            (defaultsMask & 0x20) != 0 ? EmptyList.INSTANCE : dispatchedActions,
            (defaultsMask & 0x40) != 0 ? EmptyList.INSTANCE : zones,
            (defaultsMask & 0x80) != 0 ? EmptyList.INSTANCE : labels,
            (defaultsMask & 0x100) != 0 ? null : clipMediaId, (defaultsMask & 0x200) != 0 ? null : clipFileName);
   }

   @Override
   public final boolean equals(Object other) {
      // Compares each field in declaration order and returns false at the first mismatch; the
      // timestamp is compared by value and the rest through Equality.areEqual.
      if (this == other) {
         return true;
      } else if (!(other instanceof DetectionEvent)) {
         return false;
      } else {
         DetectionEvent event = (DetectionEvent)other;
         if (!Equality.areEqual(this.id, event.id)) {
            return false;
         } else if (!Equality.areEqual(this.type, event.type)) {
            return false;
         } else if (!Equality.areEqual(this.source, event.source)) {
            return false;
         } else if (this.timestampMs != event.timestampMs) {
            return false;
         } else if (!Equality.areEqual(this.snapshotJpegBase64, event.snapshotJpegBase64)) {
            return false;
         } else if (!Equality.areEqual(this.dispatchedActions, event.dispatchedActions)) {
            return false;
         } else if (!Equality.areEqual(this.zones, event.zones)) {
            return false;
         } else if (!Equality.areEqual(this.labels, event.labels)) {
            return false;
         } else if (!Equality.areEqual(this.clipMediaId, event.clipMediaId)) {
            return false;
         } else {
            return Equality.areEqual(this.clipFileName, event.clipFileName);
         }
      }
   }
}
