/*
 * Converts a CIE XYZ color on a 0..100 scale to an Android sRGB color int. It applies a linear 3x3
 * matrix, then sRGB gamma encoding, then rounds each channel to 0..255 and clamps it.
 */
package unnamed;

import android.graphics.Color;

 public abstract class ColorConverter {

     // XYZ on a 0..100 scale to a clamped sRGB color int
     public static int xyzToRgb(double x, double y, double z) {
         double r = (3.2406 * x - 1.5372 * y - 0.4986 * z) / 100.0;
         double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
         double b = (0.0557 * x - 0.2040 * y + 1.0570 * z) / 100.0;

         // Values at or below 0.0031308 use the linear 12.92 segment, and values above it use the
         // 1/2.4 power curve. Example: r = 0.5 gives 1.055 * 0.7492 - 0.055 ≈ 0.7354, and 0.7354 *
         // 255 rounds to 188.
         r = r > 0.0031308 ? 1.055 * Math.pow(r, 1 / 2.4) - 0.055 : 12.92 * r;
         g = g > 0.0031308 ? 1.055 * Math.pow(g, 1 / 2.4) - 0.055 : 12.92 * g;
         b = b > 0.0031308 ? 1.055 * Math.pow(b, 1 / 2.4) - 0.055 : 12.92 * b;

         int red = (int) Math.round(r * 255.0);
         int green = (int) Math.round(g * 255.0);
         int blue = (int) Math.round(b * 255.0);

         // Out-of-gamut inputs can give negative channels or channels above 1, so each one is
         // clamped before Color.rgb.
         red = red < 0 ? 0 : Math.min(red, 255);
         green = green < 0 ? 0 : Math.min(green, 255);
         blue = blue < 0 ? 0 : Math.min(blue, 255);

         return Color.rgb(red, green, blue);
     }
}
