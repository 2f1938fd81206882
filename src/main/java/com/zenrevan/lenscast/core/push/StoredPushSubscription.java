/*
 * Stores one push subscription with value equality, hashing and a readable toString. It holds the
 * endpoint, p256dh and auth strings, a creation time, labels and optional kind, instance, label
 * and distributor fields. The generated JSON adapter builds it through the mask constructor when
 * stored data leaves out defaulted fields. resolveKind turns the free-form kind string into an
 * OpenTarget, falling back to BROWSER.
 */
package com.zenrevan.lenscast.core.push;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.DataOutlines;
import unnamed.OpenTarget;
import unnamed.StringBuilders;
import unnamed.bo4;
import com.squareup.moshi.JsonClass;
import unnamed.h42;
import unnamed.q81;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(
   generateAdapter = true
)
public final class StoredPushSubscription {
   public final String endpoint;
   public final String p256dh;
   public final String auth;
   public final long createdAtMs;
   public final List labels;
   public final String kind;
   public final String instance;
   public final String label;
   public final String distributor;

   public StoredPushSubscription(String endpoint, String p256dh, String auth, long createdAtMs, List<String> labels, String kind, String instance, String label, String distributor) {
      this.endpoint = endpoint;
      this.p256dh = p256dh;
      this.auth = auth;
      this.createdAtMs = createdAtMs;
      this.labels = labels;
      this.kind = kind;
      this.instance = instance;
      this.label = label;
      this.distributor = distributor;
   }

   // Used by the generated adapter: set bits in the mask select default values.
   public StoredPushSubscription(String endpoint, String p256dh, String auth, long createdAtMs, List labels, String kind, String instance, String label, String distributor, int mask, DefaultConstructorMarker marker) {
      // Each set bit replaces one argument: 8 sets createdAtMs to 0, 16 sets labels to q81.i, 32
      // sets kind to BROWSER's wire name, and 64, 128 and 256 set instance, label and distributor
      // to null. Bits 0-2 are not tested, so endpoint, p256dh and auth are always taken as passed.
      // Mask -9, for example, keeps createdAtMs but defaults every field from labels on.
      this(endpoint, p256dh, auth, (mask & 8) != 0 ? 0L : createdAtMs, (mask & 16) != 0 ? q81.i : labels, (mask & 32) != 0 ? OpenTarget.BROWSER.getWireName() : kind, (mask & 64) != 0 ? null : instance, (mask & 128) != 0 ? null : label, (mask & 256) != 0 ? null : distributor);
   }

   // Matches the trimmed, lower-cased kind against the known values; falls back to BROWSER.
   public final OpenTarget resolveKind() {
      String kind = this.kind;
      OpenTarget match = null;
      if (kind != null) {
         String trimmed = bo4.n0(kind).toString();
         if (trimmed != null) {
            // Locale.US keeps lower-casing independent of the device's default locale.
            String lower = trimmed.toLowerCase(Locale.US);
            // Entries are scanned in their declared order, and the loop stops at the first whose
            // wire name equals the lowered text.
            Iterator iterator = OpenTarget.getEntries().iterator();
            while (iterator.hasNext()) {
               OpenTarget candidate = (OpenTarget)iterator.next();
               if (h42.B(candidate.getWireName(), lower)) {
                  match = candidate;
                  break;
               }
            }
         }
      }
      // A null kind and text that matches no entry both end here with BROWSER, so the method never
      // returns null.
      return match == null ? OpenTarget.BROWSER : match;
   }

   @Override
   public final String toString() {
      // All nine fields appear in the output, the p256dh and auth values included.
      StringBuilder builder = StringBuilders.startWith("StoredPushSubscription(endpoint=", this.endpoint, ", p256dh=", this.p256dh, ", auth=");
      builder.append(this.auth);
      builder.append(", createdAtMs=");
      builder.append(this.createdAtMs);
      builder.append(", labels=");
      builder.append(this.labels);
      builder.append(", kind=");
      builder.append(this.kind);
      DataOutlines.appendFour(builder, ", instance=", this.instance, ", label=", this.label);
      return builder.append(", distributor=").append(this.distributor).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier chain in declaration order. endpoint is hashed directly, the long is
      // folded by XOR of its two halves, and instance, label and distributor add 0 when null.
      int result = this.endpoint.hashCode() * 31;
      result = DataOutlines.hashStep(this.p256dh, result, 31);
      result = DataOutlines.hashStep(this.auth, result, 31);
      long createdAtMs = this.createdAtMs;
      result = DataOutlines.hashListStep(this.labels, (result + (int) (createdAtMs ^ createdAtMs >>> 32)) * 31, 31);
      result = DataOutlines.hashStep(this.kind, result, 31);
      String instance = this.instance;
      result = (result + (instance == null ? 0 : instance.hashCode())) * 31;
      String label = this.label;
      result = (result + (label == null ? 0 : label.hashCode())) * 31;
      String distributor = this.distributor;
      return result + (distributor != null ? distributor.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StoredPushSubscription)) {
         return false;
      } else {
         StoredPushSubscription subscription = (StoredPushSubscription)other;
         // Compares every field in declaration order, including the labels list, and stops at the
         // first difference; createdAtMs uses !=.
         if (!h42.B(this.endpoint, subscription.endpoint)) {
            return false;
         } else if (!h42.B(this.p256dh, subscription.p256dh)) {
            return false;
         } else if (!h42.B(this.auth, subscription.auth)) {
            return false;
         } else if (this.createdAtMs != subscription.createdAtMs) {
            return false;
         } else if (!h42.B(this.labels, subscription.labels)) {
            return false;
         } else if (!h42.B(this.kind, subscription.kind)) {
            return false;
         } else if (!h42.B(this.instance, subscription.instance)) {
            return false;
         } else if (!h42.B(this.label, subscription.label)) {
            return false;
         } else {
            if (!h42.B(this.distributor, subscription.distributor)) {
               return false;
            }

            return true;
         }
      }
   }
}
