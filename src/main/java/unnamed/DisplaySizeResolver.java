/*
 * Finds and caches the size to use for the device display. getDisplaySize computes it once under a
 * lock and keeps it. computeDisplaySize reads the real size of the display chosen by getDisplay
 * and replaces sizes below 320x240 with a per-model quirk size or 640x480. It turns portrait into
 * landscape, caps the result at 1920x1080 by area, and prefers a larger cropped size when the
 * extra-cropping quirk is present. The display array is fetched once and cached, and a display
 * listener is registered on the main looper at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class DisplaySizeResolver {
    public static final EmptyKey emptyKey = new EmptyKey((byte) 28);
    public static volatile DisplaySizeResolver instance;
    public volatile Size cachedSize;
    public volatile Display[] displays;
    public final DisplayManager displayManager;
    public final Object lock = new Object();
    public final CroppingQuirkLookup extraCroppingCache = new CroppingQuirkLookup((byte) 0);
    public final QuirkLookup smallDisplayCache = new QuirkLookup((byte) 9);
    public static final Size MAX_SIZE = new Size(1920, 1080);
    public static final Size MIN_SIZE = new Size(320, 240);
    public static final Size FALLBACK_SIZE = new Size(640, 480);

    public DisplaySizeResolver(Context context) {
        DisplayChangeListener listener = new DisplayChangeListener(this, (byte) 0);
        DisplayManager manager = (DisplayManager) context.getSystemService("display");
        manager.registerDisplayListener(listener, new Handler(Looper.getMainLooper()));
        displayManager = manager;
    }

    public final Size computeDisplaySize() {
        Point point = new Point();
        getDisplay(false).getRealSize(point);
        Size size = new Size(point.x, point.y);
        if (SizeUtils.area(size) < SizeUtils.area(MIN_SIZE)) {
            Size quirkSize;
            if ((SmallDisplaySizeQuirk) smallDisplayCache.quirk != null) {
                Map sizes = SmallDisplaySizeQuirk.a;
                String model = Build.MODEL.toUpperCase(Locale.ROOT);
                // requireNonNull throws if the small-display quirk is present but the upper-cased
                // model has no entry in its map.
                quirkSize = (Size) Objects.requireNonNull(sizes.get(model));
            } else {
                quirkSize = null;
            }
            size = quirkSize == null ? FALLBACK_SIZE : quirkSize;
        }
        // Always report landscape orientation
        if (size.getHeight() > size.getWidth()) {
            size = new Size(size.getHeight(), size.getWidth());
        }
        // Compared by area: a 2560x1440 size exceeds 1920x1080 and is replaced outright, not
        // scaled down.
        if (SizeUtils.area(MAX_SIZE) < SizeUtils.area(size)) {
            size = MAX_SIZE;
        }
        if (extraCroppingCache.quirk != null) {
            Size croppedSize = ExtraCroppingQuirk.d(SurfaceConfigType.PRIV);
            if (croppedSize != null) {
                int croppedArea = croppedSize.getHeight() * croppedSize.getWidth();
                if (croppedArea > size.getHeight() * size.getWidth()) {
                    return croppedSize;
                }
            }
        }
        return size;
    }

    public final Display getDisplay(boolean preferActive) {
        Display[] current;
        // The lock ensures the first getDisplays call and its caching happen once, even when
        // several threads ask at the same time.
        synchronized (this.lock) {
            current = this.displays;
            if (current == null) {
                current = displayManager.getDisplays();
                this.displays = current;
            }
        }
        // A single display is returned without checking its state or size.
        if (current.length == 1) {
            return current[0];
        }
        int largestArea = -1;
        int largestActiveArea = -1;
        Display largest = null;
        Display largestActive = null;
        for (Display display : current) {
            Point point = new Point();
            display.getRealSize(point);
            int area = point.x * point.y;
            if (area > largestArea) {
                largest = display;
                largestArea = area;
            }
            if (display.getState() != Display.STATE_OFF) {
                int activeArea = point.x * point.y;
                if (activeArea > largestActiveArea) {
                    largestActive = display;
                    largestActiveArea = activeArea;
                }
            }
        }
        // With preferActive, the largest display that is not off wins; otherwise, or when every
        // display is off, the largest overall is used.
        if (preferActive && largestActive != null) {
            largest = largestActive;
        }
        if (largest != null) {
            return largest;
        }
        // Reached when the display array is empty; the failure is reported and null is returned.
        Failures.report("No displays found from ", Arrays.toString(current), 33);
        return null;
    }

    public final Size getDisplaySize() {
        Size size;
        synchronized (this.lock) {
            // After the first computation, later calls return the cached value without
            // recomputing.
            if (this.cachedSize != null) {
                size = this.cachedSize;
            } else {
                this.cachedSize = computeDisplaySize();
                size = this.cachedSize;
            }
        }
        return size;
    }
}
