package unnamed;

public abstract class ColorTokens {
   public static final float disabledOpacity = 0.38F;
   public static final ColorRole onSurfaceVariant = ColorRole.OnSurfaceVariant;
   /**
    * Assigned in the static block after onSurfaceVariant, so it is never null.
    */
   public static final ColorRole defaultColor;
   public static final ColorRole outlineVariant = ColorRole.OutlineVariant;

   static {
      defaultColor = onSurfaceVariant;
   }
}
