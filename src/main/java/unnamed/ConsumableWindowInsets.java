/*
 * Wraps a platform WindowInsets and caches its stable insets as an InsetValues value.
 * getStableInsets computes them on first read unless setStableInsets or the copy constructor
 * already supplied them. The consume methods delegate to the platform object and wrap the result
 * in a new InsetsCompat with null as its second argument, so this instance's cache is left
 * unchanged.
 */
package unnamed;

import android.view.WindowInsets;

public class ConsumableWindowInsets extends InsetsImplBase
{
    public InsetValues stableInsets;
    
    public ConsumableWindowInsets(final InsetsCompat host, final ConsumableWindowInsets other) {
        super(host, other);
        this.stableInsets = null;
        // The copy takes the source's cached value, possibly null, instead of recomputing it.
        this.stableInsets = other.stableInsets;
    }
    
    public ConsumableWindowInsets(final InsetsCompat host, final WindowInsets windowInsets) {
        super(host, windowInsets);
        this.stableInsets = null;
    }
    
    @Override
    public InsetsCompat consumeStableInsets() {
        return InsetsCompat.fromPlatform(this.platformInsets.consumeStableInsets(), null);
    }
    
    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.fromPlatform(this.platformInsets.consumeSystemWindowInsets(), null);
    }
    
    @Override
    public final InsetValues getStableInsets() {
        // A null cache triggers the read, so setStableInsets(null) forces the next call to
        // recompute from the platform insets.
        if (this.stableInsets == null) {
            final WindowInsets insets = this.platformInsets;
            this.stableInsets = InsetValues.of(insets.getStableInsetLeft(), insets.getStableInsetTop(), insets.getStableInsetRight(), insets.getStableInsetBottom());
        }
        return this.stableInsets;
    }
    
    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }
    
    @Override
    public void setStableInsets(final InsetValues stableInsets) {
        this.stableInsets = stableInsets;
    }
}
