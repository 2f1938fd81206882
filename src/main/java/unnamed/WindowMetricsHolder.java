/*
 * Holds window bounds and density as a value. Bounds are kept as a RectHolder and handed out as a
 * new Rect on each getBounds call, so changing a returned Rect does not affect this holder.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetricsHolder {
    public final float density;
    public final RectHolder bounds;

    public WindowMetricsHolder(Rect _bounds, float density) {
        RectHolder holder = new RectHolder(_bounds);
        this.bounds = holder;
        this.density = density;
    }

    public final Rect getBounds() {
        return new Rect(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality requires exactly this class. A null argument yields false here, before the
        // cast.
        if (!WindowMetricsHolder.class.equals(obj != null ? obj.getClass() : null)) {
            return false;
        }
        obj.getClass();
        WindowMetricsHolder windowMetricsHolder = (WindowMetricsHolder) obj;
        if (!Equality.areEqual(this.bounds, windowMetricsHolder.bounds)) {
            return false;
        }
        // Density uses exact float comparison, so even a tiny difference makes two holders
        // unequal.
        return this.density == windowMetricsHolder.density;
    }

    public final int hashCode() {
        // Adds the density's raw float bits to the bounds hash multiplied by 31.
        return Float.floatToIntBits(this.density) + (this.bounds.hashCode() * 31);
    }

    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ')';
    }

    public WindowMetricsHolder(RectHolder bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
