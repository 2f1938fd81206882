/*
 * Four touch phases, with an entries list built once from values().
 */
package unnamed;

public enum TouchPhase {
   Up,
   Drag,
   Timeout,
   Cancel;

   private static final EnumEntries entries = new EnumConstantList(values());
}
