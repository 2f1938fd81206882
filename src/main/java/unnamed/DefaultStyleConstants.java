/*
 * Holds shared default style values. Sizes, padding, border width and line count are constants,
 * while icon shape, font family, font size, letter spacing and disabled color are read or computed
 * once in the static block.
 */
package unnamed;

public abstract class DefaultStyleConstants {
   public static final StyleKey DefaultIconShape;
   public static final byte DefaultLineCount = 5;
   public static final float DefaultSmallSize = 12.0f;
   public static final float DefaultMediumSize = 18.0f;
   public static final float DefaultLargeSize = 24.0f;
   public static final float DefaultBorderWidth = 1.0f;
   public static final float DefaultPadding = 8.0f;
   public static final long DefaultFontSize;
   public static final FontFamily DefaultFontFamily;
   public static final long DefaultLetterSpacing;
   public static final long DefaultDisabledColor;

   static {
      DefaultIconShape = ContentKeys.iconShape;
      DefaultFontSize = Bits.sp(14);
      DefaultFontFamily = FontFamily.DEFAULT;
      DefaultLetterSpacing = Bits.sp(20);
      DefaultDisabledColor = Bits.scale(4294967296L, 0.1F);
   }
}
