/*
 * open resets a device's settings and makes it the shared current one that recorders and other
 * callers find through current(); each nextFrame call rebuilds the whole 640x480 picture from the
 * scene, zoom, exposure and controls read at that moment, so a change shows in the next frame.
 */
package standin;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the phone's camera device (CameraX and the camera HAL are not served here). One
 * device per lens, as on a phone; an open device gives frames of a solid test pattern (eight colour
 * bars) so that the app's own capture, encoding and detection code has pixels to work on. A scene
 * colour can be set to fill the whole frame instead (a change in front of the lens). Like a phone's
 * camera it has a zoom (1x up to its maximum; frames show the centre, enlarged), a torch (the back
 * lens only), a focus point and an exposure compensation index (each step brightens or darkens
 * the frame); out-of-range values are refused as the device refuses them. The app's other camera
 * settings (white balance, focus, HDR, frame rate, scene, night vision...) are given by their stored
 * keys: a white balance preset tints the frame and night vision "ON" makes it grey, as an infrared
 * picture is; the rest the device keeps without showing.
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
    public final float maxZoomRatio;
    public final boolean hasFlashUnit;
    public static final int MIN_EXPOSURE_INDEX = -12;
    public static final int MAX_EXPOSURE_INDEX = 12;
    private volatile Integer scene;
    public volatile float zoomRatio = 1.0F;
    public volatile boolean torchOn;
    /** The last focus point (x, y in 0..1 of the frame), null before the first. */
    public volatile float[] focusPoint;
    public volatile int exposureIndex;
    /** The camera settings given (stored key to value), none before the first. */
    public volatile Map<String, Object> controls = Collections.emptyMap();

    private TestPatternCamera(String lens) {
        this.lens = lens;
        this.maxZoomRatio = BACK.equals(lens) ? 8.0F : 4.0F;
        this.hasFlashUnit = BACK.equals(lens);
    }

    public void setZoomRatio(float ratio) {
        if (ratio < 1.0F || ratio > maxZoomRatio) {
            throw new IllegalArgumentException("Requested zoomRatio " + ratio + " is not within valid range [1.0, " + maxZoomRatio + "]");
        }
        this.zoomRatio = ratio;
    }

    public void enableTorch(boolean on) {
        if (!hasFlashUnit) {
            throw new IllegalStateException("No flash unit");
        }
        this.torchOn = on;
    }

    public void startFocus(float x, float y) {
        if (x < 0F || x > 1F || y < 0F || y > 1F) {
            throw new IllegalArgumentException("Focus point outside the frame");
        }
        this.focusPoint = new float[]{x, y};
    }

    public void setExposureCompensationIndex(int index) {
        if (index < MIN_EXPOSURE_INDEX || index > MAX_EXPOSURE_INDEX) {
            throw new IllegalArgumentException("Requested ExposureCompensation " + index + " is not within valid range");
        }
        this.exposureIndex = index;
    }

    /** Takes the camera settings (stored key to value). */
    public void setControls(Map<String, ?> controls) {
        this.controls = Collections.unmodifiableMap(new HashMap<>(controls));
    }

    /** The lenses this device has. */
    public static List<String> lenses() {
        return Arrays.asList(BACK, FRONT);
    }

    /**
     * The lens's label, as a phone names a lens by its kind (the screen puts "Front" before a front
     * lens's label): both lenses are wide lenses.
     */
    public static String label(String lens) {
        // Always "Wide" here, whichever lens is asked for and whether or not it exists.
        return "Wide";
    }

    /** Opens the device of the lens (in place of one open before); null, changing nothing, when there is no such lens. */
    public static synchronized TestPatternCamera open(String lens) {
        for (TestPatternCamera device : DEVICES) {
            if (device.lens.equals(lens)) {
                // A freshly opened device starts unzoomed, torch off, no compensation.
                device.zoomRatio = 1.0F;
                device.torchOn = false;
                device.focusPoint = null;
                device.exposureIndex = 0;
                device.controls = Collections.emptyMap();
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
        float zoom = zoomRatio;
        // Each exposure step adds 10 to every channel before the gains: index -3 takes white's 255
        // down to 225.
        int shift = exposureIndex * 10;
        Map<String, Object> given = controls;
        boolean grey = "ON".equals(given.get("night_vision_mode"));
        // Red and blue gains (percent) of the white balance preset.
        Object balance = given.get("white_balance");
        int red = "CLOUDY".equals(balance) ? 110 : "INDOOR".equals(balance) ? 80 : "FLUORESCENT".equals(balance) ? 90 : 100;
        int blue = "CLOUDY".equals(balance) ? 90 : "INDOOR".equals(balance) ? 120 : "FLUORESCENT".equals(balance) ? 105 : 100;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // At zoom 2, x = 0 samples sx = 320 - 160 = 160, which falls in bar 160 * 8 / 640
                // = 2.
                int sx = (int) (width / 2 + (x - width / 2) / zoom);
                int p = fill != null ? fill : BARS[sx * BARS.length / width];
                int r = clamp(((p >> 16) & 0xFF) + shift) * red / 100;
                int g = clamp(((p >> 8) & 0xFF) + shift);
                int b = clamp((p & 0xFF) + shift) * blue / 100;
                if (grey) {
                    r = g = b = (r * 30 + g * 59 + b * 11) / 100;
                }
                pixels[y * width + x] = (p & 0xFF000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
        return pixels;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    /** The next frame as a JPEG. */
    public byte[] nextJpeg(int quality) {
        Bitmap bitmap = Bitmap.createBitmap(nextFrame(), width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
