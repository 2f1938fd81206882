/*
 * Wraps a KeyMaterial so two holders are equal, and hash alike, exactly when their keys are equal.
 * When the class initializes, it registers a new KeyConfig's registry and reads
 * SystemInfo2.deviceInfo.
 */
package unnamed;

public final class KeyHolder {
   public final KeyMaterial key;

   static {
      new KeyConfig().registry.register();
      String info = SystemInfo2.deviceInfo;
   }

   public KeyHolder(KeyMaterial key) {
      this.key = key;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof KeyHolder) {
         result = this.key.equals(((KeyHolder)other).key);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }
}
