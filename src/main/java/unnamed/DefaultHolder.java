/*
 * Keeps one shared instance of the class and exposes Owner.EMPTY as the default value. Both are
 * assigned once, when the class loads.
 */
package unnamed;

public final class DefaultHolder {
   public static final Owner defaultValue;
   public static final DefaultHolder INSTANCE;

   static {
      DefaultHolder holder = new DefaultHolder();
      INSTANCE = holder;
      defaultValue = Owner.EMPTY;
   }
}
