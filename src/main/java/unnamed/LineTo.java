/*
 * Immutable path command holding one point, passing 3 to the PathCommand constructor, with value
 * equality over both coordinates.
 */
package unnamed;

public final class LineTo extends PathCommand {
   public final float x;
   public final float y;

   public LineTo(float x, float y) {
      super(3);
      this.x = x;
      this.y = y;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LineTo)) {
         return false;
      } else {
         LineTo that = (LineTo) other;
         // Float.compare counts NaN equal to NaN and 0.0f unequal to -0.0f, matching
         // Float.hashCode so equal objects hash alike.
         return java.lang.Float.compare(this.x, that.x) == 0 && java.lang.Float.compare(this.y, that.y) == 0;
      }
   }

   public int hashCode() {
      return java.lang.Float.hashCode(this.x) * 31 + java.lang.Float.hashCode(this.y);
   }

   public String toString() {
      return "LineTo(x=" + this.x + ", y=" + this.y + ')';
   }
}
