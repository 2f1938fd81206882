/*
 * Immutable bundle of four theme parts (color scheme, typography, shapes and motion scheme), with
 * value equality, hashing and a readable form.
 */
package unnamed;

public final class ThemeValues {
   public final ColorPalette colorScheme;
   public final TypeStyles   typography;
   public final ShapeSet    shapes;
   public final MotionSpec motionScheme;

   public ThemeValues(ColorPalette colorScheme, TypeStyles typography, ShapeSet shapes, MotionSpec motionScheme) {
      this.colorScheme = colorScheme;
      this.typography = typography;
      this.shapes = shapes;
      this.motionScheme = motionScheme;
      int marker = ThemeDefaults.marker;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (ThemeValues.class == other.getClass()) {
         ThemeValues values = (ThemeValues)other;
         if (Equality.areEqual(this.colorScheme, values.colorScheme)
            && Equality.areEqual(this.typography, values.typography)
            && Equality.areEqual(this.shapes, values.shapes)
            && Equality.areEqual(this.motionScheme, values.motionScheme)) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Computed as ((color*31 + typography)*31 + shapes)*31 + motion. This calls each part's
      // hashCode directly, so all four parts must be non-null.
      return this.motionScheme.hashCode() + (this.shapes.hashCode() + (this.typography.hashCode() + this.colorScheme.hashCode() * 31) * 31) * 31;
   }

   @Override
   public final String toString() {
      ColorPalette colorScheme = this.colorScheme;
      TypeStyles typography = this.typography;
      ShapeSet shapes = this.shapes;
      MotionSpec motionScheme = this.motionScheme;
      StringBuilder builder = new StringBuilder();
      // The printed prefix is "Values(", not the class name.
      builder.append("Values(colorScheme=");
      builder.append(colorScheme);
      builder.append(", typography=");
      builder.append(typography);
      builder.append(", shapes=");
      builder.append(shapes);
      builder.append(", motionScheme=");
      builder.append(motionScheme);
      builder.append(")");
      return builder.toString();
   }
}
