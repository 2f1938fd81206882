package standin;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * STAND-IN for the phone's camera device (CameraX and the camera HAL are not served here). One
 * device per lens, as on a phone; an open device gives frames of a solid test pattern (eight colour
 * bars) so that the app's own capture, encoding and detection code has pixels to work on. A scene
 * colour can be set to fill the whole frame instead (a change in front of the lens).
 */
public final class TestPatternCamera {
    public static final String BACK = "back";
    public static final String FRONT = "front";
    private static final int[] BARS = {0xFFFFFFFF, 0xFFFFFF00, 0xFF00FFFF, 0xFF00FF00, 0xFFFF00FF, 0xFFFF0000, 0xFF0000FF, 0xFF000000};
    private static final TestPatternCamera[] DEVICES = {new TestPatternCamera(BACK), new TestPatternCamera(FRONT)};
    private static volatile TestPatternCamera opened;

    public final String lens;
    public final int width = 640;
    public final int height = 480;
    private volatile Integer scene;

    private TestPatternCamera(String lens) {
        this.lens = lens;
    }

    /** The lenses this device has. */
    public static List<String> lenses() {
        return Arrays.asList(BACK, FRONT);
    }

    /** Opens the device of the lens (in place of one open before); null, changing nothing, when there is no such lens. */
    public static synchronized TestPatternCamera open(String lens) {
        for (TestPatternCamera device : DEVICES) {
            if (device.lens.equals(lens)) {
                opened = device;
                return device;
            }
        }
        return null;
    }

    /** The open device, or null when none is open. */
    public static TestPatternCamera current() {
        return opened;
    }

    public static synchronized void close() {
        opened = null;
    }

    /** Fills the frame with one colour (ARGB); null goes back to the colour bars. */
    public void setScene(Integer argb) {
        this.scene = argb;
    }

    /** The next frame, ARGB pixels row by row. */
    public int[] nextFrame() {
        int[] pixels = new int[width * height];
        Integer fill = scene;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = fill != null ? fill : BARS[x * BARS.length / width];
            }
        }
        return pixels;
    }

    /** The next frame as a JPEG. */
    public byte[] nextJpeg(int quality) {
        Bitmap bitmap = Bitmap.createBitmap(nextFrame(), width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
