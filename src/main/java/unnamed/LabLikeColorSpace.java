package unnamed;

/**
 * Implements two colour spaces, chosen by the variant byte. Variant 0 converts between XYZ and a
 * lightness-plus-two-opponent space, using the shared white point in MediaUtils3.whitePoint.
 * Lightness is clamped to 0..100 and the other two components to -128..128. Any other variant
 * clamps every component to -2..2 and passes it through unchanged. X and Y come back packed as two
 * float bit patterns in one long, Z through getZComponent, and fromXyz converts back before
 * packing.
 */
public final class LabLikeColorSpace extends ColorSpaceBase {
   /**
    * 0 selects the lightness and opponent conversion; any other value selects the clamped
    * pass-through.
    */
   public final byte variant;

   public LabLikeColorSpace(String name, long model, int id, byte variant) {
      super(model, name, id);
      this.variant = variant;
   }

   @Override
   public final float getMinValue(int n) {
      switch (this.variant) {
         case 0:
            return n == 0 ? 0.0F : -128.0F;
         default:
            return -2.0F;
      }
   }

   @Override
   public final float getMaxValue(int n) {
      switch (this.variant) {
         case 0:
            return n == 0 ? 100.0F : 128.0F;
         default:
            return 2.0F;
      }
   }

   @Override
   public final long toXyzPacked(float first, float second, float third) {
      long packed;
      switch (this.variant) {
         case 0:
            if (first < 0.0F) {
               first = 0.0F;
            }
            if (first > 100.0F) {
               first = 100.0F;
            }

            if (second < -128.0F) {
               second = -128.0F;
            }
            if (second > 128.0F) {
               second = 128.0F;
            }

            // The incoming third value is not read; the variable is reused for the lightness term.
            // For example, lightness 50 gives 66 / 116 ≈ 0.569.
            third = (first + 16.0F) / 116.0F;
            first = second * 0.002F + third;
            // Above the threshold the value is cubed, and below it a linear segment is used. With
            // second = 0, first equals third ≈ 0.569, which cubes to ≈ 0.184.
            if (first > 0.20689656F) {
               first *= first * first;
            } else {
               first = (first - 0.13793103F) * 0.12841855F;
            }
            float y;
            if (third > 0.20689656F) {
               y = third * third * third;
            } else {
               y = (third - 0.13793103F) * 0.12841855F;
            }

            // Scaling by the white point's first two entries gives X and Y.
            float[] whitePoint = MediaUtils3.whitePoint;
            long high = (long) Float.floatToRawIntBits(first * whitePoint[0]);
            packed = Float.floatToRawIntBits(y * whitePoint[1]) & 4294967295L;
            // Masking the low half keeps a negative Y's sign bits out of the X half.
            return high << 32 | packed;
         default:
            if (first < -2.0F) {
               first = -2.0F;
            }
            if (first > 2.0F) {
               first = 2.0F;
            }

            if (second < -2.0F) {
               second = -2.0F;
            }
            if (second > 2.0F) {
               second = 2.0F;
            }

            // Only the first two clamped components are packed; the third is returned by
            // getZComponent.
            packed = (long) Float.floatToRawIntBits(first) << 32;
            packed |= (long) Float.floatToRawIntBits(second) & 4294967295L;
            return packed;
      }
   }

   @Override
   public final float getZComponent(float first, float second, float third) {
      switch (this.variant) {
         case 0:
            if (first < 0.0F) {
               first = 0.0F;
            }
            if (first > 100.0F) {
               first = 100.0F;
            }

            if (third < -128.0F) {
               third = -128.0F;
            }
            if (third > 128.0F) {
               third = 128.0F;
            }

            // The same lightness term as in toXyzPacked, minus the third component scaled by
            // 0.005.
            first = (first + 16.0F) / 116.0F - third * 0.005F;
            if (first > 0.20689656F) {
               first *= first * first;
            } else {
               first = (first - 0.13793103F) * 0.12841855F;
            }

            // Scaled by the white point's third entry, matching the X and Y scaling in
            // toXyzPacked.
            return first * MediaUtils3.whitePoint[2];
         default:
            if (third < -2.0F) {
               third = -2.0F;
            }
            if (third > 2.0F) {
               third = 2.0F;
            }

            return third;
      }
   }

   @Override
   public final long fromXyz(float x, float y, float z, float alpha, ColorSpaceBase colorSpace) {
      byte variant = this.variant;
      float lightness;
      float a;
      switch (variant) {
         case 0:
            float[] whitePoint = MediaUtils3.whitePoint;
            // Each axis is divided by its white point entry; a colour equal to the white point
            // gives ratios of 1.
            x /= whitePoint[0];
            y /= whitePoint[1];
            z /= whitePoint[2];
            // Cube root above the threshold, linear segment below it; this mirrors the cube and
            // linear branches of the inverse above.
            if (x > 0.008856452F) {
               x = (float) Math.cbrt((double) x);
            } else {
               x = x * 7.787037F + 0.13793103F;
            }
            if (y > 0.008856452F) {
               y = (float) Math.cbrt((double) y);
            } else {
               y = y * 7.787037F + 0.13793103F;
            }
            if (z > 0.008856452F) {
               z = (float) Math.cbrt((double) z);
            } else {
               z = 0.13793103F + z * 7.787037F;
            }

            // With all three ratios equal to 1, each root is 1, so lightness is 100 and both
            // opponent values are 0.
            lightness = 116.0F * y - 16.0F;
            a = 500.0F * (x - y);
            // y is reused to hold the second opponent component, computed from y and z.
            y = 200.0F * (y - z);
            if (lightness < 0.0F) {
               lightness = 0.0F;
            }
            if (lightness > 100.0F) {
               lightness = 100.0F;
            }

            if (a < -128.0F) {
               a = -128.0F;
            }
            if (a > 128.0F) {
               a = 128.0F;
            }

            if (y < -128.0F) {
               y = -128.0F;
            }
            if (y > 128.0F) {
               y = 128.0F;
            }

            // Only clamped values reach the packer, so each stays within the getMinValue and
            // getMaxValue range.
            return Collections2.packColor(lightness, a, y, alpha, colorSpace);
         default:
            if (x < -2.0F) {
               x = -2.0F;
            }

            if (x > 2.0F) {
               x = 2.0F;
            }

            if (y < -2.0F) {
               y = -2.0F;
            }

            if (y > 2.0F) {
               y = 2.0F;
            }

            if (z < -2.0F) {
               z = -2.0F;
            }

            if (z > 2.0F) {
               z = 2.0F;
            }

            // This variant passes the clamped XYZ values through as its own components.
            return Collections2.packColor(x, y, z, alpha, colorSpace);
      }
   }
}
