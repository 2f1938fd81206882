/*
 * Lets Robolectric's YuvImage.compressToJpeg produce a real JPEG. Each pixel of the requested
 * rectangle is converted from NV21 to ARGB with integer BT.601 arithmetic, and the resulting
 * Bitmap is handed to Bitmap.compress, whose result is returned. Images in any format other than
 * NV21 return false without writing anything.
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * STAND-IN for the phone's native YUV-to-JPEG encoder behind YuvImage.compressToJpeg, which
 * Robolectric does not have (it answers false and writes nothing): the NV21 image's rectangle is
 * turned into ARGB (BT.601) and compressed by Bitmap.compress, so the app's MJPEG encoder and
 * snapshots give real JPEGs under Robolectric. Use with @Config(shadows = ShadowYuvImageJpeg.class).
 */
@Implements(YuvImage.class)
public class ShadowYuvImageJpeg {
    @RealObject
    private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        if (real.getYuvFormat() != ImageFormat.NV21) {
            return false;
        }
        byte[] yuv = real.getYuvData();
        int width = real.getWidth();
        int height = real.getHeight();
        int outWidth = rect.width();
        int outHeight = rect.height();
        int[] pixels = new int[outWidth * outHeight];
        for (int y = 0; y < outHeight; y++) {
            int row = rect.top + y;
            for (int x = 0; x < outWidth; x++) {
                int col = rect.left + x;
                // In NV21 the Y plane (width*height bytes) comes first, followed by interleaved
                // V,U pairs, one pair per 2x2 block; each chroma row is width bytes long and col &
                // ~1 picks the pair. Example: width 4, height 2, pixel at row 1, col 3 has Y at
                // index 7 and chroma at 8 + 0 + 2 = 10, so V is at 10 and U at 11.
                int luma = (yuv[row * width + col] & 0xff) - 16;
                int chroma = width * height + (row / 2) * width + (col & ~1);
                int v = (yuv[chroma] & 0xff) - 128;
                int u = (yuv[chroma + 1] & 0xff) - 128;
                // The coefficients are scaled by 256 (298 ≈ 1.164 × 256), and +128 rounds before
                // the >>8. Example: Y 235 with no chroma gives c = 298 × 219 = 65262, and (65262 +
                // 128) >> 8 = 255. A Y value below 16 counts as black.
                int c = 298 * Math.max(0, luma);
                int r = clamp((c + 409 * v + 128) >> 8);
                int g = clamp((c - 100 * u - 208 * v + 128) >> 8);
                int b = clamp((c + 516 * u + 128) >> 8);
                pixels[y * outWidth + x] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, outWidth, outHeight, Bitmap.Config.ARGB_8888);
        return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(255, value);
    }
}
