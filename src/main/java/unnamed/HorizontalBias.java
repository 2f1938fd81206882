/*
 * Horizontal alignment by a bias, turned into a pixel offset that follows layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias {
   public final float bias;

   public HorizontalBias(float bias) {
      this.bias = bias;
   }

   /**
    * Bias -1, 0 and 1 map to start, centre and end; right-to-left negates it. Example: size 20 in
    * space 100 gives half 40, so bias 0 yields 40 and bias 1 yields 80.
    */
   public final int toPixels(int size, int space, LayoutDirection layoutDirection) {
      float halfRemaining = (float)(space - size) / 2.0F;
      LayoutDirection ltr = LayoutDirection.Ltr;
      float directedBias;
      if (layoutDirection == ltr) {
         directedBias = this.bias;
      } else {
         directedBias = this.bias * -1.0F;
      }

      int offset = Math.round(halfRemaining * (directedBias + 1.0F));
      return offset;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof HorizontalBias)) {
         return false;
      }
      return Float.compare(this.bias, ((HorizontalBias)other).bias) == 0;
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.bias);
   }

   @Override
   public final String toString() {
      return "Horizontal(bias=" + this.bias + ")";
   }
}
