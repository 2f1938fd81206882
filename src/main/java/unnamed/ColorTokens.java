/*
 * Holds colour-scheme keys and a 0.38 disabled opacity for one component's colours.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ColorTokens {
   public static final float disabledOpacity = 0.38F;
   public static final ColorSchemeKeyTokens onSurfaceVariant = ColorSchemeKeyTokens.OnSurfaceVariant;
   public static final ColorSchemeKeyTokens defaultColor;
   public static final ColorSchemeKeyTokens outlineVariant = ColorSchemeKeyTokens.OutlineVariant;

   static {
      // This runs after onSurfaceVariant is set above, since static initialisers run in textual
      // order.
      defaultColor = onSurfaceVariant;
   }
}
