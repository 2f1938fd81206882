/*
 * Holds one push event as carried in JSON, with value equality, hashing and a readable toString
 * over all eight fields. eventId and url may be null. The second constructor lets the generated
 * adapter leave url out, and copyWithBody makes a changed copy because the fields are final.
 */
package com.zenrevan.lenscast.core.push;

import unnamed.DataOutlines;
import unnamed.StringBuilders;
import com.squareup.moshi.JsonClass;
import unnamed.h42;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(
   generateAdapter = true
)
public final class PushEventWire {
   public final String title;
   public final String body;
   public final String tag;
   public final String eventId;
   public final String type;
   public final long timestampMs;
   public final boolean clipAvailable;
   public final String url;

   public PushEventWire(String title, String body, String tag, String eventId, String type, long timestampMs, boolean clipAvailable, String url) {
      this.title = title;
      this.body = body;
      this.tag = tag;
      this.eventId = eventId;
      this.type = type;
      this.timestampMs = timestampMs;
      this.clipAvailable = clipAvailable;
      this.url = url;
   }

   // Used by the generated adapter: bit 0x80 of the mask selects the default url.
   public PushEventWire(String title, String body, String tag, String eventId, String type, long timestampMs, boolean clipAvailable, String url, int mask, DefaultConstructorMarker marker) {
      // Only bit 128 is tested: mask -1 forces url to null, while -129 keeps the url argument.
      this(title, body, tag, eventId, type, timestampMs, clipAvailable, (mask & 128) != 0 ? null : url);
   }

   // Copies the wire with only the body replaced.
   public static PushEventWire copyWithBody(PushEventWire wire, String body) {
      // Every other field, including the timestamp and the clip flag, is carried over unchanged.
      return new PushEventWire(wire.title, body, wire.tag, wire.eventId, wire.type, wire.timestampMs, wire.clipAvailable, wire.url);
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilders.startWith("PushEventWire(title=", this.title, ", body=", this.body, ", tag=");
      DataOutlines.appendFour(builder, this.tag, ", eventId=", this.eventId, ", type=");
      return builder.append(this.type).append(", timestampMs=").append(this.timestampMs).append(", clipAvailable=").append(this.clipAvailable).append(", url=").append(this.url).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier chain over the fields in declaration order. title is hashed directly,
      // while eventId and url add 0 when null.
      int result = this.title.hashCode() * 31;
      result = DataOutlines.hashStep(this.body, result, 31);
      result = DataOutlines.hashStep(this.tag, result, 31);
      String eventId = this.eventId;
      result = (result + (eventId == null ? 0 : eventId.hashCode())) * 31;
      result = DataOutlines.hashStep(this.type, result, 31);
      long timestampMs = this.timestampMs;
      // The long is folded by XOR of its high and low 32 bits. The flag adds 1231 for true or 1237
      // for false, the same values Long and Boolean use in their hash codes.
      result = ((result + (int) (timestampMs ^ timestampMs >>> 32)) * 31 + (this.clipAvailable ? 1231 : 1237)) * 31;
      String url = this.url;
      return result + (url != null ? url.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PushEventWire)) {
         return false;
      } else {
         PushEventWire wire = (PushEventWire)other;
         // Fields are compared in declaration order and the first difference returns false; the
         // long and boolean use !=.
         if (!h42.B(this.title, wire.title)) {
            return false;
         } else if (!h42.B(this.body, wire.body)) {
            return false;
         } else if (!h42.B(this.tag, wire.tag)) {
            return false;
         } else if (!h42.B(this.eventId, wire.eventId)) {
            return false;
         } else if (!h42.B(this.type, wire.type)) {
            return false;
         } else if (this.timestampMs != wire.timestampMs) {
            return false;
         } else if (this.clipAvailable != wire.clipAvailable) {
            return false;
         } else {
            if (!h42.B(this.url, wire.url)) {
               return false;
            }

            return true;
         }
      }
   }
}
