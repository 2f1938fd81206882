/*
 * Holds HTTP-style headers as one flat array of alternating names and values, with pair i at
 * indexes 2i and 2i+1. It offers lookup by name, a case-insensitive multimap, Set-Cookie
 * extraction, iteration as name/value pairs and a printable form. Lookups ignore name case, but
 * equals and hashCode compare the raw array, so order and case matter there. toString masks the
 * values of names that HeaderPrivacy.isSensitive flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

public final class Headers implements Iterable, IterableMarker {
   /**
    * Shared instance with no pairs: size() is 0, and get returns null for any name.
    */
   public static final Headers EMPTY = new Headers(new String[0]);
   public final String[]      namesAndValues;

   public Headers(String[] namesAndValues) {
      this.namesAndValues = namesAndValues;
   }

   // Searches the name/value pairs from the last one backwards.
   public final String get(String name) {
      String[] pairs = this.namesAndValues;
      pairs.getClass();
      // The walk starts at the last name and steps back by 2, so the last matching pair wins: for
      // ["A","1","a","2"], get("A") returns "2".
      int index = pairs.length - 2;
      // alignToStep gives the lowest name index the backward walk may reach; if that lies above
      // the start index, the search is skipped and null returned.
      int last = CodecUtils.alignToStep(index, 0, -2);
      if (last <= index) {
         while (!name.equalsIgnoreCase(pairs[index])) {
            if (index == last) {
               return null;
            }

            index += -2;
         }

         return pairs[index + 1];
      } else {
         return null;
      }
   }

   public final TreeMap toMultimap() {
      // Keys are lowercased with Locale.US and the map also compares them case-insensitively, so
      // "Accept" and "accept" share one list; values keep header order.
      TreeMap result = new TreeMap(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));

      for (int i = 0; i < this.size(); ++i) {
         String name = CommonUtilsKt.getHeaderName(this, i);
         Locale locale = Locale.US;
         locale.getClass();
         name = name.toLowerCase(locale);
         name.getClass();
         List existing = (List)result.get(name);
         List values = existing;
         if (existing == null) {
            // Capacity 2 is only the starting size; more values for the same name grow the list.
            values = new ArrayList(2);
            result.put(name, values);
         }

         values.add(CommonUtilsKt.getHeaderValue(this, i));
      }

      return result;
   }

   public final List cookies() {
      int size = this.size();
      List result = null;

      for (int i = 0; i < size; ++i) {
         // The name is matched regardless of case, and matching values are collected in header
         // order.
         if ("Set-Cookie".equalsIgnoreCase(CommonUtilsKt.getHeaderName(this, i))) {
            if (result == null) {
               result = new ArrayList(2);
            }

            result.add(CommonUtilsKt.getHeaderValue(this, i));
         }
      }

      if (result != null) {
         result = Collections.unmodifiableList(result);
         result.getClass();
      }

      // When no Set-Cookie header exists, DefaultRtcConfig.EMPTY is returned instead of allocating
      // a list.
      return (List)(result == null ? DefaultRtcConfig.EMPTY : result);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Headers && Arrays.equals(this.namesAndValues, ((Headers)other).namesAndValues)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.namesAndValues);
   }

   @Override
   public final Iterator iterator() {
      int size = this.size();
      // Iteration runs over a snapshot of Pair2 objects built eagerly here, one per pair.
      Pair2[] pairs = new Pair2[size];

      for (int i = 0; i < size; ++i) {
         String name = CommonUtilsKt.getHeaderName(this, i);
         String value = CommonUtilsKt.getHeaderValue(this, i);
         pairs[i] = new Pair2(name, value);
      }

      return new ArrayIterator(pairs);
   }

   public final int size() {
      // Integer division drops an odd trailing element, if there is one.
      return this.namesAndValues.length / 2;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      int size = this.size();

      for (int i = 0; i < size; ++i) {
         String name = CommonUtilsKt.getHeaderName(this, i);
         String value = CommonUtilsKt.getHeaderValue(this, i);
         builder.append(name);
         builder.append(": ");
         // Masking goes by name only; the name itself is always printed.
         if (HeaderPrivacy.isSensitive(name)) {
            value = "██";
         }

         builder.append(value);
         builder.append("\n");
      }

      return builder.toString();
   }
}
