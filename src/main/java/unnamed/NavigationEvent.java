/*
 * Immutable record of one gesture frame: touch position, progress, swipe edge and frame time.
 * Equality uses all five fields.
 */
package unnamed;

public final class NavigationEvent {

    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    public final long frameTimeMillis;

    /**
     * The argument order differs from the field order: swipeEdge and progress come before the
     * touch coordinates.
     */
    public NavigationEvent(
            int swipeEdge,
            float progress,
            float touchX,
            float touchY,
            long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NavigationEvent event = (NavigationEvent) o;

        // Floats are compared with !=, so an event holding NaN is equal only to itself by identity
        // and not to a copy.
        if (event.touchX != touchX) return false;
        if (event.touchY != touchY) return false;
        if (event.progress != progress) return false;
        if (swipeEdge != event.swipeEdge) return false;
        if (frameTimeMillis != event.frameTimeMillis) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a factor of 31 over the float bit patterns, and folds the long
        // by XORing its halves.
        int result = Float.floatToIntBits(touchX);
        result = 31 * result + Float.floatToIntBits(touchY);
        result = 31 * result + Float.floatToIntBits(progress);
        result = 31 * result + swipeEdge;
        result = 31 * result + (int) (frameTimeMillis ^ (frameTimeMillis >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "NavigationEvent(touchX=" + touchX
                + ", touchY=" + touchY
                + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge
                + ", frameTimeMillis=" + frameTimeMillis + ")";
    }
}
