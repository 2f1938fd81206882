/*
 * Immutable camera event that reports whether charging is on; its text form, hash and equality all
 * depend only on that single flag.
 */
package unnamed;

public final class ChargingChanged implements CameraEvent {
   public final boolean charging;

   public ChargingChanged(boolean charging) {
      this.charging = charging;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ChargingChanged(charging=");
      builder.append(this.charging);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // These are the same values Boolean.hashCode gives for true and false, so equal events
      // always hash alike.
      if(this.charging) {
         return 1231;
      }

      return 1237;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ChargingChanged)) {
         return false;
      } else {
         ChargingChanged that = (ChargingChanged)other;
         return this.charging == that.charging;
      }
   }
}
