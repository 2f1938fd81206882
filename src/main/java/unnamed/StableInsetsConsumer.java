/*
 * Window-insets implementation that reads stable insets from the platform WindowInsets and caches
 * them as a Frame2. One constructor wraps platform insets with an empty cache; the other copies
 * the cache from an existing instance. Consume calls delegate to the platform and wrap the
 * resulting insets into a new WindowInsetsCompat.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsConsumer extends SystemInsetsImpl {
    public Frame2 stableInsets;

    public StableInsetsConsumer(WindowInsetsCompat windowInsetsCompat, StableInsetsConsumer consumer) {
        super(windowInsetsCompat, consumer);
        this.stableInsets = null;
        // The cached stable insets are shared with the source, so the source must be non-null; the
        // earlier null assignment is overwritten at once.
        this.stableInsets = consumer.stableInsets;
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        // Returns a new wrapper around the platform result instead of changing this object; the
        // cached stableInsets stays as it was.
        return WindowInsetsCompat.toCompat(platformInsets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toCompat(platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final Frame2 getStableInsets() {
        // Computed lazily from the platform insets and cached
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            // Values are read in left, top, right, bottom order, matching the order Frame2.of
            // receives them.
            this.stableInsets = Frame2.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(Frame2 frame2) {
        // Replaces the cache, so later getStableInsets calls return this frame instead of reading
        // the platform again; setting null brings back the lazy read.
        this.stableInsets = frame2;
    }

    public StableInsetsConsumer(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.stableInsets = null;
    }
}
