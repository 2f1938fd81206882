/*
 * Defines three constants (None, Selection and Cursor) plus a cached entry list.
 */
package unnamed;

public enum SelectionMode {
   None,
   Selection,
   Cursor;

   private static final EnumEntries $ENTRIES = new EnumConstantList(values());
}
