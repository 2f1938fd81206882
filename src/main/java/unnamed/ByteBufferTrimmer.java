/*
 * Copies every remaining byte out of the buffer, which consumes it, and returns them with leading
 * zero padding and one following 0x01 marker stripped.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteBuffer;

import kotlin.collections.ArraysKt;

public final class ByteBufferTrimmer {
   public volatile Object value;
   public volatile Serializable detail;

   // Skips leading zero bytes and one 0x01 byte directly after them.
   public static byte[] trimPadding(ByteBuffer buffer) {
      int remaining = buffer.remaining();
      byte[] bytes = new byte[remaining];
      buffer.get(bytes);
      int start = 0;

      while (start < remaining) {
         byte current = bytes[start];
         if (current == 0) {
            ++start;
            continue;
         }

         if (current == 1) {
            ++start;
         }

         break;
      }

      // When nothing follows the skipped bytes, for example {0,0,1}, start equals remaining and
      // the whole copied array is returned untrimmed.
      if (start < remaining) {
         return ArraysKt.copyOfRange(bytes, start, remaining);
      }

      return bytes;
   }
}
