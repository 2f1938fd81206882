/*
 * Mutable holder of column, line, offset and timestamp, all zero until assigned.
 */
package unnamed;

public final class LayoutCursor {
   public int column;

   public long timestamp;

   public int line;

   public int offset;

   public LayoutCursor() {
   }
}
