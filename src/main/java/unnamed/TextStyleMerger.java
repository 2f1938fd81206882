/*
 * Merges optional overrides into a TextStyle and interpolates text units. In packed longs, a value
 * of 16L or zero type bits under mask 0xff00000000L means no value was given. mergeStyle first
 * checks whether every given value already matches the style and, if so, returns the same
 * instance. Otherwise it builds a foreground from the brush or the color, then a new TextStyle in
 * which each given value replaces the current one.
 */
package unnamed;

public abstract class TextStyleMerger {
   public static final long Sp14;
   public static final long Sp0;
   public static final long DefaultColor;
   public static final ForegroundStyle DefaultBrush;

   static {
      Sp14 = Bits.sp(14);
      Sp0 = Bits.sp(0);
      DefaultColor = Constants.DEFAULT_COLOR;
      long color = Constants.COLOR;
      ForegroundStyle brush;
      // A color of 16L is treated as no color, so the default brush becomes NoBrush.NONE.
      if (color != 16L) {
         brush = new ColorBrush(color);
      } else {
         brush = NoBrush.NONE;
      }

      DefaultBrush = brush;
   }

   // Returns the style itself when no given value changes it, otherwise a copy with the given values applied.
   public static final TextStyle mergeStyle(
      TextStyle style,
      long color,
      Brush brush,
      float alpha,
      long fontSize,
      FontFamily fontFamily,
      FontStyle fontStyle,
      FontSynthesis fontSynthesis,
      TextAlign textAlign,
      String fontFeatureSettings,
      long letterSpacing,
      TextDecoration textDecoration,
      TextGeometricTransform geometricTransform,
      LocaleList localeList,
      long background,
      TextIndent textIndent,
      Shadow shadow,
      LineHeightStyle lineHeightStyle,
      DrawStyle drawStyle
   ) {
      TextUnitType[] types = TextUnit.TYPES;
      long fontSizeType = fontSize & 0xff00000000L;
      // Zero type bits mean fontSize was not given, so it cannot block the early return.
      if (fontSizeType == 0L || TextUnit.isSameValue(fontSize, style.fontSize)) {
         boolean colorUnchanged = true;
         // The color counts only when no brush is given, because a brush takes precedence over
         // color when the foreground is built below.
         if (brush == null && color != 16L) {
            long currentColor = style.paint.color();
            int unitMask = Constants.UNIT_MASK;
            colorUnchanged = PackedLongs.equal(color, currentColor);
         }

         // An override blocks the early return only when it is given and differs; for example, a
         // textAlign equal to style.textAlign lets the check go on.
         if (colorUnchanged
            && (fontStyle == null || fontStyle.equals(style.fontStyle))
            && (fontFamily == null || fontFamily.equals(style.fontFamily))
            && (textAlign == null || textAlign == style.textAlign)
            && ((letterSpacing & 0xff00000000L) == 0L || TextUnit.isSameValue(letterSpacing, style.letterSpacing))
            && (textIndent == null || textIndent.equals(style.textIndent))
            && Equality.equal(brush, style.paint.brush())
            && (brush == null || alpha == style.paint.alpha())
            && (fontSynthesis == null || fontSynthesis.equals(style.fontSynthesis))
            && (fontFeatureSettings == null || fontFeatureSettings.equals(style.fontFeatureSettings))
            && (textDecoration == null || textDecoration.equals(style.textDecoration))
            && (geometricTransform == null || geometricTransform.equals(style.geometricTransform))
            && (localeList == null || localeList.equals(style.localeList))) {
            boolean backgroundUnchanged = true;
            // Background follows the same 16L rule as color.
            if (background != 16L) {
               long currentBackground = style.background;
               int unitMask = Constants.UNIT_MASK;
               backgroundUnchanged = PackedLongs.equal(background, currentBackground);
            }

            if (backgroundUnchanged
               && (shadow == null || shadow.equals(style.shadow))
               && (lineHeightStyle == null || lineHeightStyle.equals(style.lineHeightStyle))
               && (drawStyle == null || drawStyle.equals(style.drawStyle))) {
               return style;
            }
         }
      }

      // Foreground priority is a brush first, then a given color, and otherwise NoBrush.NONE.
      ForegroundStyle foreground = NoBrush.NONE;
      if (brush != null) {
         if (brush instanceof SolidColor) {
            // A solid brush becomes a plain color with alpha applied, and if the scaled color
            // comes out as 16L the foreground stays NoBrush.NONE.
            long scaledColor = MiscHelpers.scaleColorAlpha(((SolidColor)brush).value, alpha);
            if (scaledColor != 16L) {
               foreground = new ColorBrush(scaledColor);
            }
         } else {
            // Only SolidColor and ShaderBrush are handled; any other Brush goes to Errors.fail and
            // the method returns null.
            if (!(brush instanceof ShaderBrush)) {
               Errors.fail();
               return null;
            }

            foreground = new ShaderBrushImpl((ShaderBrush)brush, alpha);
         }
      } else if (color != 16L) {
         foreground = new ColorBrush(color);
      }

      ForegroundStyle mergedForeground = style.paint.withBrush(foreground);
      TextAlign mergedTextAlign = textAlign == null ? style.textAlign : textAlign;
      // Font size and letter spacing use the type bits, not null, to decide whether the argument
      // was given.
      long mergedFontSize = fontSizeType == 0L ? style.fontSize : fontSize;
      FontFamily mergedFontFamily = fontFamily == null ? style.fontFamily : fontFamily;
      FontStyle mergedFontStyle = fontStyle == null ? style.fontStyle : fontStyle;
      FontSynthesis mergedFontSynthesis = fontSynthesis == null ? style.fontSynthesis : fontSynthesis;
      String mergedFontFeatureSettings = fontFeatureSettings == null ? style.fontFeatureSettings : fontFeatureSettings;
      long mergedLetterSpacing = (letterSpacing & 0xff00000000L) == 0L ? style.letterSpacing : letterSpacing;
      TextDecoration mergedTextDecoration = textDecoration == null ? style.textDecoration : textDecoration;
      TextGeometricTransform mergedGeometricTransform = geometricTransform == null ? style.geometricTransform : geometricTransform;
      LocaleList mergedLocaleList = localeList == null ? style.localeList : localeList;
      long mergedBackground = background != 16L ? background : style.background;
      TextIndent mergedTextIndent = textIndent == null ? style.textIndent : textIndent;
      Shadow mergedShadow = shadow == null ? style.shadow : shadow;
      LineHeightStyle currentLineHeightStyle = style.lineHeightStyle;
      LineHeightStyle mergedLineHeightStyle = lineHeightStyle == null ? currentLineHeightStyle : lineHeightStyle;
      DrawStyle mergedDrawStyle = drawStyle == null ? style.drawStyle : drawStyle;
      return new TextStyle(
         mergedForeground,
         mergedFontSize,
         mergedFontFamily,
         mergedFontStyle,
         mergedFontSynthesis,
         mergedTextAlign,
         mergedFontFeatureSettings,
         mergedLetterSpacing,
         mergedTextDecoration,
         mergedGeometricTransform,
         mergedLocaleList,
         mergedBackground,
         mergedTextIndent,
         mergedShadow,
         mergedLineHeightStyle,
         mergedDrawStyle
      );
   }

   public static final Object lerpDiscrete(float fraction, Object start, Object stop) {
      // Switches at the midpoint: a fraction of 0.5 or more returns stop, and 0.49 returns start.
      if (fraction < 0.5) {
         return start;
      }

      return stop;
   }

   public static final long lerpTextUnit(float fraction, long start, long stop) {
      TextUnitType[] types = TextUnit.TYPES;
      long startType = start & 0xff00000000L;
      // The values are interpolated only when both units have nonzero type bits; otherwise the
      // result falls to the discrete switch below.
      if (startType != 0L) {
         long stopType = 0xff00000000L & stop;
         if (stopType != 0L) {
            if (startType == 0L || stopType == 0L) {
               Preconditions.check("Cannot perform operation for Unspecified type.");
            }

            // Mixing two different unit types is reported through Preconditions.check before any
            // interpolation.
            if (!TextUnitType.isSameType(TextUnit.typeOf(start), TextUnit.typeOf(stop))) {
               Preconditions.check("Cannot perform operation for " + TextUnitType.typeName(TextUnit.typeOf(start)) + " and " + TextUnitType.typeName(TextUnit.typeOf(stop)));
            }

            // The interpolated value is rebuilt with start's type bits, so the result keeps
            // start's unit.
            return Bits.scale(startType, Interpolation.lerp(TextUnit.valueOf(start), TextUnit.valueOf(stop), fraction));
         }
      }

      // Example: with start unspecified, fraction 0.7 returns stop's packed value unchanged and
      // 0.2 returns start's.
      return ((TextUnit)lerpDiscrete(fraction, new TextUnit(start), new TextUnit(stop))).packedValue;
   }
}
